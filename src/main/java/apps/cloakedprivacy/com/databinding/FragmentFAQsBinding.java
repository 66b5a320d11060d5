/*
 * Binds the fragment_f_a_qs layout, exposing its RecyclerView and top bar ConstraintLayout beside
 * the LinearLayout root. inflate builds the tree, attaches it by hand if asked, then hands it to
 * bind. bind looks up rv_faqs before top_bar and throws a NullPointerException naming the first
 * one that is absent.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class FragmentFAQsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentFAQsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFaqs,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.rvFaqs = rvFaqs;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFAQsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFAQsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never lets the inflater attach; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_f_a_qs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFAQsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.rv_faqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentFAQsBinding((LinearLayout) rootView, rvFaqs, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
