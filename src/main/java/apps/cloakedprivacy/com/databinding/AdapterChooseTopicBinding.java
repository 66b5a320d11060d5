/*
 * Wraps the view tree inflated from adapter_choose_topic, rooted at a LinearLayout, and exposes
 * seven descendants: two ImageViews, a LottieAnimationView, a RelativeLayout and three TextViews.
 * Both inflate overloads end in bind, which looks up each id in a fixed order under the root and
 * constructs the binding only when all seven resolve. A missing id becomes a NullPointerException
 * naming that id. As a result, a layout edit that drops one of these views fails at bind time
 * rather than on later use.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AdapterChooseTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAction;

  /**
   * Uses the same field name and id, iv_completed_medal, as the lesson binding, but the view is
   * resolved inside this layout's own tree.
   */
  @NonNull
  public final LottieAnimationView ivCompletedMedal;

  @NonNull
  public final ImageView ivMainAdapterChooseTopic;

  /**
   * Typed as RelativeLayout. The generic lookup result is cast on assignment, so a different
   * widget type under this id throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout llMainAdapterChooseTopic;

  @NonNull
  public final TextView tvCompletedPercent;

  @NonNull
  public final TextView tvTitleAdapterChooseTopic;

  @NonNull
  public final TextView tvTopicTitle;

  private AdapterChooseTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAction,
      @NonNull LottieAnimationView ivCompletedMedal,
      @NonNull ImageView ivMainAdapterChooseTopic,
      @NonNull RelativeLayout llMainAdapterChooseTopic,
      @NonNull TextView tvCompletedPercent,
      @NonNull TextView tvTitleAdapterChooseTopic,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.ivCompletedMedal = ivCompletedMedal;
    this.ivMainAdapterChooseTopic = ivMainAdapterChooseTopic;
    this.llMainAdapterChooseTopic = llMainAdapterChooseTopic;
    this.tvCompletedPercent = tvCompletedPercent;
    this.tvTitleAdapterChooseTopic = tvTitleAdapterChooseTopic;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching happens here explicitly. A
    // null parent with attachToParent true throws at parent.addView.
    View root = inflater.inflate(R.layout.adapter_choose_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it naming the first absent view. For
    // example, if tvTopicTitle is missing after six successful lookups, the error reports
    // tvTopicTitle and the six views already found are discarded.
    missingId: {
      id = R.id.imgAction;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.iv_completed_medal;
      LottieAnimationView ivCompletedMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedMedal == null) {
        break missingId;
      }

      id = R.id.iv_main_adapter_choose_topic;
      ImageView ivMainAdapterChooseTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAdapterChooseTopic == null) {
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

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new AdapterChooseTopicBinding((LinearLayout) rootView, imgAction, ivCompletedMedal,
          ivMainAdapterChooseTopic, llMainAdapterChooseTopic, tvCompletedPercent,
          tvTitleAdapterChooseTopic, tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
