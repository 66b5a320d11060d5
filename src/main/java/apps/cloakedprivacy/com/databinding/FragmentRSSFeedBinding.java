/*
 * Holds typed references to the four required children of the fragment_r_s_s_feed layout, whose
 * root is a RelativeLayout. The two inflate forms build the tree and then call bind. bind looks up
 * each child by ID and builds the object only when all four are present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class FragmentRSSFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final EditText searchViewRssFeed;

  /**
   * Unlike the RelativeLayout of the same ID in FragmentPrivacyHubBinding, this layout's top_bar
   * is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topBar;

  private FragmentRSSFeedBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvFeed, @NonNull EditText searchViewRssFeed,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.rvFeed = rvFeed;
    this.searchViewRssFeed = searchViewRssFeed;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRSSFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRSSFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_r_s_s_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRSSFeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // If, say, rv_feed is missing, llFilter is found, id is left at R.id.rv_feed, and the break
    // skips the return.
    missingId: {
      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_feed;
      RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.searchViewRssFeed;
      EditText searchViewRssFeed = ViewBindings.findChildViewById(rootView, id);
      if (searchViewRssFeed == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentRSSFeedBinding((RelativeLayout) rootView, llFilter, rvFeed,
          searchViewRssFeed, topBar);
    }
    // Resolves the last attempted ID into its resource name, so the exception identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
