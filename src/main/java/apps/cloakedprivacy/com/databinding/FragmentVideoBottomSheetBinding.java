/*
 * Binds the fragment_video_bottom_sheet layout and exposes its LinearLayout root, two
 * MaterialCardView children and two YouTubePlayerView children as final fields. Instances come
 * only from bind, reached directly or through the inflate overloads. bind either finds all four
 * views or throws, so no field is ever null.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

import com.google.android.material.card.MaterialCardView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentVideoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvVideo1;

  @NonNull
  public final MaterialCardView cvVideo11;

  @NonNull
  public final YouTubePlayerView playerView;

  @NonNull
  public final YouTubePlayerView playerView1;

  private FragmentVideoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvVideo1, @NonNull MaterialCardView cvVideo11,
      @NonNull YouTubePlayerView playerView, @NonNull YouTubePlayerView playerView1) {
    this.rootView = rootView;
    this.cvVideo1 = cvVideo1;
    this.cvVideo11 = cvVideo11;
    this.playerView = playerView;
    this.playerView1 = playerView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cvVideo1, cvVideo11, player_view, player_view1, and each one
    // overwrites id before searching. After a break, id is therefore the first id not found, and
    // the later views are never searched.
    missingId: {
      id = R.id.cvVideo1;
      MaterialCardView cvVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo1 == null) {
        break missingId;
      }

      id = R.id.cvVideo11;
      MaterialCardView cvVideo11 = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo11 == null) {
        break missingId;
      }

      id = R.id.player_view;
      YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.player_view1;
      YouTubePlayerView playerView1 = ViewBindings.findChildViewById(rootView, id);
      if (playerView1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with ClassCastException rather than in the lookups above.
      return new FragmentVideoBottomSheetBinding((LinearLayout) rootView, cvVideo1, cvVideo11,
          playerView, playerView1);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
