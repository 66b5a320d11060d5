/*
 * Binds the views of the fragment_suggestion layout: five option buttons, a submit button, two
 * ImprovedEditText inputs, a top bar and three text views. Instances are created only through
 * bind, which inflate calls on the freshly inflated root. bind resolves each id in the order the
 * fields are declared. The first id that cannot be found ends the search and is reported by name
 * in a NullPointerException, so a caller never receives an instance with a missing view.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.ImprovedEditText;

/**
 * Every public field is final and non-null once construction succeeds, so callers can use them
 * without null checks for the life of the instance.
 */
public final class FragmentSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdults;

  @NonNull
  public final Button btnBlockSocialMedia;

  @NonNull
  public final Button btnMalicious;

  @NonNull
  public final Button btnPhishing;

  @NonNull
  public final Button btnSpam;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as the app's ImprovedEditText, the class the lookup in bind expects for this id.
   */
  @NonNull
  public final ImprovedEditText etExperience;

  @NonNull
  public final ImprovedEditText etSubject;

  /**
   * Looked up by the same top_bar id name that other bindings in this package use; each binding
   * searches only its own root, so the lookups do not collide.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTextCountSubject;

  /**
   * Only copies the references; bind has already checked all twelve views and the root.
   */
  private FragmentSuggestionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdults,
      @NonNull Button btnBlockSocialMedia, @NonNull Button btnMalicious, @NonNull Button btnPhishing,
      @NonNull Button btnSpam, @NonNull Button btnSubmit, @NonNull ImprovedEditText etExperience,
      @NonNull ImprovedEditText etSubject, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvSiteName, @NonNull TextView tvTextCount,
      @NonNull TextView tvTextCountSubject) {
    this.rootView = rootView;
    this.btnAdults = btnAdults;
    this.btnBlockSocialMedia = btnBlockSocialMedia;
    this.btnMalicious = btnMalicious;
    this.btnPhishing = btnPhishing;
    this.btnSpam = btnSpam;
    this.btnSubmit = btnSubmit;
    this.etExperience = etExperience;
    this.etSubject = etSubject;
    this.topBar = topBar;
    this.tvSiteName = tvSiteName;
    this.tvTextCount = tvTextCount;
    this.tvTextCountSubject = tvTextCountSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the root is added to it afterward when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup covers the root's descendants, not the root itself. The success path casts the
   * root to ConstraintLayout, so a root of another type throws ClassCastException even when every
   * child is found.
   */
  @NonNull
  public static FragmentSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_adults;
      Button btnAdults = ViewBindings.findChildViewById(rootView, id);
      if (btnAdults == null) {
        break missingId;
      }

      id = R.id.btn_block_social_media;
      Button btnBlockSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockSocialMedia == null) {
        break missingId;
      }

      id = R.id.btn_malicious;
      Button btnMalicious = ViewBindings.findChildViewById(rootView, id);
      if (btnMalicious == null) {
        break missingId;
      }

      id = R.id.btn_phishing;
      Button btnPhishing = ViewBindings.findChildViewById(rootView, id);
      if (btnPhishing == null) {
        break missingId;
      }

      id = R.id.btn_spam;
      Button btnSpam = ViewBindings.findChildViewById(rootView, id);
      if (btnSpam == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_experience;
      ImprovedEditText etExperience = ViewBindings.findChildViewById(rootView, id);
      if (etExperience == null) {
        break missingId;
      }

      id = R.id.et_subject;
      ImprovedEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_text_count_subject;
      TextView tvTextCountSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCountSubject == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragmentSuggestionBinding((ConstraintLayout) rootView, btnAdults,
          btnBlockSocialMedia, btnMalicious, btnPhishing, btnSpam, btnSubmit, etExperience,
          etSubject, topBar, tvSiteName, tvTextCount, tvTextCountSubject);
    }
    // If only tv_text_count_subject is absent, every earlier lookup passes, and the message ends
    // with the "<package>:id/tv_text_count_subject" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
