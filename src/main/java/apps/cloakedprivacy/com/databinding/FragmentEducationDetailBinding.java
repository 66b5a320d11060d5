/*
 * Binds the fragment_education_detail layout. The inflate overloads build its view tree and pass
 * it to bind, which looks up six required children under the root and only then constructs the
 * binding. A missing child stops the lookups and raises a NullPointerException naming that ID, so
 * no binding exists with a null field. The root must be a LinearLayout, because bind casts it, and
 * getRoot hands it back unchanged.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class FragmentEducationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCertActivityChooseLesson;

  /**
   * Only the reference is held here; the binding sets no adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvActivityChooseLesson;

  @NonNull
  public final TextView tvCompletedCountActivityChooseLesson;

  @NonNull
  public final TextView tvPercentageActivityChooseLesson;

  @NonNull
  public final TextView tvRelearnActivityChooseLesson;

  @NonNull
  public final TextView tvTopicChooseLesson;

  /**
   * Only bind calls this, after all six lookups succeeded, so every stored reference is non-null.
   */
  private FragmentEducationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCertActivityChooseLesson,
      @NonNull RecyclerView rvActivityChooseLesson,
      @NonNull TextView tvCompletedCountActivityChooseLesson,
      @NonNull TextView tvPercentageActivityChooseLesson,
      @NonNull TextView tvRelearnActivityChooseLesson, @NonNull TextView tvTopicChooseLesson) {
    this.rootView = rootView;
    this.rlCertActivityChooseLesson = rlCertActivityChooseLesson;
    this.rvActivityChooseLesson = rvActivityChooseLesson;
    this.tvCompletedCountActivityChooseLesson = tvCompletedCountActivityChooseLesson;
    this.tvPercentageActivityChooseLesson = tvPercentageActivityChooseLesson;
    this.tvRelearnActivityChooseLesson = tvRelearnActivityChooseLesson;
    this.tvTopicChooseLesson = tvTopicChooseLesson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by addView after inflation rather than by the inflater, so the view
   * handed to bind is the layout's own root. In that case parent must be non-null.
   */
  @NonNull
  public static FragmentEducationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_education_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order listed. With rl_cert_activity_choose_lesson and
   * tv_topic_choose_lesson both absent, the message names rl_cert_activity_choose_lesson.
   */
  @NonNull
  public static FragmentEducationDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.rl_cert_activity_choose_lesson;
      RelativeLayout rlCertActivityChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (rlCertActivityChooseLesson == null) {
        break missingId;
      }

      id = R.id.rv_activity_choose_lesson;
      RecyclerView rvActivityChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityChooseLesson == null) {
        break missingId;
      }

      id = R.id.tv_completed_count_activity_choose_lesson;
      TextView tvCompletedCountActivityChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedCountActivityChooseLesson == null) {
        break missingId;
      }

      id = R.id.tv_percentage_activity_choose_lesson;
      TextView tvPercentageActivityChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageActivityChooseLesson == null) {
        break missingId;
      }

      id = R.id.tv_relearn_activity_choose_lesson;
      TextView tvRelearnActivityChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvRelearnActivityChooseLesson == null) {
        break missingId;
      }

      id = R.id.tv_topic_choose_lesson;
      TextView tvTopicChooseLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicChooseLesson == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a wrong root type throws
      // ClassCastException only when every child was found.
      return new FragmentEducationDetailBinding((LinearLayout) rootView, rlCertActivityChooseLesson,
          rvActivityChooseLesson, tvCompletedCountActivityChooseLesson,
          tvPercentageActivityChooseLesson, tvRelearnActivityChooseLesson, tvTopicChooseLesson);
    }
    // id is the ID whose lookup failed, and its resource name completes the message. For example,
    // the message ends with the entry tv_percentage_activity_choose_lesson if that view is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
