/*
 * Binds the views of the fragment_all_plan layout to typed fields so callers can reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. Bind finds each of the 22 child views by id, stops on the first one that is absent, and
 * passes them all to the private constructor. Every reference the object holds is final, so one
 * instance stays tied to the view tree it was built from. A new tree needs a fresh inflate or
 * bind.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class FragmentAllPlanBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the view it receives to
   * that class; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView essential;

  @NonNull
  public final ImageView ivEssential;

  @NonNull
  public final ImageView ivPlatinum;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivSecure;

  @NonNull
  public final ImageView ivTickEssential;

  @NonNull
  public final ImageView ivTickPlatinum;

  @NonNull
  public final ImageView ivTickSecure;

  @NonNull
  public final LinearLayout layoutEssential;

  @NonNull
  public final LinearLayout layoutPlatinum;

  /**
   * Unlike the other layout_ views this one is a ConstraintLayout. The declared type must match
   * the view's class in the layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final LinearLayout layoutSecure;

  @NonNull
  public final LinearLayout linearlayoutEssential;

  @NonNull
  public final LinearLayout linearlayoutPlatinum;

  @NonNull
  public final LinearLayout linearlayoutSecure;

  @NonNull
  public final TextView platinum;

  @NonNull
  public final TextView secure;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvSubscribeEssential;

  @NonNull
  public final TextView tvSubscribePlatinum;

  @NonNull
  public final TextView tvSubscribeSecure;

  private FragmentAllPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView essential,
      @NonNull ImageView ivEssential, @NonNull ImageView ivPlatinum,
      @NonNull ImageView ivPremium, @NonNull ImageView ivSecure,
      @NonNull ImageView ivTickEssential, @NonNull ImageView ivTickPlatinum,
      @NonNull ImageView ivTickSecure, @NonNull LinearLayout layoutEssential,
      @NonNull LinearLayout layoutPlatinum, @NonNull ConstraintLayout layoutPremium,
      @NonNull LinearLayout layoutSecure, @NonNull LinearLayout linearlayoutEssential,
      @NonNull LinearLayout linearlayoutPlatinum, @NonNull LinearLayout linearlayoutSecure,
      @NonNull TextView platinum, @NonNull TextView secure, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvPremium, @NonNull TextView tvSubscribeEssential,
      @NonNull TextView tvSubscribePlatinum, @NonNull TextView tvSubscribeSecure) {
    this.rootView = rootView;
    this.essential = essential;
    this.ivEssential = ivEssential;
    this.ivPlatinum = ivPlatinum;
    this.ivPremium = ivPremium;
    this.ivSecure = ivSecure;
    this.ivTickEssential = ivTickEssential;
    this.ivTickPlatinum = ivTickPlatinum;
    this.ivTickSecure = ivTickSecure;
    this.layoutEssential = layoutEssential;
    this.layoutPlatinum = layoutPlatinum;
    this.layoutPremium = layoutPremium;
    this.layoutSecure = layoutSecure;
    this.linearlayoutEssential = linearlayoutEssential;
    this.linearlayoutPlatinum = linearlayoutPlatinum;
    this.linearlayoutSecure = linearlayoutSecure;
    this.platinum = platinum;
    this.secure = secure;
    this.topBar = topBar;
    this.tvPremium = tvPremium;
    this.tvSubscribeEssential = tvSubscribeEssential;
    this.tvSubscribePlatinum = tvSubscribePlatinum;
    this.tvSubscribeSecure = tvSubscribeSecure;
  }

  /**
   * Returns the root bind received, narrowed to LinearLayout so callers get that type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a container and stays detached;
   * the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentAllPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_all_plan, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a non-null parent is required whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns a partial binding: an absent view ends in a NullPointerException naming its id,
   * and a found view of the wrong class ends in a ClassCastException.
   */
  @NonNull
  public static FragmentAllPlanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw; at that point id holds the id of the lookup that failed.
    missingId: {
      id = R.id.essential;
      TextView essential = ViewBindings.findChildViewById(rootView, id);
      if (essential == null) {
        break missingId;
      }

      id = R.id.iv_essential;
      ImageView ivEssential = ViewBindings.findChildViewById(rootView, id);
      if (ivEssential == null) {
        break missingId;
      }

      id = R.id.iv_platinum;
      ImageView ivPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinum == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.iv_secure;
      ImageView ivSecure = ViewBindings.findChildViewById(rootView, id);
      if (ivSecure == null) {
        break missingId;
      }

      id = R.id.iv_tick_essential;
      ImageView ivTickEssential = ViewBindings.findChildViewById(rootView, id);
      if (ivTickEssential == null) {
        break missingId;
      }

      id = R.id.iv_tick_platinum;
      ImageView ivTickPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivTickPlatinum == null) {
        break missingId;
      }

      id = R.id.iv_tick_secure;
      ImageView ivTickSecure = ViewBindings.findChildViewById(rootView, id);
      if (ivTickSecure == null) {
        break missingId;
      }

      id = R.id.layout_essential;
      LinearLayout layoutEssential = ViewBindings.findChildViewById(rootView, id);
      if (layoutEssential == null) {
        break missingId;
      }

      id = R.id.layout_platinum;
      LinearLayout layoutPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlatinum == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_secure;
      LinearLayout layoutSecure = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecure == null) {
        break missingId;
      }

      id = R.id.linearlayout_essential;
      LinearLayout linearlayoutEssential = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutEssential == null) {
        break missingId;
      }

      id = R.id.linearlayout_platinum;
      LinearLayout linearlayoutPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutPlatinum == null) {
        break missingId;
      }

      id = R.id.linearlayout_secure;
      LinearLayout linearlayoutSecure = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSecure == null) {
        break missingId;
      }

      id = R.id.platinum;
      TextView platinum = ViewBindings.findChildViewById(rootView, id);
      if (platinum == null) {
        break missingId;
      }

      id = R.id.secure;
      TextView secure = ViewBindings.findChildViewById(rootView, id);
      if (secure == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_essential;
      TextView tvSubscribeEssential = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeEssential == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_platinum;
      TextView tvSubscribePlatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribePlatinum == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_secure;
      TextView tvSubscribeSecure = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeSecure == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentAllPlanBinding((LinearLayout) rootView, essential, ivEssential, ivPlatinum,
          ivPremium, ivSecure, ivTickEssential, ivTickPlatinum, ivTickSecure, layoutEssential,
          layoutPlatinum, layoutPremium, layoutSecure, linearlayoutEssential, linearlayoutPlatinum,
          linearlayoutSecure, platinum, secure, topBar, tvPremium, tvSubscribeEssential,
          tvSubscribePlatinum, tvSubscribeSecure);
    }
    // Example: if iv_tick_platinum is absent, id equals R.id.iv_tick_platinum here.
    // getResourceName turns it into its full package:type/entry name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
