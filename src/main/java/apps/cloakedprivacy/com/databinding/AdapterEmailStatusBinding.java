/*
 * Binds the adapter_email_status layout, a NestedScrollView root holding a CardView, a
 * RecyclerView and four TextViews, to typed fields. inflate builds the tree, and bind resolves
 * each child by ID, throwing on the first one missing. The returned object only holds these
 * references for the caller.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class AdapterEmailStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvParent;

  /**
   * The binding sets nothing on this RecyclerView; it is handed over exactly as inflated.
   */
  @NonNull
  public final RecyclerView rvTimelines;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private AdapterEmailStatusBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvParent,
      @NonNull RecyclerView rvTimelines, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.rvTimelines = rvTimelines;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false at inflate time and calling addView explicitly attaches the root at most once.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_email_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmailStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camelCase resource names, so a failure message ends in id/cvParent exactly
      // as written.
      id = R.id.cvParent;
      CardView cvParent = ViewBindings.findChildViewById(rootView, id);
      if (cvParent == null) {
        break missingId;
      }

      id = R.id.rvTimelines;
      RecyclerView rvTimelines = ViewBindings.findChildViewById(rootView, id);
      if (rvTimelines == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the exception names only the
      // first, cvParent before rvTimelines and so on. The cast needs a NestedScrollView root.
      return new AdapterEmailStatusBinding((NestedScrollView) rootView, cvParent, rvTimelines,
          tvEmail, tvName, tvStatus, tvTime);
    }
    // id is read here only after a break, so it always holds the ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
