/*
 * Binds the adapter_education_quiz layout, a CardView root with one required TextView, to typed
 * fields. The root card doubles as cvMainAdapterQuiz, so only the answer TextView is looked up;
 * inflate builds the view and hands it to bind.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class AdapterEducationQuizBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMainAdapterQuiz;

  @NonNull
  public final TextView tvAnswerAdapterQuiz;

  private AdapterEducationQuizBinding(@NonNull CardView rootView,
      @NonNull CardView cvMainAdapterQuiz, @NonNull TextView tvAnswerAdapterQuiz) {
    this.rootView = rootView;
    this.cvMainAdapterQuiz = cvMainAdapterQuiz;
    this.tvAnswerAdapterQuiz = tvAnswerAdapterQuiz;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEducationQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEducationQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Any attachment happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_education_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEducationQuizBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so the root card cannot be found by ID and
    // is cast instead. rootView and cvMainAdapterQuiz are then the same object.
    CardView cvMainAdapterQuiz = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.tv_answer_adapter_quiz;
      TextView tvAnswerAdapterQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerAdapterQuiz == null) {
        break missingId;
      }

      return new AdapterEducationQuizBinding((CardView) rootView, cvMainAdapterQuiz,
          tvAnswerAdapterQuiz);
    }
    // Reached only by a break, with id still holding the answer view's ID, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
