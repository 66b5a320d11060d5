/*
 * Shows each DataBroker as a row with its privacy contact email and cleaned service name, and an
 * icon set by whether that email is in the shared Constants.brokerEmailList. A row tap either
 * removes the email from that shared list, or, for a broker not yet sent, toggles its id in the
 * set read from the "selected_ids" preference. Either way checkedCount is adjusted and the
 * CheckedListner is told. addMoreData, filter and updateData change which items are shown, and
 * each tells RecyclerView so rows are rebound.
 */
package apps.cloakedprivacy.com.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.modelClasses.DataBroker;
import apps.cloakedprivacy.com.ui.activities.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists data brokers by privacy contact email. allItems keeps every loaded item and filteredObj the
 * subset on screen, so every adapter position indexes filteredObj.
 */
public class EmailListAdapter extends RecyclerView.Adapter<EmailListAdapter.MyViewHolder> {


    /**
     * Every item given to the constructor and to addMoreData; filter() always rebuilds filteredObj
     * from this list.
     */
    private final List<DataBroker> allItems = new ArrayList<>();
    private final List<DataBroker> filteredObj = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private final int maxCheckedCount = 10;
    /**
     * Counts taps that added or removed an id while this adapter lives. It starts at 0 even if
     * "selected_ids" already holds ids, and it is the value the listener receives.
     */
    private int checkedCount = 0;

    /**
     * Called directly from the row click handler, so setOnItemCheckedListener must be called
     * before any row is tapped.
     */
    private CheckedListner checkedListner;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvCategory;
        ImageView cbSelect;
        RelativeLayout rlParent;
        public MyViewHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvCategory = view.findViewById(R.id.tvCategory);
            cbSelect = view.findViewById(R.id.cbSelect);
            rlParent = view.findViewById(R.id.rlParent);



        }
    }

    @Override
    public EmailListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.adaptor_email_list, parent, false);
        return new EmailListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EmailListAdapter.MyViewHolder holder, int position) {
        DataBroker currentItem = filteredObj.get(holder.getAbsoluteAdapterPosition());
        holder.tvTitle.setText(currentItem.getPrivacyDeptContactEmail());
        holder.tvCategory.setText(currentItem.getServiceNameCleaned());

        // Load saved clicked IDs from SharedPreferences
        Set<String> selectedIds = preferences.getStringSet("selected_ids", new HashSet<>());

        // The icon follows the shared email list, not selectedIds, so a broker added to that list
        // by other code shows as selected here too.
        if (Constants.brokerEmailList.contains(currentItem.getPrivacyDeptContactEmail())){
            holder.cbSelect.setImageResource(R.drawable.selected_mail);
        } else {
            holder.cbSelect.setImageResource(R.drawable.sended);
        }

        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String id = currentItem.getId();
                String emailId = currentItem.getPrivacyDeptContactEmail();

                // Tapping a selected email deselects it. The listener is told unchecked, and
                // checkedCount and the stored id set drop it too.
                if (Constants.brokerEmailList.contains(emailId)){
                    holder.cbSelect.setImageResource(R.drawable.sended);

                    Constants.brokerEmailList.remove(emailId);
                    Constants.brokerEmailList.remove(currentItem);
                    // The count drops only if the id was in the set. Deselecting an email that
                    // entered the shared list without a tap here leaves checkedCount unchanged,
                    // e.g. 0 stays 0.
                    if (selectedIds.remove(id)) {
                        checkedCount--;
                    }

                    // The position is taken at tap time, so it matches the row's place after any
                    // filter or update.
                    checkedListner.onItemChecked(holder.getAbsoluteAdapterPosition(), false, checkedCount, currentItem);

                }else {

                    // When the email is not in the shared list and the broker is already sent, the
                    // tap does nothing and the listener is not called.
                    if (!currentItem.isEmailSent()) {

                        if (!selectedIds.contains(id)) {

                            holder.cbSelect.setVisibility(View.VISIBLE);
                            holder.cbSelect.setImageResource(R.drawable.selected_mail);

                            checkedCount++;
                            selectedIds.add(id);

                        } else {
                            holder.cbSelect.setImageResource(R.drawable.sended);

                            checkedCount--;

                            selectedIds.remove(id);
                        }

                        // isChecked is read back from the set after the toggle: true after an add,
                        // false after a remove.
                        checkedListner.onItemChecked(holder.getAbsoluteAdapterPosition(), selectedIds.contains(id), checkedCount, currentItem);
                    }
                }
            }
        });
    }


    public EmailListAdapter(Context context, List<DataBroker> dataBrokers) {
        this.context = context;
        // Both lists are filled by copying, so later changes to the caller's list do not reach
        // this adapter.
        allItems.addAll(dataBrokers);
        filteredObj.addAll(dataBrokers);
        inflater = LayoutInflater.from(context);


        //Shared Preferences
        preferences = context.getSharedPreferences("SelectedItemsPrefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void addMoreData(List<DataBroker> newItems) {
        int newItemsCount = newItems.size();
        // New items are appended to the shown list whatever filter is active, and the insert is
        // reported from the old shown size; e.g. 5 shown plus 3 new reports positions 5 to 7.
        int startPosition = filteredObj.size(); // Current size before adding new items

        allItems.addAll(newItems);
        filteredObj.addAll(newItems);

        notifyItemRangeInserted(startPosition, newItemsCount);
    }

    public void filter(String query) {
        filteredObj.clear();
        if (query.isEmpty()) {
            filteredObj.addAll(allItems);
        } else {
            // The query and each service name are both lowercased with the default locale, so the
            // match ignores case.
            query = query.toLowerCase();
            for (DataBroker item : allItems) {
                if (item.getServiceNameCleaned().toLowerCase().contains(query)) {
                    filteredObj.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return filteredObj.size();
    }


    public void setOnItemCheckedListener(CheckedListner listener) {
        this.checkedListner = listener;
    }

    /**
     * Replaces only the shown list. allItems is kept, so a later filter() works on the earlier full
     * list again.
     */
    public void updateData(List<DataBroker> serviceItemList) {
        filteredObj.clear();
        filteredObj.addAll(serviceItemList);
        notifyDataSetChanged();
    }


    public interface CheckedListner {
        void onItemChecked(int position, boolean isChecked, int checkedCount, DataBroker dataBroker);
    }
}
