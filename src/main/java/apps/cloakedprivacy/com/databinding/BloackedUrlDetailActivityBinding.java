/*
 * Collects the eighteen child views of the bloacked_url_detail_activity layout, from the top bar
 * and search box to the helpful yes/no icons and suggestion area, into one object with typed
 * public fields beneath a LinearLayout root. inflate creates the view tree and passes its root to
 * bind; bind resolves every child by id in declaration order and builds the object only if none is
 * missing, otherwise it throws naming the first absent id. Once constructed the object never
 * changes, since all fields are final and set once by the private constructor.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class BloackedUrlDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSearchViewBg;

  @NonNull
  public final ImageView imgSourceIcon;

  @NonNull
  public final ImageView ivHelpfulNo;

  @NonNull
  public final ImageView ivHelpfulYes;

  @NonNull
  public final ConstraintLayout layoutSuggestion;

  @NonNull
  public final LinearLayout linearlayoutSearchView;

  @NonNull
  public final LinearLayout llBlockedWebSiteData;

  /**
   * Typed as EditText, so callers use EditText and TextView methods on it.
   */
  @NonNull
  public final EditText searchView;

  @NonNull
  public final ImageView shieldIcon;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvBlockSiteName;

  @NonNull
  public final TextView tvBlockedWebCategory;

  @NonNull
  public final TextView tvHelpful;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSuggestions;

  @NonNull
  public final TextView tvUrlNotBlocked;

  @NonNull
  public final TextView tvWebsiteName;

  /**
   * Declared as a plain View, so the lookup for R.id.view accepts an element of any view type in
   * the layout.
   */
  @NonNull
  public final View view;

  /**
   * Private and only called by bind, with arguments in the same order as the lookups; every one
   * has already been checked for null.
   */
  private BloackedUrlDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSearchViewBg, @NonNull ImageView imgSourceIcon,
      @NonNull ImageView ivHelpfulNo, @NonNull ImageView ivHelpfulYes,
      @NonNull ConstraintLayout layoutSuggestion, @NonNull LinearLayout linearlayoutSearchView,
      @NonNull LinearLayout llBlockedWebSiteData, @NonNull EditText searchView,
      @NonNull ImageView shieldIcon, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvBlockSiteName, @NonNull TextView tvBlockedWebCategory,
      @NonNull TextView tvHelpful, @NonNull TextView tvSearch, @NonNull TextView tvSuggestions,
      @NonNull TextView tvUrlNotBlocked, @NonNull TextView tvWebsiteName, @NonNull View view) {
    this.rootView = rootView;
    this.cvSearchViewBg = cvSearchViewBg;
    this.imgSourceIcon = imgSourceIcon;
    this.ivHelpfulNo = ivHelpfulNo;
    this.ivHelpfulYes = ivHelpfulYes;
    this.layoutSuggestion = layoutSuggestion;
    this.linearlayoutSearchView = linearlayoutSearchView;
    this.llBlockedWebSiteData = llBlockedWebSiteData;
    this.searchView = searchView;
    this.shieldIcon = shieldIcon;
    this.topBar = topBar;
    this.tvBlockSiteName = tvBlockSiteName;
    this.tvBlockedWebCategory = tvBlockedWebCategory;
    this.tvHelpful = tvHelpful;
    this.tvSearch = tvSearch;
    this.tvSuggestions = tvSuggestions;
    this.tvUrlNotBlocked = tvUrlNotBlocked;
    this.tvWebsiteName = tvWebsiteName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost view; every other field refers to a view found beneath it by bind.
    return rootView;
  }

  @NonNull
  public static BloackedUrlDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's layout_ attributes are not converted into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloackedUrlDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching, attachToRoot stays false so the inflater returns the layout's own root
    // rather than parent; attaching is then done by addView below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bloacked_url_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloackedUrlDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // First lookup; if even this fails, id is R.id.cvSearchViewBg at the throw.
      id = R.id.cvSearchViewBg;
      CardView cvSearchViewBg = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchViewBg == null) {
        break missingId;
      }

      id = R.id.imgSourceIcon;
      ImageView imgSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceIcon == null) {
        break missingId;
      }

      // Ids in snake_case map to camelCase locals and fields, so R.id.iv_helpful_no fills
      // ivHelpfulNo; search by the id form when tracing the layout.
      id = R.id.iv_helpful_no;
      ImageView ivHelpfulNo = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpfulNo == null) {
        break missingId;
      }

      id = R.id.iv_helpful_yes;
      ImageView ivHelpfulYes = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpfulYes == null) {
        break missingId;
      }

      id = R.id.layout_suggestion;
      ConstraintLayout layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      id = R.id.linearlayout_search_view;
      LinearLayout linearlayoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSearchView == null) {
        break missingId;
      }

      id = R.id.llBlockedWebSiteData;
      LinearLayout llBlockedWebSiteData = ViewBindings.findChildViewById(rootView, id);
      if (llBlockedWebSiteData == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shield_icon;
      ImageView shieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (shieldIcon == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBlockSiteName;
      TextView tvBlockSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockSiteName == null) {
        break missingId;
      }

      id = R.id.tvBlockedWebCategory;
      TextView tvBlockedWebCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedWebCategory == null) {
        break missingId;
      }

      id = R.id.tv_helpful;
      TextView tvHelpful = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpful == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The id is spelled tv_Suggestions with a capital S, unlike the other snake_case ids here.
      id = R.id.tv_Suggestions;
      TextView tvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_url_not_blocked;
      TextView tvUrlNotBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlNotBlocked == null) {
        break missingId;
      }

      id = R.id.tv_website_name;
      TextView tvWebsiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteName == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor means all eighteen ids were found under rootView.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the cast throws ClassCastException
      // unless the layout's root element is a LinearLayout.
      return new BloackedUrlDetailActivityBinding((LinearLayout) rootView, cvSearchViewBg,
          imgSourceIcon, ivHelpfulNo, ivHelpfulYes, layoutSuggestion, linearlayoutSearchView,
          llBlockedWebSiteData, searchView, shieldIcon, topBar, tvBlockSiteName,
          tvBlockedWebCategory, tvHelpful, tvSearch, tvSuggestions, tvUrlNotBlocked,
          tvWebsiteName, view);
    }
    // Reached only via break. Because lookups run in a fixed order, a layout missing both
    // shield_icon and tv_helpful reports only shield_icon; tv_helpful is reported only once
    // shield_icon is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
