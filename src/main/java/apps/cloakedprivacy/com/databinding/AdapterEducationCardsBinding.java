/*
 * Binds the adapter_education_cards layout, a CardView root holding a FrameLayout and a TextView,
 * to typed fields so callers avoid repeated findViewById calls. Both inflate overloads end in
 * bind, which looks up each required child, and the instance keeps the root and the children for
 * as long as the caller holds it.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class AdapterEducationCardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flAdapterEducationCards;

  @NonNull
  public final TextView tvTextAdapterEducationCards;

  private AdapterEducationCardsBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flAdapterEducationCards,
      @NonNull TextView tvTextAdapterEducationCards) {
    this.rootView = rootView;
    this.flAdapterEducationCards = flAdapterEducationCards;
    this.tvTextAdapterEducationCards = tvTextAdapterEducationCards;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEducationCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEducationCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while attachment
    // happens separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.adapter_education_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEducationCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view,
    // checked in field order.
    missingId: {
      id = R.id.fl_adapter_education_cards;
      FrameLayout flAdapterEducationCards = ViewBindings.findChildViewById(rootView, id);
      if (flAdapterEducationCards == null) {
        break missingId;
      }

      id = R.id.tv_text_adapter_education_cards;
      TextView tvTextAdapterEducationCards = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAdapterEducationCards == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new AdapterEducationCardsBinding((CardView) rootView, flAdapterEducationCards,
          tvTextAdapterEducationCards);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
