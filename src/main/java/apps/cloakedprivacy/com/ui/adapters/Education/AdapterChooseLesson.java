/*
 * Shows a vertical lesson progress list from a map keyed by position: the single row at
 * startLearningIndex uses a highlighted learning layout, and every other row uses a timeline-style
 * layout with connector views. The constructor copies the caller's entries into a working map and
 * a backup map. filter rebuilds the working map from the backup and renumbers matches from 0 so
 * keys stay equal to adapter positions. Binding reads each row's lesson by position and styles it
 * from its completion state. Ordinary row taps go to the listener set through
 * setOnItemClickListener, and the learning row's start button calls back into the hosting
 * ActivityChooseLesson through a cast of the context.
 */
package apps.cloakedprivacy.com.ui.adapters.Education;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.modelClasses.Education.ChooseLessonClass;
import apps.cloakedprivacy.com.ui.activities.education.ActivityChooseLesson;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AdapterChooseLesson extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each instance calls the listener set on it.
     */
    private ClickListener clickListener;
    /**
     * Used for drawable and colour lookups, and cast to ActivityChooseLesson when the learning
     * row's start button is tapped, so that cast fails unless the adapter was built with that
     * activity.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Map read by the list; onBindViewHolder looks rows up by adapter position as the key, so keys
     * must run 0..size-1 or requireNonNull throws.
     */
    private final HashMap<Integer,ChooseLessonClass> chooseLessonClassData = new HashMap<>();
    /**
     * Full copy from the constructor that nothing else writes to, so every filter call starts
     * again from all lessons.
     */
    private final HashMap<Integer,ChooseLessonClass> filterData = new HashMap<>();
    private final static int LAYOUT_DEFUALT = 0;
    private final static int LAYOUT_LEARNING = 1;
    /**
     * Set only in the constructor; filter leaves it unchanged.
     */
    private int startLearningIndex = 0;


    /**
     * putAll copies the entries into the adapter's own maps, so later changes to the caller's map
     * do not add or remove rows, though the ChooseLessonClass objects themselves are shared.
     */
    public AdapterChooseLesson(Context context, HashMap<Integer, ChooseLessonClass> chooseLessonClassData, int startLearningIndex) {
        this.context = context;
        this.chooseLessonClassData.putAll(chooseLessonClassData);
        this.filterData.putAll(chooseLessonClassData);
        this.startLearningIndex=startLearningIndex;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Case-insensitive substring match on the topic. Example: backup topics "Phishing",
     * "Passwords", "Phones", "VPN" with filter "PH" keep the two topics containing "ph", keyed 0
     * and 1 in the backup map's iteration order, so getItemCount becomes 2.
     */
    public void filter(String filterText) {
        // Cleared first so entries at higher keys from the last result cannot survive a shorter
        // new result.
        chooseLessonClassData.clear();

        // filterText must not be null because isEmpty is called on it; an empty string restores
        // every lesson with its original keys.
        if (filterText.isEmpty()) {
            chooseLessonClassData.putAll(filterData);
        } else {
            filterText = filterText.toLowerCase();
            int count = 0;
            for (Map.Entry<Integer, ChooseLessonClass> entry : filterData.entrySet()) {
                ChooseLessonClass value = entry.getValue();
                if (value.getTopic().toLowerCase().contains(filterText)) {
                    // count, not the original key, becomes the new key, which keeps keys
                    // contiguous from 0.
                    chooseLessonClassData.put(count, value);
                    count++;
                }
            }
        }
        // A full refresh is needed because both the number and the order of rows may change.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return chooseLessonClassData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one position is highlighted; if startLearningIndex is outside 0..size-1, every
        // row uses the default layout.
        if (position == startLearningIndex) {
            return AdapterChooseLesson.LAYOUT_LEARNING;
        } else {
            return AdapterChooseLesson.LAYOUT_DEFUALT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType()==LAYOUT_DEFUALT){
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Row 0 hides progress_view_top1 and every other row shows it; both branches set
            // visibility because recycled holders keep what an earlier row set.
            if(position==0){
                myViewHolder.progress_view_top1.setVisibility(View.GONE);
            }else{
                myViewHolder.progress_view_top1.setVisibility(View.VISIBLE);
            }
            // requireNonNull throws NullPointerException when the working map has no entry at this
            // position.
            myViewHolder.title.setText(Objects.requireNonNull(chooseLessonClassData.get(position)).getTopic());

            // Completion picks both the medal visibility and the colour set for the circle and all
            // three connector views; each branch sets every one of them so nothing leaks across
            // recycled rows.
            if(Objects.requireNonNull(chooseLessonClassData.get(position)).isCompleted()){
                myViewHolder.ivCompletedMedal.setVisibility(View.VISIBLE);
                myViewHolder.imageCircular.setBackground(context.getDrawable(R.drawable.progress_bg_completed_circular));
                myViewHolder.progress_view.setBackgroundColor(context.getResources().getColor(R.color.progress_bg_completed));
                myViewHolder.progress_view_top.setBackgroundColor(context.getResources().getColor(R.color.progress_bg_completed));
                myViewHolder.progress_view_top1.setBackgroundColor(context.getResources().getColor(R.color.progress_bg_completed));
                myViewHolder.imageCircular.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tick));
                myViewHolder.title.setTextColor(context.getResources().getColor(R.color.black));
            }else{
                myViewHolder.ivCompletedMedal.setVisibility(View.GONE);
                myViewHolder.imageCircular.setBackground(context.getDrawable(R.drawable.progress_bg_uncompleted_circular));
                myViewHolder.progress_view.setBackgroundColor(context.getResources().getColor(R.color.progress_bg_uncompleted));
                myViewHolder.progress_view_top.setBackgroundColor(context.getResources().getColor(R.color.progress_bg_uncompleted));
                myViewHolder.progress_view_top1.setBackgroundColor(context.getResources().getColor(R.color.progress_bg_uncompleted));
                myViewHolder.title.setTextColor(context.getResources().getColor(R.color.black));
                if(Objects.requireNonNull(chooseLessonClassData.get(position)).getTitleType().equalsIgnoreCase("LESSON")){
                    myViewHolder.imageCircular.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lesson));
                }else{
                    myViewHolder.imageCircular.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lesson));
                }
            }

            // Only the last row hides progress_view; for example, with 4 rows only position 3
            // hides it.
            if(position==chooseLessonClassData.size()-1){
                myViewHolder.progress_view.setVisibility(View.GONE);
            }else{
                myViewHolder.progress_view.setVisibility(View.VISIBLE);
            }
        }
        else if(holder.getItemViewType()==LAYOUT_LEARNING){

            // The learning row shows both topic and type text and always uses the selected circle
            // background, whatever the completion state.
            MyViewHolderSelected myViewHolderSelected = (MyViewHolderSelected) holder;
            myViewHolderSelected.title.setText(Objects.requireNonNull(chooseLessonClassData.get(position)).getTopic());
            myViewHolderSelected.titleType.setText(Objects.requireNonNull(chooseLessonClassData.get(position)).getTitleType());
            myViewHolderSelected.imageCircular.setBackground(context.getDrawable(R.drawable.progress_bg_selected_circular));
            if(Objects.requireNonNull(chooseLessonClassData.get(position)).getTitleType().equalsIgnoreCase("LESSON")){
                myViewHolderSelected.imageCircular.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lesson_selected));
            }else{
                myViewHolderSelected.imageCircular.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lesson_selected));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than LAYOUT_DEFUALT gets the learning layout, matching the two values
        // getItemViewType returns.
        if (viewType==LAYOUT_DEFUALT) {
            View view = inflater.inflate(R.layout.adapter_choose_lesson, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_choose_lesson_learning, parent, false);
            return new MyViewHolderSelected(view);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView imageCircular;
        View progress_view,progress_view_top,progress_view_top1,safe_area ;
        LottieAnimationView ivCompletedMedal;


        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_question_adapter_choose_lesson);
            imageCircular = itemView.findViewById(R.id.iv_circle_progress_adapter_choose_lesson);
            progress_view = itemView.findViewById(R.id.view_progress_adapter_choose_lesson);
            progress_view_top = itemView.findViewById(R.id.view_progress_top_adapter_choose_lesson);
            progress_view_top1 = itemView.findViewById(R.id.view_progress_top_adapter_choose_lesson1);
            safe_area = itemView.findViewById(R.id.view_safe_area_adapter_choose_lesson);
            ivCompletedMedal = itemView.findViewById(R.id.iv_completed_medal);

            // The whole row is the tap target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener gets the tapped position and the working map, so after filtering it
            // receives the filtered map in which that position is a key; clickListener must be set
            // before the first tap, and every row is redrawn afterwards.
            clickListener.onItemClick(getAdapterPosition(), v,chooseLessonClassData);
            notifyDataSetChanged();
        }

    }
    /**
     * Holder for the learning row; both the row and its start button send taps to the same
     * onClick.
     */
    public class MyViewHolderSelected extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title,titleType;
        ImageView imageCircular;
        LinearLayout startLesson,linearlayoutCard;


        public MyViewHolderSelected(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title_choose_lesson_learning);
            titleType = itemView.findViewById(R.id.tv_type_choose_lesson_learning);
            imageCircular = itemView.findViewById(R.id.iv_icon_choose_lesson_learning);
            startLesson = itemView.findViewById(R.id.btn_start_choose_lesson_learning);
            itemView.setOnClickListener(this);
            startLesson.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the start button opens the education cards, passing the position, false and the
            // working map; a tap elsewhere on the row only redraws the list.
            if(v.getId() == startLesson.getId()){
               ((ActivityChooseLesson) context).startEducationCardsActivity(getAdapterPosition(), false, chooseLessonClassData);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Stores the listener used by ordinary rows.
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the tapped position, the view and the adapter's current working map.
     */
    public interface ClickListener {
        void onItemClick(int position, View v, HashMap<Integer,ChooseLessonClass> chooseLessonClassData);
    }

}
