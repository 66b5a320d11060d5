/*
 * Binds the activity_email_status layout, which exposes only its ConstraintLayout root, both
 * through getRoot and as the field main. With no children to look up, bind cannot report a missing
 * view; it only rejects a null root and casts.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import apps.cloakedprivacy.com.R;

public final class ActivityEmailStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    private ActivityEmailStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_email_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailStatusBinding bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and the binding would hold a null root
        // despite the annotations.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout main = (ConstraintLayout) rootView;

        return new ActivityEmailStatusBinding((ConstraintLayout) rootView, main);
    }
}
