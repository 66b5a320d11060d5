/*
 * Wraps the activity_education_quiz layout, rooted in a RelativeLayout, with fields for a
 * RecyclerView, two TextViews and a plain View. Callers either inflate through one of the two
 * overloads or bind an existing tree. Both paths end in bind, which resolves the four ids in order
 * and fails on the first one it cannot find.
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

public final class ActivityEducationQuizBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvActivityQuiz;

    @NonNull
    public final TextView tvQuestionActivityQuiz;

    @NonNull
    public final TextView tvQuestionCountActivityQuiz;

    /**
     * Typed as plain View, so whatever widget the layout puts under this id is accepted, and only
     * its absence makes bind fail.
     */
    @NonNull
    public final View viewBlockEducationQuizActivity;

    private ActivityEducationQuizBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvActivityQuiz, @NonNull TextView tvQuestionActivityQuiz,
            @NonNull TextView tvQuestionCountActivityQuiz,
            @NonNull View viewBlockEducationQuizActivity) {
        this.rootView = rootView;
        this.rvActivityQuiz = rvActivityQuiz;
        this.tvQuestionActivityQuiz = tvQuestionActivityQuiz;
        this.tvQuestionCountActivityQuiz = tvQuestionCountActivityQuiz;
        this.viewBlockEducationQuizActivity = viewBlockEducationQuizActivity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEducationQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEducationQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that root is the RelativeLayout itself, with parent only feeding
        // layout params. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_education_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEducationQuizBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv_activity_quiz;
            // Each lookup assigns to a concrete type, so a view of the wrong class under this id
            // throws ClassCastException rather than being reported as missing.
            RecyclerView rvActivityQuiz = ViewBindings.findChildViewById(rootView, id);
            if (rvActivityQuiz == null) {
                break missingId;
            }

            id = R.id.tv_question_activity_quiz;
            TextView tvQuestionActivityQuiz = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionActivityQuiz == null) {
                break missingId;
            }

            id = R.id.tv_question_count_activity_quiz;
            TextView tvQuestionCountActivityQuiz = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionCountActivityQuiz == null) {
                break missingId;
            }

            id = R.id.view_block_education_quiz_activity;
            // The target type is View, so this lookup can only fail by returning null, never by a
            // cast.
            View viewBlockEducationQuizActivity = ViewBindings.findChildViewById(rootView, id);
            if (viewBlockEducationQuizActivity == null) {
                break missingId;
            }

            return new ActivityEducationQuizBinding((RelativeLayout) rootView, rvActivityQuiz,
                    tvQuestionActivityQuiz, tvQuestionCountActivityQuiz,
                    viewBlockEducationQuizActivity);
        }
        // For example, a layout lacking tv_question_count_activity_quiz leaves id at
        // R.id.tv_question_count_activity_quiz, and the last lookup never runs. getResourceName
        // turns that int into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
