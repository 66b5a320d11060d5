/*
 * Holds typed references to the views of the fragment_dashboard_new layout, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind. bind resolves 26 child IDs in a fixed order and only then calls the private
 * constructor, with the root cast to LinearLayout. A binding is therefore never created with a
 * null child: a missing ID ends in a NullPointerException naming it. All fields are final and set
 * once, so the references stay the same for the life of the binding.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private, and each one is tied to the
 * single view tree that was passed to bind.
 */
public final class FragmentDashboardNewBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout after the cast; getRoot returns it unchanged,
   * and every public child field was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnConnect;

  @NonNull
  public final ConstraintLayout btnConnect1;

  @NonNull
  public final ConstraintLayout btnConnectRound;

  @NonNull
  public final RelativeLayout cvCrown;

  @NonNull
  public final CardView cvPremium;

  /**
   * Typed as PageIndicatorView from the com.rd library rather than plain View, so callers use its
   * own API without casting; its lookup fails like any other if the layout lacks it.
   */
  @NonNull
  public final PageIndicatorView dotsIndicator;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivSheild;

  /**
   * Typed as LottieAnimationView, so callers can drive the animation directly; like every field
   * here it is found by ID, never created by the binding.
   */
  @NonNull
  public final LottieAnimationView laVpnIsOn;

  @NonNull
  public final ConstraintLayout layoutConst;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final LinearLayout layoutSecure;

  /**
   * Found by ID among the root's descendants like the other children, so this is a separate
   * LinearLayout beneath the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final TextView pressTo;

  @NonNull
  public final RecyclerView rvServerList;

  @NonNull
  public final ImageView toolTipIv;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvGoPremium;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvPrivacy1;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Does no checks of its own: the non-null guarantee comes from bind, which calls this only after
   * every lookup returned a view.
   */
  private FragmentDashboardNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnConnect, @NonNull ConstraintLayout btnConnect1,
      @NonNull ConstraintLayout btnConnectRound, @NonNull RelativeLayout cvCrown,
      @NonNull CardView cvPremium, @NonNull PageIndicatorView dotsIndicator,
      @NonNull ImageView imgFlag, @NonNull ImageView ivConnect, @NonNull ImageView ivCrown,
      @NonNull ImageView ivSheild, @NonNull LottieAnimationView laVpnIsOn,
      @NonNull ConstraintLayout layoutConst, @NonNull ConstraintLayout layoutPremium,
      @NonNull LinearLayout layoutSecure, @NonNull LinearLayout llmain, @NonNull TextView pressTo,
      @NonNull RecyclerView rvServerList, @NonNull ImageView toolTipIv, @NonNull TextView tvConnect,
      @NonNull TextView tvFeature, @NonNull TextView tvGoPremium, @NonNull TextView tvIpAddress,
      @NonNull TextView tvPrivacy1, @NonNull TextView tvSource, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnConnect1 = btnConnect1;
    this.btnConnectRound = btnConnectRound;
    this.cvCrown = cvCrown;
    this.cvPremium = cvPremium;
    this.dotsIndicator = dotsIndicator;
    this.imgFlag = imgFlag;
    this.ivConnect = ivConnect;
    this.ivCrown = ivCrown;
    this.ivSheild = ivSheild;
    this.laVpnIsOn = laVpnIsOn;
    this.layoutConst = layoutConst;
    this.layoutPremium = layoutPremium;
    this.layoutSecure = layoutSecure;
    this.llmain = llmain;
    this.pressTo = pressTo;
    this.rvServerList = rvServerList;
    this.toolTipIv = toolTipIv;
    this.tvConnect = tvConnect;
    this.tvFeature = tvFeature;
    this.tvGoPremium = tvGoPremium;
    this.tvIpAddress = tvIpAddress;
    this.tvPrivacy1 = tvPrivacy1;
    this.tvSource = tvSource;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater has no parent from which to give
   * the root layout params.
   */
  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root gets layout params that fit the parent's
   * type. Attaching is done here with addView rather than by the inflater, which would return the
   * parent instead of the layout's root and make bind search the wrong view. When attachToParent
   * is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that already holds this layout and was inflated elsewhere. IDs are
   * checked in the order written, so when several are missing the exception names the first one.
   * For example, it reports btn_connect even if tv_title is missing too.
   */
  @NonNull
  public static FragmentDashboardNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.btn_connect;
      RelativeLayout btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_connect1;
      ConstraintLayout btnConnect1 = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect1 == null) {
        break missingId;
      }

      id = R.id.btn_connect_round;
      ConstraintLayout btnConnectRound = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectRound == null) {
        break missingId;
      }

      id = R.id.cv_crown;
      RelativeLayout cvCrown = ViewBindings.findChildViewById(rootView, id);
      if (cvCrown == null) {
        break missingId;
      }

      id = R.id.cv_premium;
      CardView cvPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvPremium == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      PageIndicatorView dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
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
      ConstraintLayout layoutConst = ViewBindings.findChildViewById(rootView, id);
      if (layoutConst == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_secure;
      LinearLayout layoutSecure = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecure == null) {
        break missingId;
      }

      id = R.id.llmain;
      LinearLayout llmain = ViewBindings.findChildViewById(rootView, id);
      if (llmain == null) {
        break missingId;
      }

      id = R.id.press_to;
      TextView pressTo = ViewBindings.findChildViewById(rootView, id);
      if (pressTo == null) {
        break missingId;
      }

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

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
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

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout, and because it comes after the lookups, a missing child is
      // reported before a wrong root type.
      return new FragmentDashboardNewBinding((LinearLayout) rootView, btnConnect, btnConnect1,
          btnConnectRound, cvCrown, cvPremium, dotsIndicator, imgFlag, ivConnect, ivCrown, ivSheild,
          laVpnIsOn, layoutConst, layoutPremium, layoutSecure, llmain, pressTo, rvServerList,
          toolTipIv, tvConnect, tvFeature, tvGoPremium, tvIpAddress, tvPrivacy1, tvSource, tvTimer,
          tvTitle);
    }
    // Runs only after a break, when id still holds the ID that failed. Example: if every lookup up
    // to tv_timer succeeds and tv_timer is absent, id is R.id.tv_timer. getResourceName then gives
    // its full name in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
