/*
 * Binds the activity_send_email layout to the same eight typed fields as
 * ActivitySelectEmailBinding: top bar and title, tooltip icon, search EditText, email RecyclerView
 * and a send row of a LinearLayout and two TextViews, under a LinearLayout root. The inflate
 * overloads differ from that class only in the layout resource, and bind resolves the same ids in
 * the same order. Removing or renaming any of these ids in the layout makes bind throw.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

public final class ActivitySendEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once in the private constructor, so a binding always reflects the
   * view tree it was bound to; a new tree needs a new bind call.
   */
  @NonNull
  public final LinearLayout llSendEmail;

  @NonNull
  public final RecyclerView rvEmails;

  @NonNull
  public final EditText searchViewDataBroker;

  @NonNull
  public final ImageView toolTipIv;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final TextView tvSendNumber;

  @NonNull
  public final TextView tvTopbar;

  private ActivitySendEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSendEmail, @NonNull RecyclerView rvEmails,
      @NonNull EditText searchViewDataBroker, @NonNull ImageView toolTipIv,
      @NonNull RelativeLayout topBar, @NonNull TextView tvSendEmail,
      @NonNull TextView tvSendNumber, @NonNull TextView tvTopbar) {
    this.rootView = rootView;
    this.llSendEmail = llSendEmail;
    this.rvEmails = rvEmails;
    this.searchViewDataBroker = searchViewDataBroker;
    this.toolTipIv = toolTipIv;
    this.topBar = topBar;
    this.tvSendEmail = tvSendEmail;
    this.tvSendNumber = tvSendNumber;
    this.tvTopbar = tvTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens separately, so bind
    // always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llSendEmail;
      LinearLayout llSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (llSendEmail == null) {
        break missingId;
      }

      id = R.id.rvEmails;
      RecyclerView rvEmails = ViewBindings.findChildViewById(rootView, id);
      if (rvEmails == null) {
        break missingId;
      }

      id = R.id.searchViewDataBroker;
      EditText searchViewDataBroker = ViewBindings.findChildViewById(rootView, id);
      if (searchViewDataBroker == null) {
        break missingId;
      }

      // tool_tip_iv uses snake case while neighbouring ids use camel case. Each id must match the
      // layout's spelling exactly for the lookup to succeed.
      id = R.id.tool_tip_iv;
      ImageView toolTipIv = ViewBindings.findChildViewById(rootView, id);
      if (toolTipIv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.tvSendNumber;
      TextView tvSendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNumber == null) {
        break missingId;
      }

      id = R.id.tv_topbar;
      TextView tvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbar == null) {
        break missingId;
      }

      return new ActivitySendEmailBinding((LinearLayout) rootView, llSendEmail, rvEmails,
          searchViewDataBroker, toolTipIv, topBar, tvSendEmail, tvSendNumber, tvTopbar);
    }
    // Reached only after a break. The thrown NullPointerException names the first unresolved id,
    // so with both rvEmails and tvSendNumber absent it reports rvEmails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
