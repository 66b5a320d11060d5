/*
 * Wraps the view tree inflated from adapter_choose_lesson, which has a ConstraintLayout root, and
 * exposes seven descendants as public final fields: an ImageView, a LottieAnimationView, a
 * TextView and four plain Views. Both inflate overloads end in bind, which resolves the ids one by
 * one and builds the binding only when every one is present. Otherwise bind throws, naming the
 * first missing id. Instances hold no state beyond these references, so a caller can keep one
 * binding per inflated view and reach its children without further lookups.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AdapterChooseLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircleProgressAdapterChooseLesson;

  /**
   * LottieAnimationView comes from the Lottie library, so that dependency must be on the classpath
   * for this class to compile.
   */
  @NonNull
  public final LottieAnimationView ivCompletedMedal;

  @NonNull
  public final TextView tvQuestionAdapterChooseLesson;

  /**
   * Typed as plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View viewProgressAdapterChooseLesson;

  @NonNull
  public final View viewProgressTopAdapterChooseLesson;

  /**
   * Separate from viewProgressTopAdapterChooseLesson and bound from its own id,
   * view_progress_top_adapter_choose_lesson1.
   */
  @NonNull
  public final View viewProgressTopAdapterChooseLesson1;

  @NonNull
  public final View viewSafeAreaAdapterChooseLesson;

  private AdapterChooseLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircleProgressAdapterChooseLesson,
      @NonNull LottieAnimationView ivCompletedMedal,
      @NonNull TextView tvQuestionAdapterChooseLesson,
      @NonNull View viewProgressAdapterChooseLesson,
      @NonNull View viewProgressTopAdapterChooseLesson,
      @NonNull View viewProgressTopAdapterChooseLesson1,
      @NonNull View viewSafeAreaAdapterChooseLesson) {
    this.rootView = rootView;
    this.ivCircleProgressAdapterChooseLesson = ivCircleProgressAdapterChooseLesson;
    this.ivCompletedMedal = ivCompletedMedal;
    this.tvQuestionAdapterChooseLesson = tvQuestionAdapterChooseLesson;
    this.viewProgressAdapterChooseLesson = viewProgressAdapterChooseLesson;
    this.viewProgressTopAdapterChooseLesson = viewProgressTopAdapterChooseLesson;
    this.viewProgressTopAdapterChooseLesson1 = viewProgressTopAdapterChooseLesson1;
    this.viewSafeAreaAdapterChooseLesson = viewSafeAreaAdapterChooseLesson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params. Attaching is
    // done explicitly below, and a null parent with attachToParent true fails at parent.addView.
    View root = inflater.inflate(R.layout.adapter_choose_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in declaration order, and the first null breaks out with id still
    // holding that view's id. If both iv_completed_medal and tv_question_adapter_choose_lesson are
    // missing, only iv_completed_medal is reported.
    missingId: {
      id = R.id.iv_circle_progress_adapter_choose_lesson;
      ImageView ivCircleProgressAdapterChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleProgressAdapterChooseLesson == null) {
        break missingId;
      }

      id = R.id.iv_completed_medal;
      LottieAnimationView ivCompletedMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedMedal == null) {
        break missingId;
      }

      id = R.id.tv_question_adapter_choose_lesson;
      TextView tvQuestionAdapterChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAdapterChooseLesson == null) {
        break missingId;
      }

      id = R.id.view_progress_adapter_choose_lesson;
      View viewProgressAdapterChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressAdapterChooseLesson == null) {
        break missingId;
      }

      id = R.id.view_progress_top_adapter_choose_lesson;
      View viewProgressTopAdapterChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressTopAdapterChooseLesson == null) {
        break missingId;
      }

      id = R.id.view_progress_top_adapter_choose_lesson1;
      View viewProgressTopAdapterChooseLesson1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressTopAdapterChooseLesson1 == null) {
        break missingId;
      }

      id = R.id.view_safe_area_adapter_choose_lesson;
      View viewSafeAreaAdapterChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeAreaAdapterChooseLesson == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new AdapterChooseLessonBinding((ConstraintLayout) rootView,
          ivCircleProgressAdapterChooseLesson, ivCompletedMedal, tvQuestionAdapterChooseLesson,
          viewProgressAdapterChooseLesson, viewProgressTopAdapterChooseLesson,
          viewProgressTopAdapterChooseLesson1, viewSafeAreaAdapterChooseLesson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than a resource exception, so callers see a missing view
    // as a null failure carrying the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
