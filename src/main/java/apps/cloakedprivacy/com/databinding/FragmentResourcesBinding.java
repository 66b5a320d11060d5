/*
 * Binds the views of the fragment_resources layout to typed fields so callers can reach them
 * without repeated lookups. An instance is built either through one of the inflate methods, which
 * inflate the layout and pass its root to bind, or by calling bind directly on a root that already
 * exists. bind looks up every required child id in a fixed order and calls the private constructor
 * only once all of them are found. The first missing id aborts with a NullPointerException that
 * names it. All fields are final and set once, so an instance stays tied to the single view tree
 * it was bound to.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

/**
 * Holds the root plus one reference per required view of the layout; instances come only from
 * bind, since the constructor is private.
 */
public final class FragmentResourcesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed as LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBlockedUrl;

  @NonNull
  public final ImageView arrowDataBreach;

  @NonNull
  public final ImageView arrowFeeds;

  @NonNull
  public final ImageView arrowPrivacyHub;

  @NonNull
  public final ImageView arrowResources;

  @NonNull
  public final ImageView arrowSecurityRecommendation;

  /**
   * Declared as plain View, so only View members are available on it without a cast; the same
   * holds for the other View-typed fields below.
   */
  @NonNull
  public final View cvCrown;

  @NonNull
  public final CardView cvPremium;

  /**
   * Typed as TextView, matching the lookup in bind, so code using this field gets TextView members
   * despite the prefix of its name.
   */
  @NonNull
  public final TextView ivBlockedSites;

  @NonNull
  public final ImageView ivBlockedUrls;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivDataBreach;

  @NonNull
  public final ImageView ivFeeds;

  @NonNull
  public final ImageView ivPrivacyHub;

  @NonNull
  public final ImageView ivResources;

  @NonNull
  public final ImageView ivSecurityRecommendation;

  @NonNull
  public final View layoutBlockedSites;

  @NonNull
  public final View layoutDataBreach;

  @NonNull
  public final ConstraintLayout layoutFeeds;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final View layoutPrivacyHub;

  @NonNull
  public final View layoutSecurityRecommendation;

  @NonNull
  public final View layoutToolsResources;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvDataBreach;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvFeeds;

  @NonNull
  public final TextView tvGoPremium;

  @NonNull
  public final TextView tvPrivacyHub;

  @NonNull
  public final TextView tvSecurityRecommendation;

  @NonNull
  public final TextView tvToolsAnsResources;

  /**
   * Only stores the references and does no null checks itself; it relies on bind having already
   * verified every argument.
   */
  private FragmentResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowBlockedUrl, @NonNull ImageView arrowDataBreach,
      @NonNull ImageView arrowFeeds, @NonNull ImageView arrowPrivacyHub,
      @NonNull ImageView arrowResources, @NonNull ImageView arrowSecurityRecommendation,
      @NonNull View cvCrown, @NonNull CardView cvPremium, @NonNull TextView ivBlockedSites,
      @NonNull ImageView ivBlockedUrls, @NonNull ImageView ivCrown, @NonNull ImageView ivDataBreach,
      @NonNull ImageView ivFeeds, @NonNull ImageView ivPrivacyHub, @NonNull ImageView ivResources,
      @NonNull ImageView ivSecurityRecommendation, @NonNull View layoutBlockedSites,
      @NonNull View layoutDataBreach, @NonNull ConstraintLayout layoutFeeds,
      @NonNull ConstraintLayout layoutPremium, @NonNull View layoutPrivacyHub,
      @NonNull View layoutSecurityRecommendation, @NonNull View layoutToolsResources,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvDataBreach,
      @NonNull TextView tvFeature, @NonNull TextView tvFeeds, @NonNull TextView tvGoPremium,
      @NonNull TextView tvPrivacyHub, @NonNull TextView tvSecurityRecommendation,
      @NonNull TextView tvToolsAnsResources) {
    this.rootView = rootView;
    this.arrowBlockedUrl = arrowBlockedUrl;
    this.arrowDataBreach = arrowDataBreach;
    this.arrowFeeds = arrowFeeds;
    this.arrowPrivacyHub = arrowPrivacyHub;
    this.arrowResources = arrowResources;
    this.arrowSecurityRecommendation = arrowSecurityRecommendation;
    this.cvCrown = cvCrown;
    this.cvPremium = cvPremium;
    this.ivBlockedSites = ivBlockedSites;
    this.ivBlockedUrls = ivBlockedUrls;
    this.ivCrown = ivCrown;
    this.ivDataBreach = ivDataBreach;
    this.ivFeeds = ivFeeds;
    this.ivPrivacyHub = ivPrivacyHub;
    this.ivResources = ivResources;
    this.ivSecurityRecommendation = ivSecurityRecommendation;
    this.layoutBlockedSites = layoutBlockedSites;
    this.layoutDataBreach = layoutDataBreach;
    this.layoutFeeds = layoutFeeds;
    this.layoutPremium = layoutPremium;
    this.layoutPrivacyHub = layoutPrivacyHub;
    this.layoutSecurityRecommendation = layoutSecurityRecommendation;
    this.layoutToolsResources = layoutToolsResources;
    this.topBar = topBar;
    this.tvDataBreach = tvDataBreach;
    this.tvFeature = tvFeature;
    this.tvFeeds = tvFeeds;
    this.tvGoPremium = tvGoPremium;
    this.tvPrivacyHub = tvPrivacyHub;
    this.tvSecurityRecommendation = tvSecurityRecommendation;
    this.tvToolsAnsResources = tvToolsAnsResources;
  }

  /**
   * Required by ViewBinding; returns the same LinearLayout that was passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only as the source of layout params, because false is always passed to the
   * inflater; attaching happens by hand when attachToParent is true. In that case parent must be
   * non-null, since addView is called on it. bind then runs on the new root, so a layout that
   * lacks any required id fails here.
   */
  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id with ViewBindings.findChildViewById, which searches the root's children and
   * their descendants but not the root itself. A root that is not a ViewGroup therefore fails on
   * the first id. If all lookups succeed, the root is cast to LinearLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentResourcesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Code after this block runs only when a lookup fails; the return inside the block is the only
    // success path.
    missingId: {
      // id is assigned before each lookup so that the error path after the block can report the
      // one that failed.
      id = R.id.arrow_blocked_url;
      ImageView arrowBlockedUrl = ViewBindings.findChildViewById(rootView, id);
      if (arrowBlockedUrl == null) {
        break missingId;
      }

      id = R.id.arrow_data_breach;
      ImageView arrowDataBreach = ViewBindings.findChildViewById(rootView, id);
      if (arrowDataBreach == null) {
        break missingId;
      }

      id = R.id.arrow_feeds;
      ImageView arrowFeeds = ViewBindings.findChildViewById(rootView, id);
      if (arrowFeeds == null) {
        break missingId;
      }

      id = R.id.arrow_privacy_hub;
      ImageView arrowPrivacyHub = ViewBindings.findChildViewById(rootView, id);
      if (arrowPrivacyHub == null) {
        break missingId;
      }

      id = R.id.arrow_resources;
      ImageView arrowResources = ViewBindings.findChildViewById(rootView, id);
      if (arrowResources == null) {
        break missingId;
      }

      id = R.id.arrow_security_recommendation;
      ImageView arrowSecurityRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (arrowSecurityRecommendation == null) {
        break missingId;
      }

      id = R.id.cv_crown;
      View cvCrown = ViewBindings.findChildViewById(rootView, id);
      if (cvCrown == null) {
        break missingId;
      }

      id = R.id.cv_premium;
      CardView cvPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvPremium == null) {
        break missingId;
      }

      id = R.id.iv_blocked_sites;
      TextView ivBlockedSites = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedSites == null) {
        break missingId;
      }

      id = R.id.iv_blocked_urls;
      ImageView ivBlockedUrls = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedUrls == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_data_breach;
      ImageView ivDataBreach = ViewBindings.findChildViewById(rootView, id);
      if (ivDataBreach == null) {
        break missingId;
      }

      id = R.id.iv_feeds;
      ImageView ivFeeds = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeds == null) {
        break missingId;
      }

      id = R.id.iv_privacy_hub;
      ImageView ivPrivacyHub = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyHub == null) {
        break missingId;
      }

      id = R.id.iv_resources;
      ImageView ivResources = ViewBindings.findChildViewById(rootView, id);
      if (ivResources == null) {
        break missingId;
      }

      id = R.id.iv_security_recommendation;
      ImageView ivSecurityRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityRecommendation == null) {
        break missingId;
      }

      id = R.id.layout_blocked_sites;
      View layoutBlockedSites = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockedSites == null) {
        break missingId;
      }

      id = R.id.layout_data_breach;
      View layoutDataBreach = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataBreach == null) {
        break missingId;
      }

      id = R.id.layout_feeds;
      ConstraintLayout layoutFeeds = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeds == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_privacy_hub;
      View layoutPrivacyHub = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyHub == null) {
        break missingId;
      }

      id = R.id.layout_security_recommendation;
      View layoutSecurityRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityRecommendation == null) {
        break missingId;
      }

      id = R.id.layout_tools_resources;
      View layoutToolsResources = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolsResources == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_data_breach;
      TextView tvDataBreach = ViewBindings.findChildViewById(rootView, id);
      if (tvDataBreach == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tv_feeds;
      TextView tvFeeds = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeds == null) {
        break missingId;
      }

      id = R.id.tv_go_premium;
      TextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPremium == null) {
        break missingId;
      }

      id = R.id.tv_privacy_hub;
      TextView tvPrivacyHub = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyHub == null) {
        break missingId;
      }

      id = R.id.tv_security_recommendation;
      TextView tvSecurityRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_tools_ans_resources;
      TextView tvToolsAnsResources = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsAnsResources == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every @NonNull field receives a
      // real view.
      return new FragmentResourcesBinding((LinearLayout) rootView, arrowBlockedUrl, arrowDataBreach,
          arrowFeeds, arrowPrivacyHub, arrowResources, arrowSecurityRecommendation, cvCrown,
          cvPremium, ivBlockedSites, ivBlockedUrls, ivCrown, ivDataBreach, ivFeeds, ivPrivacyHub,
          ivResources, ivSecurityRecommendation, layoutBlockedSites, layoutDataBreach, layoutFeeds,
          layoutPremium, layoutPrivacyHub, layoutSecurityRecommendation, layoutToolsResources,
          topBar, tvDataBreach, tvFeature, tvFeeds, tvGoPremium, tvPrivacyHub,
          tvSecurityRecommendation, tvToolsAnsResources);
    }
    // Turns the numeric id into its full resource name. For example, if arrow_blocked_url is found
    // but arrow_data_breach is not, id still holds R.id.arrow_data_breach, and the message ends
    // with "<package>:id/arrow_data_breach" instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing id, so when several views are absent, only the earliest in
    // the order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
