/*
 * Holds typed references to the views of the fragment_privacy_hub layout, so callers reach each
 * child through a field instead of repeated ID lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up 30 required children by ID and passes them, with
 * the root, to the private constructor. The finished object is immutable: every field is final and
 * set once in that constructor. A lookup that finds nothing aborts construction with a
 * NullPointerException naming the missing ID, so a binding never exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class FragmentPrivacyHubBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, because the layout's
   * outermost element must be a LinearLayout for the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvCrown;

  @NonNull
  public final CardView cvPremium;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivSelected1;

  @NonNull
  public final ImageView ivSelected2;

  @NonNull
  public final ImageView ivSelected3;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final LinearLayout layoutPreviewEmail;

  @NonNull
  public final RelativeLayout layoutSelectDataBrokers;

  @NonNull
  public final LinearLayout layoutSoftwareVersionCheck;

  @NonNull
  public final LinearLayout llConnectGmail;

  @NonNull
  public final LinearLayout llEnterDetails;

  @NonNull
  public final LinearLayout llLetMeChose;

  @NonNull
  public final LinearLayout llPreviewEmail;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llSendEmail;

  /**
   * Typed as plain View, like viewSelected2, viewSelected2Second and viewViewSelected1, so only
   * View methods are available without a cast.
   */
  @NonNull
  public final View selected3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView toolTipIv;

  /**
   * The same top_bar ID is bound as a ConstraintLayout in FragmentRSSFeedBinding, so the type here
   * holds only for this layout.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvConnectEmail;

  @NonNull
  public final TextView tvDataBroker;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvGoPremium;

  @NonNull
  public final TextView tvPreviewEmail;

  @NonNull
  public final TextView tvSelectedDataBrokers;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewSelected2;

  @NonNull
  public final View viewSelected2Second;

  @NonNull
  public final View viewViewSelected1;

  /**
   * Only bind calls this, after checking every argument for null, which is what makes the NonNull
   * annotations on the public fields hold.
   */
  private FragmentPrivacyHubBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvCrown,
      @NonNull CardView cvPremium, @NonNull ImageView ivCrown, @NonNull ImageView ivSelected1,
      @NonNull ImageView ivSelected2, @NonNull ImageView ivSelected3,
      @NonNull ConstraintLayout layoutPremium, @NonNull LinearLayout layoutPreviewEmail,
      @NonNull RelativeLayout layoutSelectDataBrokers,
      @NonNull LinearLayout layoutSoftwareVersionCheck, @NonNull LinearLayout llConnectGmail,
      @NonNull LinearLayout llEnterDetails, @NonNull LinearLayout llLetMeChose,
      @NonNull LinearLayout llPreviewEmail, @NonNull LinearLayout llSelectAll,
      @NonNull LinearLayout llSendEmail, @NonNull View selected3, @NonNull TextView textView,
      @NonNull ImageView toolTipIv, @NonNull RelativeLayout topBar,
      @NonNull TextView tvConnectEmail, @NonNull TextView tvDataBroker, @NonNull TextView tvFeature,
      @NonNull TextView tvGoPremium, @NonNull TextView tvPreviewEmail,
      @NonNull TextView tvSelectedDataBrokers, @NonNull TextView tvStatus,
      @NonNull View viewSelected2, @NonNull View viewSelected2Second,
      @NonNull View viewViewSelected1) {
    // Plain field assignment with no copying or extra checks; the fields refer to the live views
    // in the tree, so changes made through them show on screen.
    this.rootView = rootView;
    this.cvCrown = cvCrown;
    this.cvPremium = cvPremium;
    this.ivCrown = ivCrown;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.ivSelected3 = ivSelected3;
    this.layoutPremium = layoutPremium;
    this.layoutPreviewEmail = layoutPreviewEmail;
    this.layoutSelectDataBrokers = layoutSelectDataBrokers;
    this.layoutSoftwareVersionCheck = layoutSoftwareVersionCheck;
    this.llConnectGmail = llConnectGmail;
    this.llEnterDetails = llEnterDetails;
    this.llLetMeChose = llLetMeChose;
    this.llPreviewEmail = llPreviewEmail;
    this.llSelectAll = llSelectAll;
    this.llSendEmail = llSendEmail;
    this.selected3 = selected3;
    this.textView = textView;
    this.toolTipIv = toolTipIv;
    this.topBar = topBar;
    this.tvConnectEmail = tvConnectEmail;
    this.tvDataBroker = tvDataBroker;
    this.tvFeature = tvFeature;
    this.tvGoPremium = tvGoPremium;
    this.tvPreviewEmail = tvPreviewEmail;
    this.tvSelectedDataBrokers = tvSelectedDataBrokers;
    this.tvStatus = tvStatus;
    this.viewSelected2 = viewSelected2;
    this.viewSelected2Second = viewSelected2Second;
    this.viewViewSelected1 = viewViewSelected1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which a fragment can use as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root gets no layout parameters from a
    // container and must be added to one by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root can get layout parameters suited to that container; false
    // keeps the inflater from attaching it, so attaching stays in the explicit step below.
    View root = inflater.inflate(R.layout.fragment_privacy_hub, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; with false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so both inflate forms share the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyHubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, while
    // the return at the end is reached only when all 30 lookups succeed. For example, if
    // iv_selected2 is absent, the first four lookups succeed, id holds R.id.iv_selected2 at the
    // break, and the exception names that ID.
    missingId: {
      // id is updated before each lookup so that, at a break, it still names the view that was not
      // found.
      id = R.id.cv_crown;
      LinearLayout cvCrown = ViewBindings.findChildViewById(rootView, id);
      if (cvCrown == null) {
        break missingId;
      }

      id = R.id.cv_premium;
      CardView cvPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvPremium == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_selected1;
      ImageView ivSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_selected2;
      ImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.iv_selected3;
      ImageView ivSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected3 == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_preview_email;
      LinearLayout layoutPreviewEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewEmail == null) {
        break missingId;
      }

      id = R.id.layout_select_data_brokers;
      RelativeLayout layoutSelectDataBrokers = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDataBrokers == null) {
        break missingId;
      }

      id = R.id.layout_software_version_check;
      LinearLayout layoutSoftwareVersionCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoftwareVersionCheck == null) {
        break missingId;
      }

      // The lookup order affects only which missing view is reported when several are absent; the
      // first absent one in this sequence is named.
      id = R.id.llConnectGmail;
      LinearLayout llConnectGmail = ViewBindings.findChildViewById(rootView, id);
      if (llConnectGmail == null) {
        break missingId;
      }

      id = R.id.llEnterDetails;
      LinearLayout llEnterDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEnterDetails == null) {
        break missingId;
      }

      id = R.id.llLetMeChose;
      LinearLayout llLetMeChose = ViewBindings.findChildViewById(rootView, id);
      if (llLetMeChose == null) {
        break missingId;
      }

      id = R.id.llPreviewEmail;
      LinearLayout llPreviewEmail = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewEmail == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.llSendEmail;
      LinearLayout llSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (llSendEmail == null) {
        break missingId;
      }

      id = R.id.selected3;
      View selected3 = ViewBindings.findChildViewById(rootView, id);
      if (selected3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tool_tip_iv;
      ImageView toolTipIv = ViewBindings.findChildViewById(rootView, id);
      if (toolTipIv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_connect_email;
      TextView tvConnectEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectEmail == null) {
        break missingId;
      }

      id = R.id.tv_data_broker;
      TextView tvDataBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvDataBroker == null) {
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

      id = R.id.tv_preview_email;
      TextView tvPreviewEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewEmail == null) {
        break missingId;
      }

      id = R.id.tvSelectedDataBrokers;
      TextView tvSelectedDataBrokers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDataBrokers == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_selected2;
      View viewSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected2 == null) {
        break missingId;
      }

      id = R.id.view_selected2_second;
      View viewSelected2Second = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected2Second == null) {
        break missingId;
      }

      id = R.id.view_view_selected1;
      View viewViewSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (viewViewSelected1 == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; a root of another type fails here
      // with a ClassCastException, not the missing-view exception.
      return new FragmentPrivacyHubBinding((LinearLayout) rootView, cvCrown, cvPremium, ivCrown,
          ivSelected1, ivSelected2, ivSelected3, layoutPremium, layoutPreviewEmail,
          layoutSelectDataBrokers, layoutSoftwareVersionCheck, llConnectGmail, llEnterDetails,
          llLetMeChose, llPreviewEmail, llSelectAll, llSendEmail, selected3, textView, toolTipIv,
          topBar, tvConnectEmail, tvDataBroker, tvFeature, tvGoPremium, tvPreviewEmail,
          tvSelectedDataBrokers, tvStatus, viewSelected2, viewSelected2Second, viewViewSelected1);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so callers see the failure during bind rather
    // than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
