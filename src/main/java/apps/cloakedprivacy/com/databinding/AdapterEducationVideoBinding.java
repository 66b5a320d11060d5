/*
 * Binds the adapter_education_video layout, rooted in a ConstraintLayout, to typed fields for an
 * ImageView, a LottieAnimationView, a RelativeLayout and two TextViews. inflate creates the view
 * tree and passes it to bind, which resolves each child by ID in a fixed order and fails fast on
 * the first one that is absent. The resulting object only holds references and adds no state of
 * its own.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AdapterEducationVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBlockedUrl;

  /**
   * The layout element with this ID must be a LottieAnimationView or a subclass; otherwise the
   * generic lookup in bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final LottieAnimationView ivCompletedMedal;

  @NonNull
  public final RelativeLayout llMainAdapterChooseTopic;

  @NonNull
  public final TextView tvCompletedPercent;

  @NonNull
  public final TextView tvTitleAdapterChooseTopic;

  private AdapterEducationVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBlockedUrl, @NonNull LottieAnimationView ivCompletedMedal,
      @NonNull RelativeLayout llMainAdapterChooseTopic, @NonNull TextView tvCompletedPercent,
      @NonNull TextView tvTitleAdapterChooseTopic) {
    this.rootView = rootView;
    this.arrowBlockedUrl = arrowBlockedUrl;
    this.ivCompletedMedal = ivCompletedMedal;
    this.llMainAdapterChooseTopic = llMainAdapterChooseTopic;
    this.tvCompletedPercent = tvCompletedPercent;
    this.tvTitleAdapterChooseTopic = tvTitleAdapterChooseTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEducationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEducationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it.
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_education_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEducationVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a throw after every lookup: each failed lookup breaks out with id
    // set to the view just searched. For example, a layout lacking iv_completed_medal leaves id
    // equal to R.id.iv_completed_medal even though arrow_blocked_url was found.
    missingId: {
      id = R.id.arrow_blocked_url;
      ImageView arrowBlockedUrl = ViewBindings.findChildViewById(rootView, id);
      if (arrowBlockedUrl == null) {
        break missingId;
      }

      id = R.id.iv_completed_medal;
      LottieAnimationView ivCompletedMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedMedal == null) {
        break missingId;
      }

      id = R.id.ll_main_adapter_choose_topic;
      RelativeLayout llMainAdapterChooseTopic = ViewBindings.findChildViewById(rootView, id);
      if (llMainAdapterChooseTopic == null) {
        break missingId;
      }

      id = R.id.tv_completed_percent;
      TextView tvCompletedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedPercent == null) {
        break missingId;
      }

      id = R.id.tv_title_adapter_choose_topic;
      TextView tvTitleAdapterChooseTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdapterChooseTopic == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterEducationVideoBinding((ConstraintLayout) rootView, arrowBlockedUrl,
          ivCompletedMedal, llMainAdapterChooseTopic, tvCompletedPercent, tvTitleAdapterChooseTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
