/*
 * Turns the activity_choose_lesson2 layout into an object holding its LinearLayout root and four
 * required child views as typed fields. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id in a fixed order and either constructs the binding or
 * throws, naming the first id not found. The constructor is reached only after every lookup
 * succeeds, so no field of a built instance is null.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class ActivityChooseLesson2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvActivityChooseLesson;

    @NonNull
    public final EditText searchViewLesson;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final TextView tvTopicActivityChooseLesson;

    private ActivityChooseLesson2Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvActivityChooseLesson, @NonNull EditText searchViewLesson,
            @NonNull ConstraintLayout topBar, @NonNull TextView tvTopicActivityChooseLesson) {
        this.rootView = rootView;
        this.rvActivityChooseLesson = rvActivityChooseLesson;
        this.searchViewLesson = searchViewLesson;
        this.topBar = topBar;
        this.tvTopicActivityChooseLesson = tvTopicActivityChooseLesson;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseLesson2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseLesson2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the layout's own root, which bind needs. When parent
        // is given, it only supplies layout params here, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_choose_lesson2, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseLesson2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv_activity_choose_lesson;
            // A view with this id but another type fails the assignment with ClassCastException
            // instead of reaching the null check.
            RecyclerView rvActivityChooseLesson = ViewBindings.findChildViewById(rootView, id);
            if (rvActivityChooseLesson == null) {
                break missingId;
            }

            id = R.id.searchViewLesson;
            EditText searchViewLesson = ViewBindings.findChildViewById(rootView, id);
            if (searchViewLesson == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_topic_activity_choose_lesson;
            TextView tvTopicActivityChooseLesson = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicActivityChooseLesson == null) {
                break missingId;
            }

            return new ActivityChooseLesson2Binding((LinearLayout) rootView, rvActivityChooseLesson,
                    searchViewLesson, topBar, tvTopicActivityChooseLesson);
        }
        // Example: if searchViewLesson is absent, id still holds R.id.searchViewLesson, so the
        // message ends in that entry's full resource name, such as <package>:id/searchViewLesson,
        // and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
