// Stand-in for the unserved ActionSheet library (JitPack only, not on Maven Central), under the
// obfuscated name the app calls it by (unnamed.a1/w0/b1/y0/z0): only the members the app touches.
// a1 is the sheet: its context, its dialog and views (set by the caller), and the adapter that
// lists the items in the row layout recyclerview_layout (tvName, line_bottom) and reports a tap.
package unnamed;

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

public final class a1 {
    public final Context a;
    /** Each builder step hands back the sheet itself through this. */
    public final Lazy<a1> c = LazyKt.lazy(() -> this);
    public AlertDialog d;
    /** Title. */
    public TextView e;
    /** Cancel button. */
    public TextView f;
    /** Item list. */
    public RecyclerView g;
    /** List panel and cancel panel (their backgrounds are GradientDrawables). */
    public View h;
    public View i;
    private final ItemAdapter adapter;

    public a1(Context context, List<String> items) {
        a = context;
        adapter = new ItemAdapter(new ArrayList<>(items));
    }

    public ItemAdapter a() {
        return adapter;
    }

    public interface OnItemClick {
        void onclick(String data, int position);
    }

    public static final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
        /** Tap listener. */
        public OnItemClick a;
        /** Item text colour. */
        public int b;
        /** Text colour of the item chosen last. */
        public int d;
        /** Font resource (0: default font). */
        public int e;
        /** Text size in sp (0: the layout's size). */
        public float f;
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
            holder.name.setTextColor(position == chosen && d != 0 ? d : b);
            if (e != 0) holder.name.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), e));
            if (f > 0) holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
            if (holder.line != null) holder.line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) return;
                chosen = at;
                notifyDataSetChanged();
                if (a != null) a.onclick(items.get(at), at);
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
