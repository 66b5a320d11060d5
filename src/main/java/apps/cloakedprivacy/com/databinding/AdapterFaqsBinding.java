/*
 * Binds the adapter_faqs layout, a LinearLayout root containing a nested LinearLayout plus
 * question and answer TextViews, to typed fields. inflate creates the tree, bind resolves the
 * three children, and the instance exposes them alongside the root returned by getRoot.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class AdapterFaqsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root, so it is a separate LinearLayout from rootView, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout llAdapterFaqs;

  @NonNull
  public final TextView tvAnswerAdapterFaqs;

  @NonNull
  public final TextView tvQuestionAdapterFaqs;

  private AdapterFaqsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdapterFaqs,
      @NonNull TextView tvAnswerAdapterFaqs, @NonNull TextView tvQuestionAdapterFaqs) {
    this.rootView = rootView;
    this.llAdapterFaqs = llAdapterFaqs;
    this.tvAnswerAdapterFaqs = tvAnswerAdapterFaqs;
    this.tvQuestionAdapterFaqs = tvQuestionAdapterFaqs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. addView performs any attachment, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaqsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_adapter_faqs;
      LinearLayout llAdapterFaqs = ViewBindings.findChildViewById(rootView, id);
      if (llAdapterFaqs == null) {
        break missingId;
      }

      // The answer view is looked up before the question view, so if both are missing the message
      // names tv_answer_adapter_faqs.
      id = R.id.tv_answer_adapter_faqs;
      TextView tvAnswerAdapterFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerAdapterFaqs == null) {
        break missingId;
      }

      id = R.id.tv_question_adapter_faqs;
      TextView tvQuestionAdapterFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAdapterFaqs == null) {
        break missingId;
      }

      return new AdapterFaqsBinding((LinearLayout) rootView, llAdapterFaqs, tvAnswerAdapterFaqs,
          tvQuestionAdapterFaqs);
    }
    // The message is built from the resource name of the missing ID. The thrown
    // NullPointerException ends binding with no partial object returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
