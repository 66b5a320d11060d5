/*
 * Shows learning cards from a map keyed by position, one text row per card. The adapter keeps the
 * caller's map itself rather than a copy, so changes the caller makes to it are seen on the next
 * bind. Only cards whose data type is "text" display their data. A click listener can be stored,
 * but it lives in a static field shared by every instance.
 */
package apps.cloakedprivacy.com.ui.adapters.Education;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.modelClasses.Education.CardsDataClass;

import java.util.HashMap;

public class AdapterEducationCards extends RecyclerView.Adapter<AdapterEducationCards.MyViewHolder> {

    /**
     * Static, so setting a listener on any instance replaces it for all instances.
     */
    private static ClickListener clickListener;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Looked up by adapter position as the key, so keys are expected to run 0..size-1.
     */
    private final HashMap<Integer, CardsDataClass> cardsData;

    public AdapterEducationCards(Context context, HashMap<Integer, CardsDataClass> cardsData) {
        this.context = context;
        this.cardsData = cardsData;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return cardsData.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CardsDataClass cardsDataClass = cardsData.get(position);
        // Only "text" cards, matched case-insensitively, show their text. Other types show none.
        if (cardsDataClass.getDataType().equalsIgnoreCase("text")) {
            // getData is converted with toString, so the row shows that method's result for the
            // stored object.
            holder.data.setText(cardsDataClass.getData().toString());
        } else {
            // Cleared explicitly so a recycled row does not keep the text of an earlier card.
            holder.data.setText("");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_education_cards, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView data;
        FrameLayout fl_adapter_education_cards;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            data = itemView.findViewById(R.id.tv_text_adapter_education_cards);
            fl_adapter_education_cards = itemView.findViewById(R.id.fl_adapter_education_cards);
        }

        @Override
        public void onClick(View v) {
        }

    }

    /**
     * Writes the static field shared by all instances.
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        AdapterEducationCards.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

}
