// Stand-in for the unserved ActionSheet library (com.khoiron.actionsheets, JitPack only, not on Maven
// Central): only the members the app touches. The app builds the sheet itself, so the sheet's own
// fields are public here.
// ActionSheet is the sheet: its context, its dialog and views (set by the caller), and the adapter that
// lists the items in the row layout recyclerview_layout (tvName, line_bottom) and reports a tap.
package com.khoiron.actionsheets;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ActionSheet {
    public final Context context;
    /** Each builder step hands back the sheet itself through this. */
    public final Lazy<ActionSheet> actionSheet = LazyKt.lazy(() -> this);
    public AlertDialog alertDialog;
    public TextView title;
    /** Cancel button. */
    public TextView cancel;
    /** Item list. */
    public RecyclerView myRecyclerView;
    /** List panel and cancel panel (their backgrounds are GradientDrawables). */
    public View lineContent;
    public View lineCancel;
    private final ItemAdapter recyclerviewAdapter;

    public ActionSheet(Context context, List<String> items) {
        this.context = context;
        recyclerviewAdapter = new ItemAdapter(new ArrayList<>(items));
    }

    public ItemAdapter getRecyclerviewAdapter() {
        return recyclerviewAdapter;
    }

    public interface OnItemClick {
        void onclick(String data, int position);
    }

    public static final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
        /** Tap listener. */
        public OnItemClick onclick;
        /** Item text colour. */
        public int color;
        /** Text colour of the item chosen last. */
        public int colorSelect;
        /** Font resource (0: default font). */
        public int fontText;
        /** Text size in sp (0: the layout's size). */
        public float sizeText;
        private final List<String> items;
        private int chosen = -1;

        ItemAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int layout = context.getResources().getIdentifier("recyclerview_layout", "layout", context.getPackageName());
            return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String item = items.get(position);
            holder.name.setText(item);
            holder.name.setTextColor(position == chosen && colorSelect != 0 ? colorSelect : color);
            if (fontText != 0) holder.name.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), fontText));
            if (sizeText > 0) holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeText);
            if (holder.line != null) holder.line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) return;
                chosen = at;
                notifyDataSetChanged();
                if (onclick != null) onclick.onclick(items.get(at), at);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final View line;

            Holder(View view) {
                super(view);
                Context context = view.getContext();
                name = view.findViewById(context.getResources().getIdentifier("tvName", "id", context.getPackageName()));
                line = view.findViewById(context.getResources().getIdentifier("line_bottom", "id", context.getPackageName()));
            }
        }
    }
}
