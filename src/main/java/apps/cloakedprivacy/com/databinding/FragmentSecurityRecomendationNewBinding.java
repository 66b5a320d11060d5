/*
 * Binds the four required views of the fragment_security_recomendation_new layout (a button, a
 * SemicircularProgressBar, a text view and a SeekBar) to typed fields. inflate creates the view
 * tree and hands its root to bind. bind checks each id in turn and builds the instance only if all
 * are present; otherwise it throws, naming the first missing id.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.SemicircularProgressBar;

public final class FragmentSecurityRecomendationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button animateButton;

  /**
   * Typed as the app's SemicircularProgressBar, so the layout must declare that class under this
   * id for the field to hold it.
   */
  @NonNull
  public final SemicircularProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final SeekBar seekBar;

  private FragmentSecurityRecomendationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button animateButton, @NonNull SemicircularProgressBar progressBar,
      @NonNull TextView progressText, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.animateButton = animateButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityRecomendationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * False always goes to the inflater, and attaching is done by hand afterward; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSecurityRecomendationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_security_recomendation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below the root. The root must be a ConstraintLayout, because the success path
   * casts it to one.
   */
  @NonNull
  public static FragmentSecurityRecomendationNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animateButton;
      Button animateButton = ViewBindings.findChildViewById(rootView, id);
      if (animateButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SemicircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null.
      return new FragmentSecurityRecomendationNewBinding((ConstraintLayout) rootView, animateButton,
          progressBar, progressText, seekBar);
    }
    // With animateButton present but progressBar absent, id holds R.id.progressBar, and the
    // message ends with its "<package>:id/progressBar" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
