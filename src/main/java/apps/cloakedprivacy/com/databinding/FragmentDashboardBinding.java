/*
 * Binds the views of the fragment_dashboard layout to typed, final fields so callers can reach
 * each one without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an already inflated root straight
 * to bind. bind looks up each child by its resource ID in a fixed order and stops at the first
 * required view it cannot find, throwing an exception that names that ID. Only when all required
 * views are present does it build an instance. After that the fields never change, and getRoot
 * hands back the same root view that was bound.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

import com.airbnb.lottie.LottieAnimationView;
import com.rd.PageIndicatorView;

/**
 * Holds one reference per bound child plus the root. Instances come only from bind, since the
 * constructor is private, so every field marked non-null was found in the layout before the object
 * exists.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The view passed to bind, stored only after the cast in bind succeeds; it is the top of the
   * inflated hierarchy and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when it is absent the error names it, whichever other views are
   * also missing.
   */
  @NonNull
  public final LinearLayout btnConnect;

  /**
   * The only field that may be null: bind fills it without a null check, so it is null whenever
   * rootView holds no view with the cvBreach ID, and callers must test it before use.
   */
  @Nullable
  public final CardView cvBreach;

  @NonNull
  public final RelativeLayout cvCrown;

  @NonNull
  public final CardView cvPremium;

  /**
   * dotsIndicator1 through dotsIndicator8 are separate fields, each looked up with its own ID and
   * each required, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final PageIndicatorView dotsIndicator1;

  @NonNull
  public final PageIndicatorView dotsIndicator2;

  @NonNull
  public final PageIndicatorView dotsIndicator3;

  @NonNull
  public final PageIndicatorView dotsIndicator4;

  @NonNull
  public final PageIndicatorView dotsIndicator5;

  @NonNull
  public final PageIndicatorView dotsIndicator6;

  @NonNull
  public final PageIndicatorView dotsIndicator7;

  @NonNull
  public final PageIndicatorView dotsIndicator8;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivSheild;

  @NonNull
  public final LottieAnimationView laVpnIsOn;

  @NonNull
  public final RelativeLayout layoutConst;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final ConstraintLayout layoutSecure;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout llrv;

  @NonNull
  public final RecyclerView rvServerList;

  @NonNull
  public final ImageView toolTipIv;

  @NonNull
  public final TextView tv2Cv2;

  @NonNull
  public final TextView tv4Cv4;

  @NonNull
  public final TextView tv5Cv5;

  @NonNull
  public final TextView tv6Cv6;

  @NonNull
  public final TextView tv7Cv7;

  @NonNull
  public final TextView tv8Cv8;

  @NonNull
  public final TextView tvBreachesNumber;

  @NonNull
  public final TextView tvCheckNow;

  @NonNull
  public final TextView tvCv3;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvGoPremium;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvPrivacy1;

  @NonNull
  public final TextView tvSelectServer;

  @NonNull
  public final TextView tvSource1;

  @NonNull
  public final TextView tvSource2;

  @NonNull
  public final TextView tvSource3;

  @NonNull
  public final TextView tvSource4;

  @NonNull
  public final TextView tvSource6;

  @NonNull
  public final TextView tvSource7;

  @NonNull
  public final TextView tvSource8;

  @NonNull
  public final TextView tvTaptoConnect;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTopScams;

  /**
   * Only assigns and performs no lookups or checks of its own, so the non-null guarantees rest
   * entirely on bind, its sole caller in this class.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnConnect, @Nullable CardView cvBreach,
      @NonNull RelativeLayout cvCrown, @NonNull CardView cvPremium,
      @NonNull PageIndicatorView dotsIndicator1, @NonNull PageIndicatorView dotsIndicator2,
      @NonNull PageIndicatorView dotsIndicator3, @NonNull PageIndicatorView dotsIndicator4,
      @NonNull PageIndicatorView dotsIndicator5, @NonNull PageIndicatorView dotsIndicator6,
      @NonNull PageIndicatorView dotsIndicator7, @NonNull PageIndicatorView dotsIndicator8,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ImageView imgCrown,
      @NonNull ImageView imgFlag, @NonNull ImageView ivConnect, @NonNull ImageView ivCrown,
      @NonNull ImageView ivSheild, @NonNull LottieAnimationView laVpnIsOn,
      @NonNull RelativeLayout layoutConst, @NonNull ConstraintLayout layoutPremium,
      @NonNull ConstraintLayout layoutSecure, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout ll, @NonNull LinearLayout llHorizontal, @NonNull LinearLayout llTimer,
      @NonNull LinearLayout llrv, @NonNull RecyclerView rvServerList, @NonNull ImageView toolTipIv,
      @NonNull TextView tv2Cv2, @NonNull TextView tv4Cv4, @NonNull TextView tv5Cv5,
      @NonNull TextView tv6Cv6, @NonNull TextView tv7Cv7, @NonNull TextView tv8Cv8,
      @NonNull TextView tvBreachesNumber, @NonNull TextView tvCheckNow, @NonNull TextView tvCv3,
      @NonNull TextView tvFeature, @NonNull TextView tvGoPremium, @NonNull TextView tvIpAddress,
      @NonNull TextView tvPrivacy1, @NonNull TextView tvSelectServer, @NonNull TextView tvSource1,
      @NonNull TextView tvSource2, @NonNull TextView tvSource3, @NonNull TextView tvSource4,
      @NonNull TextView tvSource6, @NonNull TextView tvSource7, @NonNull TextView tvSource8,
      @NonNull TextView tvTaptoConnect, @NonNull TextView tvTimer, @NonNull TextView tvTopScams) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    // Stored as is, possibly null, because bind passes through whatever the optional lookup
    // returned.
    this.cvBreach = cvBreach;
    this.cvCrown = cvCrown;
    this.cvPremium = cvPremium;
    this.dotsIndicator1 = dotsIndicator1;
    this.dotsIndicator2 = dotsIndicator2;
    this.dotsIndicator3 = dotsIndicator3;
    this.dotsIndicator4 = dotsIndicator4;
    this.dotsIndicator5 = dotsIndicator5;
    this.dotsIndicator6 = dotsIndicator6;
    this.dotsIndicator7 = dotsIndicator7;
    this.dotsIndicator8 = dotsIndicator8;
    this.horizontalScroll = horizontalScroll;
    this.imgCrown = imgCrown;
    this.imgFlag = imgFlag;
    this.ivConnect = ivConnect;
    this.ivCrown = ivCrown;
    this.ivSheild = ivSheild;
    this.laVpnIsOn = laVpnIsOn;
    this.layoutConst = layoutConst;
    this.layoutPremium = layoutPremium;
    this.layoutSecure = layoutSecure;
    this.linearLayout = linearLayout;
    this.ll = ll;
    this.llHorizontal = llHorizontal;
    this.llTimer = llTimer;
    this.llrv = llrv;
    this.rvServerList = rvServerList;
    this.toolTipIv = toolTipIv;
    this.tv2Cv2 = tv2Cv2;
    this.tv4Cv4 = tv4Cv4;
    this.tv5Cv5 = tv5Cv5;
    this.tv6Cv6 = tv6Cv6;
    this.tv7Cv7 = tv7Cv7;
    this.tv8Cv8 = tv8Cv8;
    this.tvBreachesNumber = tvBreachesNumber;
    this.tvCheckNow = tvCheckNow;
    this.tvCv3 = tvCv3;
    this.tvFeature = tvFeature;
    this.tvGoPremium = tvGoPremium;
    this.tvIpAddress = tvIpAddress;
    this.tvPrivacy1 = tvPrivacy1;
    this.tvSelectServer = tvSelectServer;
    this.tvSource1 = tvSource1;
    this.tvSource2 = tvSource2;
    this.tvSource3 = tvSource3;
    this.tvSource4 = tvSource4;
    this.tvSource6 = tvSource6;
    this.tvSource7 = tvSource7;
    this.tvSource8 = tvSource8;
    this.tvTaptoConnect = tvTaptoConnect;
    this.tvTimer = tvTimer;
    this.tvTopScams = tvTopScams;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout rather than View so callers
   * need no cast; repeated calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent: the view is inflated without layout
   * parameters from a parent and is left detached, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view; a null parent with attachToParent true ends in a
   * NullPointerException before any binding happens.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root instead of the parent. The parent, when given, still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attaching by hand after inflation keeps root as the layout's top view, which bind needs,
    // rather than the parent group.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks a required view, bind throws here, and with attachToParent true
    // the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works for any root whose hierarchy came from this layout, including one inflated elsewhere.
   * rootView must be a ConstraintLayout or the cast at the end throws ClassCastException, but only
   * after every lookup has succeeded.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so that after a failed lookup the code
    // following the labeled block knows which ID to report.
    int id;
    // A labeled block replaces per-view error handling: each failed lookup breaks out of it,
    // skipping the return, and falls through to the single throw below. Example: if tvCheckNow is
    // absent, id equals R.id.tvCheckNow when the break runs, and the message names that resource.
    missingId: {
      // id is set before every required lookup, never after, so its value at a break always
      // matches the view that was just found missing.
      id = R.id.btnConnect;
      // The target type comes from the declared local type through generics, so a view of another
      // class under this ID fails with ClassCastException at the assignment rather than producing
      // a null and a break.
      LinearLayout btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // cvBreach is optional, so a missing view is not an error
      CardView cvBreach = ViewBindings.findChildViewById(rootView, R.id.cvBreach);

      // The cvBreach lookup above left id untouched, so id still equals R.id.btnConnect until this
      // assignment; cvBreach's ID can therefore never appear in the error message.
      id = R.id.cv_crown;
      RelativeLayout cvCrown = ViewBindings.findChildViewById(rootView, id);
      if (cvCrown == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure, so when several views are
      // missing only the earliest in the sequence is reported; fixing it and running again may
      // reveal the next.
      id = R.id.cv_premium;
      CardView cvPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvPremium == null) {
        break missingId;
      }

      id = R.id.dotsIndicator1;
      PageIndicatorView dotsIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator1 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator2;
      PageIndicatorView dotsIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator2 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator3;
      PageIndicatorView dotsIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator3 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator4;
      PageIndicatorView dotsIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator4 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator5;
      PageIndicatorView dotsIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator5 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator6;
      PageIndicatorView dotsIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator6 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator7;
      PageIndicatorView dotsIndicator7 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator7 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator8;
      PageIndicatorView dotsIndicator8 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator8 == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.imgCrown;
      ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_sheild;
      ImageView ivSheild = ViewBindings.findChildViewById(rootView, id);
      if (ivSheild == null) {
        break missingId;
      }

      id = R.id.la_vpn_is_on;
      LottieAnimationView laVpnIsOn = ViewBindings.findChildViewById(rootView, id);
      if (laVpnIsOn == null) {
        break missingId;
      }

      id = R.id.layout_const;
      RelativeLayout layoutConst = ViewBindings.findChildViewById(rootView, id);
      if (layoutConst == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_secure;
      ConstraintLayout layoutSecure = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecure == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llHorizontal;
      LinearLayout llHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontal == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.llrv;
      LinearLayout llrv = ViewBindings.findChildViewById(rootView, id);
      if (llrv == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is set, so those are
      // left to the caller after bind returns.
      id = R.id.rv_server_list;
      RecyclerView rvServerList = ViewBindings.findChildViewById(rootView, id);
      if (rvServerList == null) {
        break missingId;
      }

      id = R.id.tool_tip_iv;
      ImageView toolTipIv = ViewBindings.findChildViewById(rootView, id);
      if (toolTipIv == null) {
        break missingId;
      }

      id = R.id.tv2Cv2;
      TextView tv2Cv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2Cv2 == null) {
        break missingId;
      }

      id = R.id.tv4Cv4;
      TextView tv4Cv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4Cv4 == null) {
        break missingId;
      }

      id = R.id.tv5Cv5;
      TextView tv5Cv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5Cv5 == null) {
        break missingId;
      }

      id = R.id.tv6Cv6;
      TextView tv6Cv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6Cv6 == null) {
        break missingId;
      }

      id = R.id.tv7Cv7;
      TextView tv7Cv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7Cv7 == null) {
        break missingId;
      }

      id = R.id.tv8Cv8;
      TextView tv8Cv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8Cv8 == null) {
        break missingId;
      }

      id = R.id.tvBreachesNumber;
      TextView tvBreachesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBreachesNumber == null) {
        break missingId;
      }

      id = R.id.tvCheckNow;
      TextView tvCheckNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNow == null) {
        break missingId;
      }

      id = R.id.tvCv3;
      TextView tvCv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCv3 == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tv_go_premium;
      TextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPremium == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_privacy1;
      TextView tvPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy1 == null) {
        break missingId;
      }

      id = R.id.tvSelectServer;
      TextView tvSelectServer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectServer == null) {
        break missingId;
      }

      id = R.id.tvSource1;
      TextView tvSource1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource1 == null) {
        break missingId;
      }

      id = R.id.tvSource2;
      TextView tvSource2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource2 == null) {
        break missingId;
      }

      id = R.id.tvSource3;
      TextView tvSource3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource3 == null) {
        break missingId;
      }

      id = R.id.tvSource4;
      TextView tvSource4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource4 == null) {
        break missingId;
      }

      id = R.id.tvSource6;
      TextView tvSource6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource6 == null) {
        break missingId;
      }

      id = R.id.tvSource7;
      TextView tvSource7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource7 == null) {
        break missingId;
      }

      id = R.id.tvSource8;
      TextView tvSource8 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource8 == null) {
        break missingId;
      }

      id = R.id.tvTaptoConnect;
      TextView tvTaptoConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvTaptoConnect == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every required ID resolved, with
      // cvBreach alone allowed to be null.
      id = R.id.tvTopScams;
      TextView tvTopScams = ViewBindings.findChildViewById(rootView, id);
      if (tvTopScams == null) {
        break missingId;
      }

      // The cast of rootView waits until all lookups pass. The argument order must match the
      // private constructor's parameter list exactly, since many neighbouring parameters share a
      // type and a swap would still compile but put the wrong view in a field.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, btnConnect, cvBreach,
          cvCrown, cvPremium, dotsIndicator1, dotsIndicator2, dotsIndicator3, dotsIndicator4,
          dotsIndicator5, dotsIndicator6, dotsIndicator7, dotsIndicator8, horizontalScroll,
          imgCrown, imgFlag, ivConnect, ivCrown, ivSheild, laVpnIsOn, layoutConst, layoutPremium,
          layoutSecure, linearLayout, ll, llHorizontal, llTimer, llrv, rvServerList, toolTipIv,
          tv2Cv2, tv4Cv4, tv5Cv5, tv6Cv6, tv7Cv7, tv8Cv8, tvBreachesNumber, tvCheckNow, tvCv3,
          tvFeature, tvGoPremium, tvIpAddress, tvPrivacy1, tvSelectServer, tvSource1, tvSource2,
          tvSource3, tvSource4, tvSource6, tvSource7, tvSource8, tvTaptoConnect, tvTimer,
          tvTopScams);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException means callers of bind and both inflate overloads are not
    // forced to catch anything, and a layout mismatch fails at binding time instead of at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
