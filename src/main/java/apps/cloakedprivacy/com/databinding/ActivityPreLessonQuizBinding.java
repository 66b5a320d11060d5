/*
 * Gives typed access to the four views of the activity_pre_lesson_quiz layout: a RecyclerView, two
 * TextViews and a plain View, all under a RelativeLayout root. Both inflate overloads funnel into
 * bind, which also accepts a view the caller inflated elsewhere. A binding exists only once every
 * required child has been found.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class ActivityPreLessonQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvActivityPreLessonQuiz;

  @NonNull
  public final TextView tvQuestionActivityPreLessonQuiz;

  @NonNull
  public final TextView tvQuestionCountActivityPreLessonQuiz;

  /**
   * Held as a bare View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View viewDisablerActivityPreLesson;

  private ActivityPreLessonQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvActivityPreLessonQuiz,
      @NonNull TextView tvQuestionActivityPreLessonQuiz,
      @NonNull TextView tvQuestionCountActivityPreLessonQuiz,
      @NonNull View viewDisablerActivityPreLesson) {
    this.rootView = rootView;
    this.rvActivityPreLessonQuiz = rvActivityPreLessonQuiz;
    this.tvQuestionActivityPreLessonQuiz = tvQuestionActivityPreLessonQuiz;
    this.tvQuestionCountActivityPreLessonQuiz = tvQuestionCountActivityPreLessonQuiz;
    this.viewDisablerActivityPreLesson = viewDisablerActivityPreLesson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreLessonQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no LayoutParams from its XML layout attributes until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreLessonQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pre_lesson_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreLessonQuizBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. When a lookup returns null, the labeled break
    // skips the constructor and id then names the missing view. For example, a layout lacking
    // tv_question_count_activity_pre_lesson_quiz passes the first two checks and fails on the
    // third.
    int id;
    missingId: {
      id = R.id.rv_activity_pre_lesson_quiz;
      RecyclerView rvActivityPreLessonQuiz = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityPreLessonQuiz == null) {
        break missingId;
      }

      id = R.id.tv_question_activity_pre_lesson_quiz;
      TextView tvQuestionActivityPreLessonQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionActivityPreLessonQuiz == null) {
        break missingId;
      }

      id = R.id.tv_question_count_activity_pre_lesson_quiz;
      TextView tvQuestionCountActivityPreLessonQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCountActivityPreLessonQuiz == null) {
        break missingId;
      }

      id = R.id.view_disabler_activity_pre_lesson;
      View viewDisablerActivityPreLesson = ViewBindings.findChildViewById(rootView, id);
      if (viewDisablerActivityPreLesson == null) {
        break missingId;
      }

      // Casting assumes the root is a RelativeLayout, matching the field type; any other root
      // throws ClassCastException here.
      return new ActivityPreLessonQuizBinding((RelativeLayout) rootView, rvActivityPreLessonQuiz,
          tvQuestionActivityPreLessonQuiz, tvQuestionCountActivityPreLessonQuiz,
          viewDisablerActivityPreLesson);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
