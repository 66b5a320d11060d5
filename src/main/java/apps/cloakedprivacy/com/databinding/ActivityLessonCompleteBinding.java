/*
 * Binds the activity_lesson_complete layout: a LinearLayout root holding a continue button and a
 * share button. inflate builds the tree detached, attaches it only when asked, and passes the root
 * to bind. bind requires both buttons and throws, naming the first one missing.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class ActivityLessonCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnContinueActivityLessonComplete;

    @NonNull
    public final Button btnShareActivityLessonComplete;

    /**
     * Private, and bind calls it only after both buttons are found, so neither field is null.
     */
    private ActivityLessonCompleteBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnContinueActivityLessonComplete,
            @NonNull Button btnShareActivityLessonComplete) {
        this.rootView = rootView;
        this.btnContinueActivityLessonComplete = btnContinueActivityLessonComplete;
        this.btnShareActivityLessonComplete = btnShareActivityLessonComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own view. With attachToParent true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_lesson_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonCompleteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_continue_activity_lesson_complete;
            // A view with this id that is not a Button throws ClassCastException on assignment
            // rather than being reported as missing.
            Button btnContinueActivityLessonComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueActivityLessonComplete == null) {
                break missingId;
            }

            id = R.id.btn_share_activity_lesson_complete;
            Button btnShareActivityLessonComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnShareActivityLessonComplete == null) {
                break missingId;
            }

            return new ActivityLessonCompleteBinding((LinearLayout) rootView,
                    btnContinueActivityLessonComplete, btnShareActivityLessonComplete);
        }
        // Example: if only the share button is absent, the first check passes and id moves to
        // R.id.btn_share_activity_lesson_complete. The message then carries that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
