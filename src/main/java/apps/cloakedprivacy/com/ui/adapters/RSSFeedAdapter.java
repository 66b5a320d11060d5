/*
 * Shows RSS items as cards with a title, the raw pubDate string and a description. Tapping the
 * card or its read-more text opens the item's link through Utils.openUrlInChrome. filter()
 * rebuilds the shown list from allItems by title. The two sort methods reorder only the shown list
 * by parsed date, using the static comparators, so a sort must come after a filter for the order
 * to hold.
 */
package apps.cloakedprivacy.com.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.modelClasses.RssItem;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows RSS items. allItems keeps load order, while filteredObj is the searched and sorted list that
 * positions refer to.
 */
public class RSSFeedAdapter extends RecyclerView.Adapter<RSSFeedAdapter.MyViewHolder> {


    private final List<RssItem> allItems = new ArrayList<>();
    private final List<RssItem> filteredObj = new ArrayList<>();

    private final LayoutInflater inflater;
    private final Context context;
    private int position = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle, tvDate, tvDescription, tvReadMore;
        ShapeableImageView imgTitle;
        CardView cvRoot;

        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvDate = view.findViewById(R.id.tvDate);
            imgTitle = view.findViewById(R.id.imgTitle);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvReadMore = view.findViewById(R.id.tvReadMore);
            cvRoot = view.findViewById(R.id.cvRoot);
        }

        /**
         * Taps on the item view itself do nothing; links open through the cvRoot and tvReadMore
         * listeners set at bind.
         */
        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public RSSFeedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.adaptor_rss_feed, parent, false);
        return new RSSFeedAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RSSFeedAdapter.MyViewHolder holder, int position) {

        holder.cvRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the link opened is the one for the item now
                // in that row after any sort or filter.
                Utils.openUrlInChrome(filteredObj.get(holder.getAbsoluteAdapterPosition()).getLink(), context);

            }
        });

        holder.tvTitle.setText(filteredObj.get(holder.getAbsoluteAdapterPosition()).getTitle());
        // pubDate is shown as the raw string; it is parsed only when sorting.
        holder.tvDate.setText(filteredObj.get(holder.getAbsoluteAdapterPosition()).getPubDate());
        holder.tvDescription.setText(filteredObj.get(holder.getAbsoluteAdapterPosition()).getDescription());

        holder.tvReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openUrlInChrome(filteredObj.get(holder.getAbsoluteAdapterPosition()).getLink(), context);

            }
        });
    }

    public RSSFeedAdapter(Context context, List<RssItem> rssItems) {
        this.context = context;
        // Both lists are filled by copying, so later changes to the caller's list do not reach
        // this adapter.
        allItems.addAll(rssItems);
        filteredObj.addAll(rssItems);
        inflater = LayoutInflater.from(context);
    }


    /**
     * Parses pubDate as a two-digit day, an English month abbreviation and a four-digit year. An
     * item whose date fails to parse sorts after every dated item, and two such items compare
     * equal. A new formatter is made on each call, so none is shared.
     */
    public static int compareByDateAscending(RssItem p1, RssItem p2) {
        // Locale.ENGLISH lets the month abbreviations parse whatever the device language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date date1 = dateFormat.parse(p1.getPubDate());
            Date date2 = dateFormat.parse(p2.getPubDate());
            return date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            // This second parse takes a ParsePosition and returns null instead of throwing, so
            // each flag says whether that item failed. Boolean.compare orders false before true:
            // e.g. p1 failing and p2 parsing gives 1, which places p1 later.
            return Boolean.compare(dateFormat.parse(p1.getPubDate(), new ParsePosition(0)) == null,
                    dateFormat.parse(p2.getPubDate(), new ParsePosition(0)) == null);
        }
    }


    /**
     * Uses the same parsing with the dates swapped, so the newest item comes first; undated items
     * still sort last.
     */
    public static int compareByDateDescending(RssItem p1, RssItem p2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date date1 = dateFormat.parse(p1.getPubDate());
            Date date2 = dateFormat.parse(p2.getPubDate());
            return date2.compareTo(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            // This fallback is not swapped as the dated case is, which is why undated items stay
            // last in both orders.
            return Boolean.compare(dateFormat.parse(p1.getPubDate(), new ParsePosition(0)) == null,
                    dateFormat.parse(p2.getPubDate(), new ParsePosition(0)) == null);
        }
    }

    /**
     * Matches titles only, ignoring case. The list is rebuilt from allItems in load order, so any
     * earlier sort is lost.
     */
    public void filter(String query) {
        filteredObj.clear();
        if (query.isEmpty()) {
            filteredObj.addAll(allItems);
        } else {
            query = query.toLowerCase();
            for (RssItem item : allItems) {
                // Title and query are both lowercased with the default locale, so the match
                // ignores case.
                if (item.getTitle().toLowerCase().contains(query)) {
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


    public void sortByDateAscending() {
        // List.sort is stable, so items with equal dates, or two undated ones, keep their current
        // relative order.
        filteredObj.sort(new Comparator<RssItem>() {
            @Override
            public int compare(RssItem o1, RssItem o2) {
                return RSSFeedAdapter.compareByDateAscending(o1, o2);
            }
        });
        notifyDataSetChanged();
    }

    public void sortByDateDescending() {
        filteredObj.sort(new Comparator<RssItem>() {
            @Override
            public int compare(RssItem o1, RssItem o2) {
                return RSSFeedAdapter.compareByDateDescending(o1, o2);
            }
        });
        // A full refresh, since a sort can move any row.
        notifyDataSetChanged();
    }
}
