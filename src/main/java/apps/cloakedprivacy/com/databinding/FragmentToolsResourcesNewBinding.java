/*
 * Gives typed access to the fragment_tools_resources_new layout: its LinearLayout root, the
 * carousel list rv_resources and the top_bar container. Both inflate overloads end in bind. bind
 * resolves every child once and fails fast, so a constructed instance always holds non-null
 * references.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

public final class FragmentToolsResourcesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarouselRecyclerview rvResources;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentToolsResourcesNewBinding(@NonNull LinearLayout rootView,
      @NonNull CarouselRecyclerview rvResources, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.rvResources = rvResources;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsResourcesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsResourcesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand. That way bind always
    // gets the layout's own root, whereas inflating with attach true would return the parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tools_resources_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsResourcesNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so breaking out reports the first missing view. For example, if
    // rv_resources is found but top_bar is not, the message names top_bar.
    missingId: {
      id = R.id.rv_resources;
      CarouselRecyclerview rvResources = ViewBindings.findChildViewById(rootView, id);
      if (rvResources == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentToolsResourcesNewBinding((LinearLayout) rootView, rvResources, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
