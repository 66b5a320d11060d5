/*
 * Binds the activity_email_preview layout, whose root LinearLayout is also exposed as the field
 * main. The other fields are a done container, an EditText for the preview text, a RelativeLayout
 * top bar and two TextViews. bind looks up five child ids in order, takes main directly from the
 * root, and throws with the first id not found.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class ActivityEmailPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDone;

    /**
     * Same object as rootView; bind fills it from the root rather than by lookup.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final EditText textPreview;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView tvSendEmail;

    @NonNull
    public final TextView tvTopbar;

    private ActivityEmailPreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDone,
            @NonNull LinearLayout main, @NonNull EditText textPreview,
            @NonNull RelativeLayout topBar, @NonNull TextView tvSendEmail,
            @NonNull TextView tvTopbar) {
        this.rootView = rootView;
        this.llDone = llDone;
        this.main = main;
        this.textPreview = textPreview;
        this.topBar = topBar;
        this.tvSendEmail = tvSendEmail;
        this.tvTopbar = tvTopbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's own LinearLayout. When
        // attaching is asked for, addView does it, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_email_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailPreviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.llDone;
            LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
            if (llDone == null) {
                break missingId;
            }

            // main names the root view, and the child lookup only searches below rootView, so main
            // is taken by cast. A root that is not a LinearLayout throws ClassCastException here,
            // before the remaining lookups.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.textPreview;
            EditText textPreview = ViewBindings.findChildViewById(rootView, id);
            if (textPreview == null) {
                break missingId;
            }

            id = R.id.top_bar;
            // top_bar is a RelativeLayout here, so a view of another class under this id throws
            // ClassCastException on assignment.
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvSendEmail;
            TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvSendEmail == null) {
                break missingId;
            }

            id = R.id.tv_topbar;
            TextView tvTopbar = ViewBindings.findChildViewById(rootView, id);
            if (tvTopbar == null) {
                break missingId;
            }

            return new ActivityEmailPreviewBinding((LinearLayout) rootView, llDone, main, textPreview,
                    topBar, tvSendEmail, tvTopbar);
        }
        // Example: if tvSendEmail is missing, id holds R.id.tvSendEmail and tv_topbar is never
        // checked. The message gives the full resource name of tvSendEmail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
