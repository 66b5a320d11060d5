/*
 * Binds the item_resources_card layout: a ConstraintLayout root with the iv_card image and the
 * tv_card and tvPercent text views. Callers get an instance from bind, directly or through either
 * inflate overload. They then reach the three children through final fields instead of searching
 * the tree again.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class ItemResourcesCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvPercent;

  private ItemResourcesCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCard,
      @NonNull TextView tvCard, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.tvCard = tvCard;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourcesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourcesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after it exists, and bind runs on the root itself, so the
    // result wraps the card even when it has just been attached.
    View root = inflater.inflate(R.layout.item_resources_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourcesCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // After iv_card is found, id moves to tv_card before searching. If tv_card is absent, the
      // thrown message names tv_card and tvPercent is never looked up.
      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // bind accepts any View, but only a ConstraintLayout root passes this cast; other root types
      // throw ClassCastException.
      return new ItemResourcesCardBinding((ConstraintLayout) rootView, ivCard, tvCard, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
