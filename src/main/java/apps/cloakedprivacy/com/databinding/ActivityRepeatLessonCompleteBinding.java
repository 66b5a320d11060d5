/*
 * Binds the activity_repeat_lesson_complete layout, giving typed access to a back-to-lesson
 * Button, a Lottie animation view and a title TextView beneath a RelativeLayout root. Callers
 * inflate through either inflate overload or hand an existing view to bind. bind fails fast with
 * the name of the first absent view rather than returning a partial binding.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityRepeatLessonCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackToLessonActivityRepeatLesson;

  /**
   * Typed as LottieAnimationView, so the animation can be driven directly from this field. A view
   * of another type under this id throws ClassCastException in bind rather than a missing-view
   * error.
   */
  @NonNull
  public final LottieAnimationView ivAnimRepeatLesson;

  @NonNull
  public final TextView tvTitleActivityRepeatLesson;

  private ActivityRepeatLessonCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackToLessonActivityRepeatLesson,
      @NonNull LottieAnimationView ivAnimRepeatLesson,
      @NonNull TextView tvTitleActivityRepeatLesson) {
    this.rootView = rootView;
    this.btnBackToLessonActivityRepeatLesson = btnBackToLessonActivityRepeatLesson;
    this.ivAnimRepeatLesson = ivAnimRepeatLesson;
    this.tvTitleActivityRepeatLesson = tvTitleActivityRepeatLesson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatLessonCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatLessonCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent: parent only informs layout params, and attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_repeat_lesson_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatLessonCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the fields: button, then animation, then title. A layout missing both
      // the animation and the title therefore reports iv_anim_repeat_lesson.
      id = R.id.btn_back_to_lesson_activity_repeat_lesson;
      Button btnBackToLessonActivityRepeatLesson = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToLessonActivityRepeatLesson == null) {
        break missingId;
      }

      id = R.id.iv_anim_repeat_lesson;
      LottieAnimationView ivAnimRepeatLesson = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimRepeatLesson == null) {
        break missingId;
      }

      id = R.id.tv_title_activity_repeat_lesson;
      TextView tvTitleActivityRepeatLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivityRepeatLesson == null) {
        break missingId;
      }

      return new ActivityRepeatLessonCompleteBinding((RelativeLayout) rootView,
          btnBackToLessonActivityRepeatLesson, ivAnimRepeatLesson, tvTitleActivityRepeatLesson);
    }
    // Example message: "Missing required view with ID:" followed by the full resource name of the
    // first id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
