/*
 * Wraps the view tree inflated from activity_user_consent and exposes eight of its descendants as
 * typed final fields. Both inflate overloads funnel into bind, which can also be called directly
 * on an already-inflated root. bind looks up each view by id in a fixed order and constructs the
 * object only once all eight are found. getRoot returns the RelativeLayout root, for example for
 * use as a content view.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

/**
 * Binding class for the activity_user_consent.xml layout, used for view binding.
 * This class provides direct access to the views in the layout, making it easier to manage UI components.
 */
public final class ActivityUserConsentBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button declineBtn;

  @NonNull
  public final LinearLayout llCheckBox1;

  @NonNull
  public final CardView termsSv;

  @NonNull
  public final TextView tvPrivacyPlicy;

  @NonNull
  public final TextView tvTextTerms;

  @NonNull
  public final CheckBox userConsentCb1;

  /**
   * Only bind calls this, and only after every view argument has been found non-null.
   */
  private ActivityUserConsentBinding(@NonNull RelativeLayout rootView, @NonNull Button agreeBtn,
      @NonNull LinearLayout buttonsLayout, @NonNull Button declineBtn,
      @NonNull LinearLayout llCheckBox1, @NonNull CardView termsSv,
      @NonNull TextView tvPrivacyPlicy, @NonNull TextView tvTextTerms,
      @NonNull CheckBox userConsentCb1) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.buttonsLayout = buttonsLayout;
    this.declineBtn = declineBtn;
    this.llCheckBox1 = llCheckBox1;
    this.termsSv = termsSv;
    this.tvPrivacyPlicy = tvPrivacyPlicy;
    this.tvTextTerms = tvTextTerms;
    this.userConsentCb1 = userConsentCb1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no parent-derived layout params and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater still uses parent to build layout
    // params, while the attach itself happens on the next lines. If attachToParent is true and
    // parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserConsentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the first
    // view not found. For example, if decline_btn is absent, the agree_btn and buttons_layout
    // views already found are discarded and the message reports decline_btn.
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.decline_btn;
      Button declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      id = R.id.llCheckBox1;
      LinearLayout llCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox1 == null) {
        break missingId;
      }

      id = R.id.terms_sv;
      CardView termsSv = ViewBindings.findChildViewById(rootView, id);
      if (termsSv == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPlicy;
      TextView tvPrivacyPlicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPlicy == null) {
        break missingId;
      }

      id = R.id.tvTextTerms;
      TextView tvTextTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTerms == null) {
        break missingId;
      }

      id = R.id.userConsent_cb1;
      CheckBox userConsentCb1 = ViewBindings.findChildViewById(rootView, id);
      if (userConsentCb1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityUserConsentBinding((RelativeLayout) rootView, agreeBtn, buttonsLayout,
          declineBtn, llCheckBox1, termsSv, tvPrivacyPlicy, tvTextTerms, userConsentCb1);
    }
    // getResourceName turns the failing integer id into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
