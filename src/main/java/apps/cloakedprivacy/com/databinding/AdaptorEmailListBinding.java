/*
 * Wraps the adaptor_email_list layout in an object with typed references to its tag button, two
 * icons, nested RelativeLayout and three text views. Instances come only from inflate, which
 * builds the layout and passes its root to bind, or from bind on a root inflated elsewhere. bind
 * finds each child by id in a fixed order and either returns a fully populated object or throws,
 * so every field is non-null once an instance exists.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class AdaptorEmailListBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; bind casts whatever root it is given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTag;

  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ImageView imgSentMail;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContacted;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and only passes views it has already found.
   */
  private AdaptorEmailListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTag,
      @NonNull ImageView cbSelect, @NonNull ImageView imgSentMail, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvCategory, @NonNull TextView tvContacted, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTag = btnTag;
    this.cbSelect = cbSelect;
    this.imgSentMail = imgSentMail;
    this.rlParent = rlParent;
    this.tvCategory = tvCategory;
    this.tvContacted = tvContacted;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptorEmailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptorEmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and addView
    // attaches explicitly; attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.adaptor_email_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptorEmailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnTag;
      Button btnTag = ViewBindings.findChildViewById(rootView, id);
      if (btnTag == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.imgSentMail;
      ImageView imgSentMail = ViewBindings.findChildViewById(rootView, id);
      if (imgSentMail == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContacted;
      TextView tvContacted = ViewBindings.findChildViewById(rootView, id);
      if (tvContacted == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdaptorEmailListBinding((RelativeLayout) rootView, btnTag, cbSelect, imgSentMail,
          rlParent, tvCategory, tvContacted, tvTitle);
    }
    // Reached only through a break, with id still holding the first lookup that came back null: if
    // tvCategory is absent, tvContacted and tvTitle are never searched and the message names
    // tvCategory's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
