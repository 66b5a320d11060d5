/*
 * Binds the item_breach_domain layout, a CardView root holding eight child views found by id.
 * These are text views for breach_list, tv_description and tv_site_name, image views imgDetaiils
 * and tv_verify, a BlurredImageView under iv_site_logo, a FlexboxLayout and a ConstraintLayout.
 * The inflate overloads create the view tree and delegate to bind, and bind is the only caller of
 * the private constructor, so all eight fields are set together or not at all. getRoot hands back
 * the CardView that was passed to bind.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.BlurredImageView;

import com.google.android.flexbox.FlexboxLayout;

public final class ItemBreachDomainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView breachList;

  @NonNull
  public final FlexboxLayout containerLayout;

  @NonNull
  public final ImageView imgDetaiils;

  @NonNull
  public final BlurredImageView ivSiteLogo;

  @NonNull
  public final ConstraintLayout layoutSiteData;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Typed as ImageView rather than TextView, so bind requires the view under tv_verify to be an
   * ImageView.
   */
  @NonNull
  public final ImageView tvVerify;

  private ItemBreachDomainBinding(@NonNull CardView rootView, @NonNull TextView breachList,
      @NonNull FlexboxLayout containerLayout, @NonNull ImageView imgDetaiils,
      @NonNull BlurredImageView ivSiteLogo, @NonNull ConstraintLayout layoutSiteData,
      @NonNull TextView tvDescription, @NonNull TextView tvSiteName, @NonNull ImageView tvVerify) {
    this.rootView = rootView;
    this.breachList = breachList;
    this.containerLayout = containerLayout;
    this.imgDetaiils = imgDetaiils;
    this.ivSiteLogo = ivSiteLogo;
    this.layoutSiteData = layoutSiteData;
    this.tvDescription = tvDescription;
    this.tvSiteName = tvSiteName;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreachDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreachDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added to
    // parent below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_breach_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreachDomainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first and breaks on null, so the exception names the first absent id
    // in the order listed. For example, with breach_list and containerLayout present but
    // imgDetaiils missing, the five lookups after it are skipped and the message names
    // imgDetaiils.
    missingId: {
      id = R.id.breach_list;
      TextView breachList = ViewBindings.findChildViewById(rootView, id);
      if (breachList == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FlexboxLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.imgDetaiils;
      ImageView imgDetaiils = ViewBindings.findChildViewById(rootView, id);
      if (imgDetaiils == null) {
        break missingId;
      }

      id = R.id.iv_site_logo;
      // The generic lookup's result is cast to the declared type on assignment. A view under
      // iv_site_logo that is not a BlurredImageView therefore throws ClassCastException here
      // instead of breaking to the missing-id path.
      BlurredImageView ivSiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteLogo == null) {
        break missingId;
      }

      id = R.id.layout_site_data;
      ConstraintLayout layoutSiteData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiteData == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      ImageView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      return new ItemBreachDomainBinding((CardView) rootView, breachList, containerLayout,
          imgDetaiils, ivSiteLogo, layoutSiteData, tvDescription, tvSiteName, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
