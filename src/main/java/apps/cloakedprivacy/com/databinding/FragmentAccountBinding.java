/*
 * Wraps the inflated fragment_account layout and holds a typed reference to each of its 39
 * id-tagged views, so callers use fields instead of repeated id lookups. Control runs inflate,
 * then bind, then the private constructor. Inflate creates the view tree from
 * R.layout.fragment_account. Bind finds every required child by id and fails fast on the first
 * absent one. The constructor only stores what bind found. All fields are final, and getRoot hands
 * back the top RelativeLayout for the caller to display or attach.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

/**
 * Every view field is final, set once by the constructor, and public, so callers read it directly;
 * the instance holds the views themselves, so changes made through a field show on screen.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed root to RelativeLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatToggleButton btnToggleInternetSwitch;

  @NonNull
  public final CardView cvAccountManagement;

  @NonNull
  public final CardView cvGoogleLogin;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView ivAccountManager;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivDeleteAccount;

  @NonNull
  public final ImageView ivFaqs;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivHelpAndSupport;

  @NonNull
  public final ImageView ivLegal;

  @NonNull
  public final ImageView ivNothing;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivShareApp;

  @NonNull
  public final ImageView ivSignOut;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTermsService;

  @NonNull
  public final ConstraintLayout layoutAccountManager;

  @NonNull
  public final ConstraintLayout layoutApp;

  @NonNull
  public final ConstraintLayout layoutDeleteAccount;

  @NonNull
  public final ConstraintLayout layoutFaqs;

  @NonNull
  public final ConstraintLayout layoutGoogleLogin;

  @NonNull
  public final ConstraintLayout layoutHelpAndSupport;

  @NonNull
  public final ConstraintLayout layoutLegal;

  @NonNull
  public final ConstraintLayout layoutNothing;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final ConstraintLayout layoutPrivacyPolicy;

  @NonNull
  public final ConstraintLayout layoutShareApp;

  @NonNull
  public final ConstraintLayout layoutSignout;

  @NonNull
  public final ConstraintLayout layoutSupport;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  @NonNull
  public final ConstraintLayout layoutTermsOfService;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvAccessAllOptions;

  @NonNull
  public final TextView tvUpgradeToPremium;

  @NonNull
  public final TextView tvVerson;

  @NonNull
  public final TextView username;

  /**
   * Stores each argument unchanged and checks nothing; being private, it can only be reached
   * through bind. Many parameters share a type, so two swapped arguments would still compile but
   * wire the wrong view to a field; keep bind's argument order matching this list.
   */
  private FragmentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatToggleButton btnToggleInternetSwitch,
      @NonNull CardView cvAccountManagement, @NonNull CardView cvGoogleLogin,
      @NonNull TextView email, @NonNull ImageView ivAccountManager, @NonNull ImageView ivApp,
      @NonNull ImageView ivCrown, @NonNull ImageView ivDeleteAccount, @NonNull ImageView ivFaqs,
      @NonNull ImageView ivGoogle, @NonNull ImageView ivHelpAndSupport, @NonNull ImageView ivLegal,
      @NonNull ImageView ivNothing, @NonNull ImageView ivPrivacyPolicy,
      @NonNull ImageView ivShareApp, @NonNull ImageView ivSignOut, @NonNull ImageView ivSupport,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivTermsService,
      @NonNull ConstraintLayout layoutAccountManager, @NonNull ConstraintLayout layoutApp,
      @NonNull ConstraintLayout layoutDeleteAccount, @NonNull ConstraintLayout layoutFaqs,
      @NonNull ConstraintLayout layoutGoogleLogin, @NonNull ConstraintLayout layoutHelpAndSupport,
      @NonNull ConstraintLayout layoutLegal, @NonNull ConstraintLayout layoutNothing,
      @NonNull ConstraintLayout layoutPremium, @NonNull ConstraintLayout layoutPrivacyPolicy,
      @NonNull ConstraintLayout layoutShareApp, @NonNull ConstraintLayout layoutSignout,
      @NonNull ConstraintLayout layoutSupport, @NonNull ConstraintLayout layoutSwitch,
      @NonNull ConstraintLayout layoutTermsOfService, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvAccessAllOptions, @NonNull TextView tvUpgradeToPremium,
      @NonNull TextView tvVerson, @NonNull TextView username) {
    this.rootView = rootView;
    this.btnToggleInternetSwitch = btnToggleInternetSwitch;
    this.cvAccountManagement = cvAccountManagement;
    this.cvGoogleLogin = cvGoogleLogin;
    this.email = email;
    this.ivAccountManager = ivAccountManager;
    this.ivApp = ivApp;
    this.ivCrown = ivCrown;
    this.ivDeleteAccount = ivDeleteAccount;
    this.ivFaqs = ivFaqs;
    this.ivGoogle = ivGoogle;
    this.ivHelpAndSupport = ivHelpAndSupport;
    this.ivLegal = ivLegal;
    this.ivNothing = ivNothing;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivShareApp = ivShareApp;
    this.ivSignOut = ivSignOut;
    this.ivSupport = ivSupport;
    this.ivSwitch = ivSwitch;
    this.ivTermsService = ivTermsService;
    this.layoutAccountManager = layoutAccountManager;
    this.layoutApp = layoutApp;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutFaqs = layoutFaqs;
    this.layoutGoogleLogin = layoutGoogleLogin;
    this.layoutHelpAndSupport = layoutHelpAndSupport;
    this.layoutLegal = layoutLegal;
    this.layoutNothing = layoutNothing;
    this.layoutPremium = layoutPremium;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutShareApp = layoutShareApp;
    this.layoutSignout = layoutSignout;
    this.layoutSupport = layoutSupport;
    this.layoutSwitch = layoutSwitch;
    this.layoutTermsOfService = layoutTermsOfService;
    this.topBar = topBar;
    this.tvAccessAllOptions = tvAccessAllOptions;
    this.tvUpgradeToPremium = tvUpgradeToPremium;
    this.tvVerson = tvVerson;
    this.username = username;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout rather than the interface's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params generated from a container.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and returns the layout's own root. With true it would return parent instead, and bind would
    // then cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // The view is added before bind runs, so if bind throws, the inflated tree stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one made by inflate: rootView must be a
   * RelativeLayout that contains all 39 ids below, otherwise an exception is thrown and no binding
   * is returned.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared before the labeled block so the value it held at the break is still readable
    // by the error code after the block.
    missingId: {
      // If the layout drops or renames an id used here, R.id loses that constant and this class
      // stops compiling; the null checks only catch ids that exist somewhere in the app but are
      // absent from this particular tree.
      id = R.id.btnToggleInternetSwitch;
      // The lookup is generic, so its result is cast to the declared type at assignment; a view
      // with this id but another class throws ClassCastException rather than being reported as
      // missing.
      AppCompatToggleButton btnToggleInternetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleInternetSwitch == null) {
        break missingId;
      }

      id = R.id.cv_account_management;
      CardView cvAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountManagement == null) {
        break missingId;
      }

      id = R.id.cvGoogleLogin;
      CardView cvGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogleLogin == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iv_account_manager;
      ImageView ivAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountManager == null) {
        break missingId;
      }

      id = R.id.iv_app;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_delete_account;
      ImageView ivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccount == null) {
        break missingId;
      }

      id = R.id.iv_faqs;
      ImageView ivFaqs = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqs == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_help_and_support;
      ImageView ivHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.iv_legal;
      ImageView ivLegal = ViewBindings.findChildViewById(rootView, id);
      if (ivLegal == null) {
        break missingId;
      }

      id = R.id.iv_nothing;
      ImageView ivNothing = ViewBindings.findChildViewById(rootView, id);
      if (ivNothing == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_share_app;
      ImageView ivShareApp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareApp == null) {
        break missingId;
      }

      id = R.id.iv_sign_out;
      ImageView ivSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_terms_service;
      ImageView ivTermsService = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsService == null) {
        break missingId;
      }

      id = R.id.layout_account_manager;
      ConstraintLayout layoutAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountManager == null) {
        break missingId;
      }

      id = R.id.layout_app;
      ConstraintLayout layoutApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutApp == null) {
        break missingId;
      }

      id = R.id.layout_delete_account;
      ConstraintLayout layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layout_faqs;
      ConstraintLayout layoutFaqs = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaqs == null) {
        break missingId;
      }

      id = R.id.layout_google_login;
      ConstraintLayout layoutGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleLogin == null) {
        break missingId;
      }

      id = R.id.layout_help_and_support;
      ConstraintLayout layoutHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.layout_legal;
      ConstraintLayout layoutLegal = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegal == null) {
        break missingId;
      }

      // Lookup order only decides which id the error names: with both iv_nothing and
      // layout_nothing absent, the earlier iv_nothing check already broke out, so this line is
      // never reached and the message names iv_nothing.
      id = R.id.layout_nothing;
      ConstraintLayout layoutNothing = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothing == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      ConstraintLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_share_app;
      ConstraintLayout layoutShareApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareApp == null) {
        break missingId;
      }

      id = R.id.layout_signout;
      ConstraintLayout layoutSignout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignout == null) {
        break missingId;
      }

      id = R.id.layout_support;
      ConstraintLayout layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }

      id = R.id.layoutSwitch;
      ConstraintLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.layout_terms_of_service;
      ConstraintLayout layoutTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsOfService == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_access_all_options;
      TextView tvAccessAllOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessAllOptions == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_to_premium;
      TextView tvUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.tvVerson;
      TextView tvVerson = ViewBindings.findChildViewById(rootView, id);
      if (tvVerson == null) {
        break missingId;
      }

      // Last of the 39 checks; getting past it means every required view exists, so the
      // constructor never receives a null.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a wrong root type
      // surfaces here as ClassCastException, never as a missing-view message.
      return new FragmentAccountBinding((RelativeLayout) rootView, btnToggleInternetSwitch,
          cvAccountManagement, cvGoogleLogin, email, ivAccountManager, ivApp, ivCrown,
          ivDeleteAccount, ivFaqs, ivGoogle, ivHelpAndSupport, ivLegal, ivNothing, ivPrivacyPolicy,
          ivShareApp, ivSignOut, ivSupport, ivSwitch, ivTermsService, layoutAccountManager, layoutApp,
          layoutDeleteAccount, layoutFaqs, layoutGoogleLogin, layoutHelpAndSupport, layoutLegal,
          layoutNothing, layoutPremium, layoutPrivacyPolicy, layoutShareApp, layoutSignout,
          layoutSupport, layoutSwitch, layoutTermsOfService, topBar, tvAccessAllOptions,
          tvUpgradeToPremium, tvVerson, username);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so when email was the first to fail the message ends in id/email.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
