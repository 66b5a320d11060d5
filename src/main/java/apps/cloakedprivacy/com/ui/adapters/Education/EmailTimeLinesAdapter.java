/*
 * Lists Timeline entries, one row each, showing the entry's status and its timestamp formatted by
 * Utils.convertUnixToDate. The constructor copies the given list into two lists, and only
 * filteredObj feeds the row count and binding. A checked listener can be stored in a static field
 * that every instance shares.
 */
package apps.cloakedprivacy.com.ui.adapters.Education;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.modelClasses.Timeline;

import java.util.ArrayList;
import java.util.List;

public class EmailTimeLinesAdapter extends RecyclerView.Adapter<EmailTimeLinesAdapter.MyViewHolder> {

    /**
     * Static, so one listener is shared by all instances.
     */
    private static CheckedListner checkedListner;
    private final Context context;
    private final LayoutInflater inflater;
    private final List<Timeline> allItems =new ArrayList<>();
    /**
     * Source of the rows; count and binding both read it, so adapter positions index it directly.
     */
    private final List<Timeline> filteredObj = new ArrayList<>();

    public EmailTimeLinesAdapter(Context context, List<Timeline> timeline) {

        this.context = context;

        // addAll copies the references, so later changes to the caller's list do not change the
        // rows, while the Timeline objects themselves are shared.
        allItems.addAll(timeline);
        filteredObj.addAll(timeline);
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return filteredObj.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        holder.tvName.setText(filteredObj.get(position).getStatus());
        // The converted timestamp goes into tvStatus, which is bound to R.id.tvDate, while the
        // status text goes into tvName.
        holder.tvStatus.setText(Utils.convertUnixToDate(filteredObj.get(position).getTimestamp()));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_email_timelines, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvStatus;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvStatus = itemView.findViewById(R.id.tvDate);


        }
    }

    /**
     * Replaces the listener for every instance because the field is static.
     */
    public void setOnItemCheckedListener(CheckedListner checkedListner) {
        EmailTimeLinesAdapter.checkedListner = checkedListner;
    }

    public interface CheckedListner {
        void onItemChecked(int position, boolean isChecked, int groupPos);
    }

}
