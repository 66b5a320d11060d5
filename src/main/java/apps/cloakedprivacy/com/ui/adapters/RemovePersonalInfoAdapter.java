/*
 * Lists services, each with a name and a local image; tapping a row opens that service's URL
 * through Utils.openUrlInChrome.
 */
package apps.cloakedprivacy.com.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.modelClasses.RemovePersonalInfoModelClass;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class RemovePersonalInfoAdapter extends RecyclerView.Adapter<RemovePersonalInfoAdapter.MyViewHolder> {


    /**
     * Held by reference, not copied, so changes made by the caller show only after a notify call.
     */
    private final List<RemovePersonalInfoModelClass> services;
    private final LayoutInflater inflater;
    private final Context context;
    private int position = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        ShapeableImageView imgTitle;

        public MyViewHolder(View view) {
            super(view);
            // The whole row is the click target; no child view has its own listener.
            view.setOnClickListener(this);

            tvTitle = view.findViewById(R.id.tvTitle);
            imgTitle = view.findViewById(R.id.imgTitle);
        }

        @Override
        public void onClick(View v) {
            position = getAbsoluteAdapterPosition();
            // The item is looked up by the holder's position at tap time, which matches what
            // onBindViewHolder shows.
            Utils.openUrlInChrome(services.get(getAbsoluteAdapterPosition()).getUrl(), context);
        }
    }

    @Override
    public RemovePersonalInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.remove_personal_info_adaptor, parent, false);
        return new RemovePersonalInfoAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RemovePersonalInfoAdapter.MyViewHolder holder, int position) {

        holder.tvTitle.setText(services.get(holder.getAbsoluteAdapterPosition()).getName());
        // The item's image value is passed with imgTitle to Utils.loadLocalImage.
        Utils.loadLocalImage(services.get(holder.getAbsoluteAdapterPosition()).getImage(), holder.imgTitle);
    }

    public RemovePersonalInfoAdapter(Context context, List<RemovePersonalInfoModelClass> services) {
        this.context = context;
        this.services = services;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so items the caller adds appear after a
        // notify call.
        return services.size();
    }
}
