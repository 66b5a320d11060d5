/*
 * Wraps the view tree inflated from adapter_education_card, rooted at a ConstraintLayout, and
 * exposes an ImageView and a TextView. The inflate overloads route into bind, which resolves
 * iv_education_icon and then tv_education and throws naming whichever is absent first.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class AdapterEducationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEducationIcon;

  @NonNull
  public final TextView tvEducation;

  private AdapterEducationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEducationIcon, @NonNull TextView tvEducation) {
    this.rootView = rootView;
    this.ivEducationIcon = ivEducationIcon;
    this.tvEducation = tvEducation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEducationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEducationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. If attachToParent is true and
    // parent is null, the call fails at parent.addView.
    View root = inflater.inflate(R.layout.adapter_education_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEducationCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If both views are missing, only iv_education_icon is reported, because its check runs first
    // and breaks out.
    missingId: {
      id = R.id.iv_education_icon;
      ImageView ivEducationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEducationIcon == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new AdapterEducationCardBinding((ConstraintLayout) rootView, ivEducationIcon,
          tvEducation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
