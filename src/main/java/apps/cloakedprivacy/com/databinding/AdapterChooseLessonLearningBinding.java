/*
 * Wraps the view tree inflated from adapter_choose_lesson_learning, whose root is a CardView, and
 * exposes a LinearLayout, a Button nested within it, an ImageView and two TextViews. The inflate
 * overloads delegate to bind, which resolves each id in order and throws on the first one it
 * cannot find. Unlike the other lookups, the Button is searched for beneath the LinearLayout
 * rather than beneath the root.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class AdapterChooseLessonLearningBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The LinearLayout found under btn_start_choose_lesson_learning; it also serves as the search
   * root for btnStartChooseLessonLearning1.
   */
  @NonNull
  public final LinearLayout btnStartChooseLessonLearning;

  /**
   * Found inside btnStartChooseLessonLearning under the same id value as that layout.
   */
  @NonNull
  public final Button btnStartChooseLessonLearning1;

  @NonNull
  public final ImageView ivIconChooseLessonLearning;

  @NonNull
  public final TextView tvTitleChooseLessonLearning;

  @NonNull
  public final TextView tvTypeChooseLessonLearning;

  private AdapterChooseLessonLearningBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnStartChooseLessonLearning,
      @NonNull Button btnStartChooseLessonLearning1,
      @NonNull ImageView ivIconChooseLessonLearning, @NonNull TextView tvTitleChooseLessonLearning,
      @NonNull TextView tvTypeChooseLessonLearning) {
    this.rootView = rootView;
    this.btnStartChooseLessonLearning = btnStartChooseLessonLearning;
    this.btnStartChooseLessonLearning1 = btnStartChooseLessonLearning1;
    this.ivIconChooseLessonLearning = ivIconChooseLessonLearning;
    this.tvTitleChooseLessonLearning = tvTitleChooseLessonLearning;
    this.tvTypeChooseLessonLearning = tvTypeChooseLessonLearning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseLessonLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves layout params unset and the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseLessonLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The next lines attach it when asked.
    View root = inflater.inflate(R.layout.adapter_choose_lesson_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseLessonLearningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any of the five checks skips construction and falls through to the throw below.
    missingId: {
      id = R.id.btn_start_choose_lesson_learning;
      LinearLayout btnStartChooseLessonLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChooseLessonLearning == null) {
        break missingId;
      }

      // id is not reassigned before this lookup, so the Button must carry the same id as the
      // enclosing LinearLayout. If the Button is not found, the exception reports
      // btn_start_choose_lesson_learning.
      Button btnStartChooseLessonLearning1 = ViewBindings.findChildViewById(btnStartChooseLessonLearning, id);
      if (btnStartChooseLessonLearning1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_choose_lesson_learning;
      ImageView ivIconChooseLessonLearning = ViewBindings.findChildViewById(rootView, id);
      if (ivIconChooseLessonLearning == null) {
        break missingId;
      }

      id = R.id.tv_title_choose_lesson_learning;
      TextView tvTitleChooseLessonLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChooseLessonLearning == null) {
        break missingId;
      }

      id = R.id.tv_type_choose_lesson_learning;
      TextView tvTypeChooseLessonLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeChooseLessonLearning == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView and throws ClassCastException otherwise.
      return new AdapterChooseLessonLearningBinding((CardView) rootView,
          btnStartChooseLessonLearning, btnStartChooseLessonLearning1, ivIconChooseLessonLearning,
          tvTitleChooseLessonLearning, tvTypeChooseLessonLearning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
