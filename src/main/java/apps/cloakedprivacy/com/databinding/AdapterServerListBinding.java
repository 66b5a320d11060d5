/*
 * Binds the adapter_server_list layout, a LinearLayout root with a CardView, two ImageViews, a
 * RelativeLayout and three TextViews, to typed fields. bind looks up each child by ID in a fixed
 * order and throws NullPointerException naming the first one absent; the root itself is also
 * exposed as llServer. inflate builds the tree and defers to bind, so both inflate overloads and a
 * direct bind call apply the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class AdapterServerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvServer;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final RelativeLayout linearlayoutTop;

  /**
   * Same object that getRoot returns, since bind assigns it from rootView.
   */
  @NonNull
  public final LinearLayout llServer;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvCountryName;

  private AdapterServerListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvServer,
      @NonNull ImageView flag, @NonNull ImageView ivTick,
      @NonNull RelativeLayout linearlayoutTop, @NonNull LinearLayout llServer,
      @NonNull TextView tvCityName, @NonNull TextView tvConnected, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.cvServer = cvServer;
    this.flag = flag;
    this.ivTick = ivTick;
    this.linearlayoutTop = linearlayoutTop;
    this.llServer = llServer;
    this.tvCityName = tvCityName;
    this.tvConnected = tvConnected;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The explicit addView after it does the
    // attaching and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.adapter_server_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvServer;
      CardView cvServer = ViewBindings.findChildViewById(rootView, id);
      if (cvServer == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // The layout element with this ID must be a RelativeLayout, or the assignment throws
      // ClassCastException.
      id = R.id.linearlayout_top;
      RelativeLayout linearlayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTop == null) {
        break missingId;
      }

      // findChildViewById does not check the root itself, so the root is cast directly. This step
      // cannot break out, and the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llServer = (LinearLayout) rootView;

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new AdapterServerListBinding((LinearLayout) rootView, cvServer, flag, ivTick,
          linearlayoutTop, llServer, tvCityName, tvConnected, tvCountryName);
    }
    // After a break, id still holds the last ID searched. For example, if iv_tick is missing,
    // cvServer and flag were already found and the message names iv_tick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
