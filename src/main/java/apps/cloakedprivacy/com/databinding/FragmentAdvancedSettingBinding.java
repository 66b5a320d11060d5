/*
 * Wraps the inflated fragment_advanced_setting layout with a final, typed field for each of its 13
 * id-tagged views plus the root LinearLayout. Inflate builds the tree and hands its root to bind.
 * Bind resolves every required child by id in a fixed order and throws on the first absent one,
 * and the private constructor only stores the results. getRoot returns that LinearLayout for the
 * caller to show or attach.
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
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class FragmentAdvancedSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatToggleButton btnTogglePermissive;

  @NonNull
  public final AppCompatToggleButton btnToggleRestrictive;

  @NonNull
  public final AppCompatToggleButton btnToggleStrict;

  /**
   * Typed as plain View, so bind accepts any view class under cv_crown, and callers reach only
   * View methods unless they cast.
   */
  @NonNull
  public final View cvCrown;

  @NonNull
  public final CardView cvPremium;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivCrownRestrictive;

  @NonNull
  public final ImageView ivCrownStrict;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final LinearLayout linearlayoutUpgrade;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvGoPremium;

  /**
   * Stores the 13 views exactly as bind passes them, without checks; three toggle buttons and
   * three image views share types, so swapped arguments would compile yet mix up fields.
   */
  private FragmentAdvancedSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatToggleButton btnTogglePermissive,
      @NonNull AppCompatToggleButton btnToggleRestrictive,
      @NonNull AppCompatToggleButton btnToggleStrict, @NonNull View cvCrown,
      @NonNull CardView cvPremium, @NonNull ImageView ivCrown, @NonNull ImageView ivCrownRestrictive,
      @NonNull ImageView ivCrownStrict, @NonNull ConstraintLayout layoutPremium,
      @NonNull LinearLayout linearlayoutUpgrade, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvFeature, @NonNull TextView tvGoPremium) {
    this.rootView = rootView;
    this.btnTogglePermissive = btnTogglePermissive;
    this.btnToggleRestrictive = btnToggleRestrictive;
    this.btnToggleStrict = btnToggleStrict;
    this.cvCrown = cvCrown;
    this.cvPremium = cvPremium;
    this.ivCrown = ivCrown;
    this.ivCrownRestrictive = ivCrownRestrictive;
    this.ivCrownStrict = ivCrownStrict;
    this.layoutPremium = layoutPremium;
    this.linearlayoutUpgrade = linearlayoutUpgrade;
    this.topBar = topBar;
    this.tvFeature = tvFeature;
    this.tvGoPremium = tvGoPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the layout's own root comes back; the caller's parent is only used
    // for layout params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_advanced_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks to the code after this block with id still holding the absent
    // view's id.
    missingId: {
      id = R.id.btn_toggle_permissive;
      AppCompatToggleButton btnTogglePermissive = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePermissive == null) {
        break missingId;
      }

      id = R.id.btn_toggle_restrictive;
      AppCompatToggleButton btnToggleRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleRestrictive == null) {
        break missingId;
      }

      id = R.id.btn_toggle_strict;
      AppCompatToggleButton btnToggleStrict = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleStrict == null) {
        break missingId;
      }

      // The target type is View, so this lookup can only fail by being absent, never by a class
      // mismatch.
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

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_crown_restrictive;
      ImageView ivCrownRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownRestrictive == null) {
        break missingId;
      }

      id = R.id.iv_crown_strict;
      ImageView ivCrownStrict = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownStrict == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.linearlayout_upgrade;
      LinearLayout linearlayoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutUpgrade == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // Last of 13 checks; past it every field is non-null.
      id = R.id.tv_go_premium;
      TextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPremium == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all views are found, so a wrong root type
      // throws ClassCastException here.
      return new FragmentAdvancedSettingBinding((LinearLayout) rootView, btnTogglePermissive,
          btnToggleRestrictive, btnToggleStrict, cvCrown, cvPremium, ivCrown, ivCrownRestrictive,
          ivCrownStrict, layoutPremium, linearlayoutUpgrade, topBar, tvFeature, tvGoPremium);
    }
    // Turns the id kept at the break into its package:type/entry resource name; for example, a
    // tree lacking only top_bar yields a message ending in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
