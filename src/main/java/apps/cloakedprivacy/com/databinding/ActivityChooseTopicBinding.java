/*
 * Builds a typed handle on the activity_choose_topic layout: a LinearLayout root, two
 * RecyclerViews, a ConstraintLayout top bar and a TextView. Inflating and binding are separate
 * steps, so a tree that is already inflated can also be passed straight to bind. bind checks the
 * four child ids in order and throws on the first one that is absent.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class ActivityChooseTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvActivityChooseTopic;

    @NonNull
    public final RecyclerView rvEducationTopic;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final TextView tvTopbar;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after all four
     * lookups return views.
     */
    private ActivityChooseTopicBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvActivityChooseTopic, @NonNull RecyclerView rvEducationTopic,
            @NonNull ConstraintLayout topBar, @NonNull TextView tvTopbar) {
        this.rootView = rootView;
        this.rvActivityChooseTopic = rvActivityChooseTopic;
        this.rvEducationTopic = rvEducationTopic;
        this.topBar = topBar;
        this.tvTopbar = tvTopbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that root is the layout's top view, and a non-null
        // parent only contributes layout params. Setting attachToParent with a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_choose_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseTopicBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv_activity_choose_topic;
            RecyclerView rvActivityChooseTopic = ViewBindings.findChildViewById(rootView, id);
            if (rvActivityChooseTopic == null) {
                break missingId;
            }

            id = R.id.rv_education_topic;
            RecyclerView rvEducationTopic = ViewBindings.findChildViewById(rootView, id);
            if (rvEducationTopic == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_topbar;
            TextView tvTopbar = ViewBindings.findChildViewById(rootView, id);
            if (tvTopbar == null) {
                break missingId;
            }

            // Throws ClassCastException here if the bound view's root is not a LinearLayout, even
            // when all four children were found.
            return new ActivityChooseTopicBinding((LinearLayout) rootView, rvActivityChooseTopic,
                    rvEducationTopic, topBar, tvTopbar);
        }
        // getResourceName expands the int id of the first missing view into its package:type/entry
        // name for the message. For example, when only the title is absent, that id is
        // R.id.tv_topbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
