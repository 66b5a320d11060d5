/*
 * Binds the activity_profile layout, rooted at a LinearLayout, to typed fields for two
 * RelativeLayout containers, a Theme1CircleImageView, a top bar RelativeLayout and its title
 * TextView. inflate loads the layout and hands the root to bind, which checks each of the five ids
 * in field order before constructing the binding.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.utils.Theme1CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final RelativeLayout cards;

  @NonNull
  public final Theme1CircleImageView ivProfile;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvTopbar;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout card,
      @NonNull RelativeLayout cards, @NonNull Theme1CircleImageView ivProfile,
      @NonNull RelativeLayout topBar, @NonNull TextView tvTopbar) {
    this.rootView = rootView;
    this.card = card;
    this.cards = cards;
    this.ivProfile = ivProfile;
    this.topBar = topBar;
    this.tvTopbar = tvTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // that parent without attaching. The manual addView afterwards does the attaching, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are probed in a fixed order: card, cards, ivProfile, top_bar, tv_topbar. Only the
      // first missing one is reported, so fixing it may reveal another on the next run.
      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cards;
      RelativeLayout cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      Theme1CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_topbar;
      TextView tvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbar == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, card, cards, ivProfile, topBar,
          tvTopbar);
    }
    // Reached only through a break, so id always refers to a view the lookup failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
