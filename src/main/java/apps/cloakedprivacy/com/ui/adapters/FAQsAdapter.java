/*
 * Shows each FAQ's question and answer in a row. A tap anywhere on the row passes its position and
 * view to the static ClickListener, then asks RecyclerView to rebind that row.
 */
package apps.cloakedprivacy.com.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.modelClasses.FaqsModelClass;

import java.util.List;

public class FAQsAdapter extends RecyclerView.Adapter<FAQsAdapter.MyViewHolder> {


    /**
     * Held by reference, not copied, so changes made by the caller show only after a notify call.
     */
    private final List<FaqsModelClass> faqs;
    private final LayoutInflater inflater;
    private final Context context;
    int isCount = 0;
    private int position = 0;

    /**
     * Static, so all FAQsAdapter instances share one listener and the last setOnItemClickListener
     * call wins; it must be set before any tap.
     */
    private static ClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView question, answer;

        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            question = view.findViewById(R.id.tv_question_adapter_faqs);
            answer = view.findViewById(R.id.tv_answer_adapter_faqs);


        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(getAdapterPosition(), v);
            position = getAdapterPosition();
            // Rebinding the tapped row sets its question and answer text again from faqs.
            notifyItemChanged(position);
        }
    }

    @Override
    public FAQsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.adapter_faqs, parent, false);
        return new FAQsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FAQsAdapter.MyViewHolder holder, int position) {

        // Both texts are set on every bind; nothing here hides the answer.
        holder.question.setText(faqs.get(position).getQuestion());
        holder.answer.setText(faqs.get(position).getAnswer());
    }

    public FAQsAdapter(Context context, List<FaqsModelClass> faqs) {
        this.context = context;
        this.faqs = faqs;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return faqs.size();
    }


    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

}
