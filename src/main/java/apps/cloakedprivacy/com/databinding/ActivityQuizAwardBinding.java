/*
 * Binds the activity_quiz_award layout to its two buttons, continue and share, under a
 * RelativeLayout root. The inflate overloads load the layout and pass its root to bind, which
 * verifies both buttons exist before building the binding, whose fields are final.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class ActivityQuizAwardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinueActivityQuizAward;

  @NonNull
  public final Button btnShareActivityQuizAward;

  private ActivityQuizAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinueActivityQuizAward, @NonNull Button btnShareActivityQuizAward) {
    this.rootView = rootView;
    this.btnContinueActivityQuizAward = btnContinueActivityQuizAward;
    this.btnShareActivityQuizAward = btnShareActivityQuizAward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates with no parent and no attachment, returning a detached view
    // tree that the caller places itself, for example via setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizAwardBinding bind(@NonNull View rootView) {
    int id;
    // If btn_continue_activity_quiz_award is absent, the share button is never looked up and the
    // exception names the continue button.
    missingId: {
      id = R.id.btn_continue_activity_quiz_award;
      Button btnContinueActivityQuizAward = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueActivityQuizAward == null) {
        break missingId;
      }

      id = R.id.btn_share_activity_quiz_award;
      Button btnShareActivityQuizAward = ViewBindings.findChildViewById(rootView, id);
      if (btnShareActivityQuizAward == null) {
        break missingId;
      }

      // The cast presumes a RelativeLayout root; a different root type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityQuizAwardBinding((RelativeLayout) rootView, btnContinueActivityQuizAward,
          btnShareActivityQuizAward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
