/*
 * Gives typed, final references to the views of the fragment_identity_protection layout, so
 * callers need no repeated id lookups. The inflate overloads build the view tree and pass its root
 * to bind. bind finds each child by id and checks the required ones. It then hands them all to the
 * private constructor, so a binding exists only once every required view was found. getRoot
 * returns the layout's top ConstraintLayout. Exactly two fields, cvTest and lldataBreach, are left
 * unchecked and may hold null.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentIdentityProtectionBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to ConstraintLayout; it is the view getRoot hands
   * back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvClaimDataBreach;

  @NonNull
  public final CardView cvFraudReport;

  @NonNull
  public final CardView cvIdentityTheft;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final CardView cvName;

  @NonNull
  public final CardView cvName2;

  @NonNull
  public final CardView cvNumberOfBreaches;

  @NonNull
  public final CardView cvSearchView;

  /**
   * Null when the inflated tree has no view with this id, because bind skips the null check for
   * it; callers must test it before use.
   */
  @Nullable
  public final CardView cvTest;

  @NonNull
  public final LinearLayout cvWhatShouldIdo;

  @NonNull
  public final TextView dataShowUp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDatabreach;

  @NonNull
  public final ImageView ivBlockedUrls;

  @NonNull
  public final LottieAnimationView laSearch;

  @NonNull
  public final ConstraintLayout layoutDataShow;

  @NonNull
  public final LinearLayout layoutUpperSearchBar;

  @NonNull
  public final LinearLayout linearlayoutSearchView;

  @NonNull
  public final LinearLayout llVictims;

  /**
   * Like cvTest, this field may be null because bind does not require the view to exist.
   */
  @Nullable
  public final RelativeLayout lldataBreach;

  @NonNull
  public final RecyclerView rvDataBreach;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final ImageView toolTipIv;

  @NonNull
  public final ImageView toolTipIv2;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvHeadingText;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUrlHaveIpawned;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected null for every
   * parameter marked non-null.
   */
  private FragmentIdentityProtectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvClaimDataBreach, @NonNull CardView cvFraudReport,
      @NonNull CardView cvIdentityTheft, @NonNull CardView cvInfo, @NonNull CardView cvName,
      @NonNull CardView cvName2, @NonNull CardView cvNumberOfBreaches,
      @NonNull CardView cvSearchView, @Nullable CardView cvTest,
      @NonNull LinearLayout cvWhatShouldIdo, @NonNull TextView dataShowUp, @NonNull ImageView img,
      @NonNull ImageView imgDatabreach, @NonNull ImageView ivBlockedUrls,
      @NonNull LottieAnimationView laSearch, @NonNull ConstraintLayout layoutDataShow,
      @NonNull LinearLayout layoutUpperSearchBar, @NonNull LinearLayout linearlayoutSearchView,
      @NonNull LinearLayout llVictims, @Nullable RelativeLayout lldataBreach,
      @NonNull RecyclerView rvDataBreach, @NonNull EditText searchView,
      @NonNull ImageView toolTipIv, @NonNull ImageView toolTipIv2, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvHeadingText, @NonNull TextView tvSearch,
      @NonNull TextView tvUrlHaveIpawned) {
    this.rootView = rootView;
    this.cvClaimDataBreach = cvClaimDataBreach;
    this.cvFraudReport = cvFraudReport;
    this.cvIdentityTheft = cvIdentityTheft;
    this.cvInfo = cvInfo;
    this.cvName = cvName;
    this.cvName2 = cvName2;
    this.cvNumberOfBreaches = cvNumberOfBreaches;
    this.cvSearchView = cvSearchView;
    this.cvTest = cvTest;
    this.cvWhatShouldIdo = cvWhatShouldIdo;
    this.dataShowUp = dataShowUp;
    this.img = img;
    this.imgDatabreach = imgDatabreach;
    this.ivBlockedUrls = ivBlockedUrls;
    this.laSearch = laSearch;
    this.layoutDataShow = layoutDataShow;
    this.layoutUpperSearchBar = layoutUpperSearchBar;
    this.linearlayoutSearchView = linearlayoutSearchView;
    this.llVictims = llVictims;
    this.lldataBreach = lldataBreach;
    this.rvDataBreach = rvDataBreach;
    this.searchView = searchView;
    this.toolTipIv = toolTipIv;
    this.toolTipIv2 = toolTipIv2;
    this.topBar = topBar;
    this.tvHeadingText = tvHeadingText;
    this.tvSearch = tvSearch;
    this.tvUrlHaveIpawned = tvUrlHaveIpawned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, not a copy; the caller places it in a hierarchy
    // when it is not already attached.
    return rootView;
  }

  @NonNull
  public static FragmentIdentityProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so inflate returns the
    // layout's own root rather than the parent. A non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.fragment_identity_protection, parent, false);
    // Attaching is a separate step, so the returned root is the same view whether or not it was
    // added.
    if (attachToParent) {
      // attachToParent true needs a non-null parent; passing null here throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Every inflate path funnels into bind, so the required-view checks apply whichever overload
    // is used.
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityProtectionBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id still held in `id`.
    int id;
    // Success returns from inside this labelled block, so the code after it runs only when a break
    // fired. For example, if cv_fraud_report is absent, id still holds R.id.cv_fraud_report at the
    // break, and that is the name reported. The first missing view in this lookup order is the one
    // named.
    missingId: {
      id = R.id.cvClaimDataBreach;
      // findChildViewById is generic, so the cast to CardView happens at this assignment; a view
      // of another type under this id would throw ClassCastException here, not report it as
      // missing.
      CardView cvClaimDataBreach = ViewBindings.findChildViewById(rootView, id);
      if (cvClaimDataBreach == null) {
        break missingId;
      }

      id = R.id.cv_fraud_report;
      CardView cvFraudReport = ViewBindings.findChildViewById(rootView, id);
      if (cvFraudReport == null) {
        break missingId;
      }

      id = R.id.cv_identity_theft;
      CardView cvIdentityTheft = ViewBindings.findChildViewById(rootView, id);
      if (cvIdentityTheft == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.cvName;
      CardView cvName = ViewBindings.findChildViewById(rootView, id);
      if (cvName == null) {
        break missingId;
      }

      id = R.id.cvName2;
      CardView cvName2 = ViewBindings.findChildViewById(rootView, id);
      if (cvName2 == null) {
        break missingId;
      }

      id = R.id.cvNumberOfBreaches;
      CardView cvNumberOfBreaches = ViewBindings.findChildViewById(rootView, id);
      if (cvNumberOfBreaches == null) {
        break missingId;
      }

      id = R.id.cvSearchView;
      CardView cvSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchView == null) {
        break missingId;
      }

      // No null check, so a layout without this view still binds, with cvTest set to null.
      id = R.id.cvTest;
      CardView cvTest = ViewBindings.findChildViewById(rootView, id);

      // id is reassigned before each lookup, so a failure below reports its own id, not the
      // optional cvTest id set just above.
      id = R.id.cvWhatShouldIdo;
      LinearLayout cvWhatShouldIdo = ViewBindings.findChildViewById(rootView, id);
      if (cvWhatShouldIdo == null) {
        break missingId;
      }

      id = R.id.data_show_up;
      TextView dataShowUp = ViewBindings.findChildViewById(rootView, id);
      if (dataShowUp == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgDatabreach;
      ImageView imgDatabreach = ViewBindings.findChildViewById(rootView, id);
      if (imgDatabreach == null) {
        break missingId;
      }

      id = R.id.iv_blocked_urls;
      ImageView ivBlockedUrls = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedUrls == null) {
        break missingId;
      }

      id = R.id.la_search;
      LottieAnimationView laSearch = ViewBindings.findChildViewById(rootView, id);
      if (laSearch == null) {
        break missingId;
      }

      id = R.id.layout_data_show;
      ConstraintLayout layoutDataShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataShow == null) {
        break missingId;
      }

      id = R.id.layout_upper_search_bar;
      LinearLayout layoutUpperSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpperSearchBar == null) {
        break missingId;
      }

      id = R.id.linearlayout_search_view;
      LinearLayout linearlayoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSearchView == null) {
        break missingId;
      }

      id = R.id.llVictims;
      LinearLayout llVictims = ViewBindings.findChildViewById(rootView, id);
      if (llVictims == null) {
        break missingId;
      }

      id = R.id.lldataBreach;
      // Optional like cvTest: a missing RelativeLayout leaves lldataBreach null rather than
      // failing the bind.
      RelativeLayout lldataBreach = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rv_data_breach;
      RecyclerView rvDataBreach = ViewBindings.findChildViewById(rootView, id);
      if (rvDataBreach == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tool_tip_iv;
      ImageView toolTipIv = ViewBindings.findChildViewById(rootView, id);
      if (toolTipIv == null) {
        break missingId;
      }

      id = R.id.tool_tip_iv2;
      ImageView toolTipIv2 = ViewBindings.findChildViewById(rootView, id);
      if (toolTipIv2 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHeadingText;
      TextView tvHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUrlHaveIpawned;
      TextView tvUrlHaveIpawned = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlHaveIpawned == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; the lookups above search only
      // beneath it, so a root of another type fails here with ClassCastException.
      return new FragmentIdentityProtectionBinding((ConstraintLayout) rootView, cvClaimDataBreach,
          cvFraudReport, cvIdentityTheft, cvInfo, cvName, cvName2, cvNumberOfBreaches, cvSearchView,
          cvTest, cvWhatShouldIdo, dataShowUp, img, imgDatabreach, ivBlockedUrls, laSearch,
          layoutDataShow, layoutUpperSearchBar, linearlayoutSearchView, llVictims, lldataBreach,
          rvDataBreach, searchView, toolTipIv, toolTipIv2, topBar, tvHeadingText, tvSearch,
          tvUrlHaveIpawned);
    }
    // Converts the numeric id into its resource name so the message is readable; getResourceName
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name of the first required view that was not found, and no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
