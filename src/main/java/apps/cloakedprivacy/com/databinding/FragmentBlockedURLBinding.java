/*
 * Binds the search screen views of the fragment_blocked_u_r_l layout to typed fields. Inflate
 * creates the layout and passes its root to bind. Bind looks up each child by id, throws on the
 * first required view that is absent, and builds the binding through the private constructor. Two
 * scroll containers are optional, so their fields may be null and callers must check them before
 * use. The root is kept as a plain View, so bind applies no cast to it.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.LockableScrollView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentBlockedURLBinding implements ViewBinding {
  /**
   * Kept as View rather than a specific layout class, so bind accepts a root of any type without
   * casting.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvSearchViewBg;

  @NonNull
  public final LottieAnimationView laSearch;

  @NonNull
  public final LinearLayout linearlayoutSearchView;

  @NonNull
  public final LinearLayout llTopFiveCard;

  @NonNull
  public final LinearLayout llTopFrauds;

  @NonNull
  public final LinearLayout lllandingView;

  /**
   * Null whenever no nested_scroll view is found; bind does not treat its absence as an error.
   */
  @Nullable
  public final ScrollView nestedScroll;

  @NonNull
  public final EditText searchView;

  /**
   * Typed to the project's LockableScrollView; null when no svParent view is found, so callers
   * must check it before use.
   */
  @Nullable
  public final LockableScrollView svParent;

  @NonNull
  public final ImageView toolTipIv;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvSearch;

  /**
   * The two scroll views arrive exactly as bind found them and may be null; every other argument
   * was checked to be non-null in bind.
   */
  private FragmentBlockedURLBinding(@NonNull View rootView, @NonNull CardView cvSearchViewBg,
      @NonNull LottieAnimationView laSearch, @NonNull LinearLayout linearlayoutSearchView,
      @NonNull LinearLayout llTopFiveCard, @NonNull LinearLayout llTopFrauds,
      @NonNull LinearLayout lllandingView, @Nullable ScrollView nestedScroll,
      @NonNull EditText searchView, @Nullable LockableScrollView svParent,
      @NonNull ImageView toolTipIv, @NonNull ConstraintLayout topBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cvSearchViewBg = cvSearchViewBg;
    this.laSearch = laSearch;
    this.linearlayoutSearchView = linearlayoutSearchView;
    this.llTopFiveCard = llTopFiveCard;
    this.llTopFrauds = llTopFrauds;
    this.lllandingView = lllandingView;
    this.nestedScroll = nestedScroll;
    this.searchView = searchView;
    this.svParent = svParent;
    this.toolTipIv = toolTipIv;
    this.topBar = topBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedURLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedURLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself. Attaching, when
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blocked_u_r_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A found view whose class differs from its field's type fails with a ClassCastException at its
   * assignment.
   */
  @NonNull
  public static FragmentBlockedURLBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; nestedScroll and svParent may be absent.
    int id;
    missingId: {
      id = R.id.cvSearchViewBg;
      CardView cvSearchViewBg = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchViewBg == null) {
        break missingId;
      }

      id = R.id.la_search;
      LottieAnimationView laSearch = ViewBindings.findChildViewById(rootView, id);
      if (laSearch == null) {
        break missingId;
      }

      id = R.id.linearlayout_search_view;
      LinearLayout linearlayoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSearchView == null) {
        break missingId;
      }

      id = R.id.llTopFiveCard;
      LinearLayout llTopFiveCard = ViewBindings.findChildViewById(rootView, id);
      if (llTopFiveCard == null) {
        break missingId;
      }

      id = R.id.llTopFrauds;
      LinearLayout llTopFrauds = ViewBindings.findChildViewById(rootView, id);
      if (llTopFrauds == null) {
        break missingId;
      }

      id = R.id.lllandingView;
      LinearLayout lllandingView = ViewBindings.findChildViewById(rootView, id);
      if (lllandingView == null) {
        break missingId;
      }

      // There is no null check here: a missing nested_scroll leaves the local null and the lookups
      // go on.
      id = R.id.nested_scroll;
      ScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);

      // Id is reassigned before each required lookup, so a later failure never reports the id of
      // an optional view.
      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.svParent;
      LockableScrollView svParent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tool_tip_iv;
      ImageView toolTipIv = ViewBindings.findChildViewById(rootView, id);
      if (toolTipIv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten required views were found; the two optional ones are passed on
      // as found, null or not.
      return new FragmentBlockedURLBinding(rootView, cvSearchViewBg, laSearch,
          linearlayoutSearchView, llTopFiveCard, llTopFrauds, lllandingView, nestedScroll,
          searchView, svParent, toolTipIv, topBar, tvSearch);
    }
    // Example: if tool_tip_iv is absent, id equals R.id.tool_tip_iv, and the message ends with the
    // full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
