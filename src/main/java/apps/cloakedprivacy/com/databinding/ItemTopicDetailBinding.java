/*
 * Binds the item_topic_detail layout, a LinearLayout root holding six children found by id: one
 * ImageView, two TextViews and three views typed only as View. Both inflate overloads funnel into
 * bind, which searches for the six ids one after another. It builds the object through the private
 * constructor only when all six are present. The fields are public and final, so holders read them
 * directly and they never change after binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class ItemTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircleProgressAdapterChooseLesson;

  @NonNull
  public final TextView tvQuesTypeAdapterChooseLesson;

  @NonNull
  public final TextView tvQuestionAdapterChooseLesson;

  /**
   * Declared as plain View, so any view type under view_progress_adapter_choose_lesson satisfies
   * bind. Callers that need type-specific methods have to cast.
   */
  @NonNull
  public final View viewProgressAdapterChooseLesson;

  @NonNull
  public final View viewProgressTopAdapterChooseLesson;

  @NonNull
  public final View viewSafeAreaAdapterChooseLesson;

  private ItemTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCircleProgressAdapterChooseLesson,
      @NonNull TextView tvQuesTypeAdapterChooseLesson,
      @NonNull TextView tvQuestionAdapterChooseLesson,
      @NonNull View viewProgressAdapterChooseLesson,
      @NonNull View viewProgressTopAdapterChooseLesson,
      @NonNull View viewSafeAreaAdapterChooseLesson) {
    this.rootView = rootView;
    this.ivCircleProgressAdapterChooseLesson = ivCircleProgressAdapterChooseLesson;
    this.tvQuesTypeAdapterChooseLesson = tvQuesTypeAdapterChooseLesson;
    this.tvQuestionAdapterChooseLesson = tvQuestionAdapterChooseLesson;
    this.viewProgressAdapterChooseLesson = viewProgressAdapterChooseLesson;
    this.viewProgressTopAdapterChooseLesson = viewProgressTopAdapterChooseLesson;
    this.viewSafeAreaAdapterChooseLesson = viewSafeAreaAdapterChooseLesson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached with no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; the addView below attaches instead. This
    // keeps root as the layout's own LinearLayout for bind.
    View root = inflater.inflate(R.layout.item_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups follow the field order, and id is reassigned before each. If only
    // view_safe_area_adapter_choose_lesson is missing, the first five succeed, the sixth returns
    // null, and the message names that last id.
    missingId: {
      id = R.id.iv_circle_progress_adapter_choose_lesson;
      // Because this field is an ImageView, the lookup's result is cast on assignment. A different
      // view type under this id therefore throws ClassCastException rather than reaching the
      // missing-id path.
      ImageView ivCircleProgressAdapterChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleProgressAdapterChooseLesson == null) {
        break missingId;
      }

      id = R.id.tv_ques_type_adapter_choose_lesson;
      TextView tvQuesTypeAdapterChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTypeAdapterChooseLesson == null) {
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

      id = R.id.view_safe_area_adapter_choose_lesson;
      View viewSafeAreaAdapterChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeAreaAdapterChooseLesson == null) {
        break missingId;
      }

      return new ItemTopicDetailBinding((LinearLayout) rootView, ivCircleProgressAdapterChooseLesson,
          tvQuesTypeAdapterChooseLesson, tvQuestionAdapterChooseLesson,
          viewProgressAdapterChooseLesson, viewProgressTopAdapterChooseLesson,
          viewSafeAreaAdapterChooseLesson);
    }
    // Reached only through a break, so id always holds the id that failed, and getResourceName
    // converts it to its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
