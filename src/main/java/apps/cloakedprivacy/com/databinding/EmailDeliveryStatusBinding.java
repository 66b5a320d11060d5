/*
 * Holds typed references to the views of the email_delivery_status layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * each required child by id and builds the binding, or throws if a child is missing.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

/**
 * Views of R.layout.email_delivery_status.
 */
public final class EmailDeliveryStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStatusEmail;

  @NonNull
  public final TextView tvAllBtn;

  @NonNull
  public final TextView tvFavBtn;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvTrendingBtn;

  private EmailDeliveryStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStatusEmail, @NonNull TextView tvAllBtn,
      @NonNull TextView tvFavBtn, @NonNull TextView tvNoDataFound,
      @NonNull TextView tvTrendingBtn) {
    this.rootView = rootView;
    this.rvStatusEmail = rvStatusEmail;
    this.tvAllBtn = tvAllBtn;
    this.tvFavBtn = tvFavBtn;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTrendingBtn = tvTrendingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply, then adds the root by
    // hand. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.email_delivery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailDeliveryStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the view. A break therefore leaves the id of the
    // first missing view for the message below.
    missingId: {
      id = R.id.rvStatusEmail;
      RecyclerView rvStatusEmail = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusEmail == null) {
        break missingId;
      }

      id = R.id.tv_all_btn;
      TextView tvAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBtn == null) {
        break missingId;
      }

      id = R.id.tv_fav_btn;
      TextView tvFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFavBtn == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tv_trending_btn;
      TextView tvTrendingBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new EmailDeliveryStatusBinding((LinearLayout) rootView, rvStatusEmail, tvAllBtn,
          tvFavBtn, tvNoDataFound, tvTrendingBtn);
    }
    // getResourceName gives the full package:type/name form, ending in id/tv_fav_btn when that
    // view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
