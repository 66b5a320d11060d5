/*
 * Shows topic tiles from a map keyed by title whose values may be LessonPlanClass,
 * ChooseLessonClass or String. The constructor snapshots the keys into a list that fixes row order
 * and count. Binding gives each tile a random background, then fills it in two passes by value
 * type, and the second pass overrides some fields the first pass set. Each bind of a lesson plan
 * or lesson also writes its image into the shared Constants.backgroundImage, so that field holds
 * the image of whichever such tile was bound last. Taps go to the listener set through
 * setOnItemClickListener.
 */
package apps.cloakedprivacy.com.ui.adapters.Education;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.modelClasses.Education.ChooseLessonClass;
import apps.cloakedprivacy.com.modelClasses.Education.LessonPlanClass;
import apps.cloakedprivacy.com.ui.activities.Constants;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class AdapterChooseTopic extends RecyclerView.Adapter<AdapterChooseTopic.MyViewHolder> {

    private ClickListener clickListener;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Values are fetched by title from the list below at bind time, so they reflect the map's
     * current contents.
     */
    private HashMap<String, Object> topicMap;
    /**
     * ArrayList copy of the keys in the map's iteration order; keys added to topicMap later never
     * get a row.
     */
    private final List<String> titles;
    private final int[] backgroundImages = {
            R.drawable.education_background1,
            R.drawable.education_background2,
            R.drawable.education_background3,
            R.drawable.education_background4,
            R.drawable.education_background5,
            R.drawable.education_background6
    };
    private final Random random = new Random();


    public AdapterChooseTopic(Context context, HashMap<String, Object> topicMap) {
        this.context = context;
        this.topicMap = topicMap;
        this.titles = new ArrayList<>(topicMap.keySet()); // Store keys for easy indexing
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String title = titles.get(position);
        Object value = topicMap.get(title);
        // A new background is drawn on every bind, so the same tile can change colour when it is
        // scrolled back or refreshed.
        int randomIndex = random.nextInt(backgroundImages.length);
        int randomBackground = backgroundImages[randomIndex];
        holder.ll_main.setBackgroundResource(randomBackground);
        // A value that is none of the three handled types, such as null for a removed key, matches
        // no branch, and the recycled holder keeps its earlier text and images apart from the new
        // background.
        boolean isLessonType = value instanceof LessonPlanClass;

        if (isLessonType) {
            LessonPlanClass lessonPlanClass = (LessonPlanClass) value;
            holder.percentCompleted.setText(lessonPlanClass.getPercentCompleted() + "%");
            holder.imageMain.setImageResource(lessonPlanClass.getBackgroundImage());

            // Lesson plans show the medal only at 100 percent or more; the percent text is hidden
            // in both cases.
            if (lessonPlanClass.getPercentCompleted() < 100) {
                holder.imageMedal.setVisibility(View.GONE);
                holder.percentCompleted.setVisibility(View.GONE);
            } else {
                holder.imageMedal.setVisibility(View.VISIBLE);
                holder.percentCompleted.setVisibility(View.GONE);
            }
        } else if (value instanceof String) {
            String description = (String) value;
            holder.percentCompleted.setText(description);
            holder.percentCompleted.setVisibility(View.VISIBLE);
            holder.imageMedal.setVisibility(View.GONE);
            holder.title.setText("");
            holder.tvTopicTitle.setText("");
            holder.imgAction.setImageResource(0);
            holder.imageMain.setImageResource(0);
        }

        // Second pass for lesson plans sets the title from the dynamic list object and the play
        // icon, and leaves tvTopicTitle empty.
        if (isLessonType) {
            LessonPlanClass lessonPlanClass = (LessonPlanClass) value;
            holder.title.setText(lessonPlanClass.getDynamicListObj().getText());
            holder.percentCompleted.setVisibility(View.GONE);
            holder.tvTopicTitle.setText("");
            holder.imgAction.setImageResource(R.drawable.icon_play);
            // Shared static field; it is overwritten on every bind of a lesson plan or lesson.
            Constants.backgroundImage = lessonPlanClass.getBackgroundImage();
        } else if (value instanceof ChooseLessonClass) {
            ChooseLessonClass chooseLessonClass = (ChooseLessonClass) value;
            holder.title.setText(chooseLessonClass.getTopic());
            // Strips a trailing hyphen plus digits from the map key: "Passwords-2" becomes
            // "Passwords", while "Wi-Fi" is unchanged because it does not end in digits.
            String topicTitle = title.replaceAll("-\\d+$", "");
            holder.tvTopicTitle.setText(topicTitle);
            holder.imgAction.setImageResource(R.drawable.text_icon);
            Constants.backgroundImage = chooseLessonClass.getBackgroundImage();
            holder.percentCompleted.setText(chooseLessonClass.getPercentCompleted() + "%");
            holder.imageMain.setImageResource(chooseLessonClass.getBackgroundImage());

            // The medal follows isCompleted rather than the percentage; the percent text ends up
            // hidden in every branch.
            if (!chooseLessonClass.isCompleted()) {
                holder.imageMedal.setVisibility(View.GONE);
                holder.percentCompleted.setVisibility(View.GONE);
            } else {
                holder.imageMedal.setVisibility(View.VISIBLE);
                holder.percentCompleted.setVisibility(View.GONE);
            }

            if (chooseLessonClass.getPercentCompleted() == 0) {
                holder.percentCompleted.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_choose_topic, parent, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title,tvTopicTitle, percentCompleted;
        RelativeLayout ll_main;
        ImageView imageMain,imgAction;
        LottieAnimationView imageMedal;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title_adapter_choose_topic);
            tvTopicTitle = itemView.findViewById(R.id.tvTopicTitle);
            ll_main = itemView.findViewById(R.id.ll_main_adapter_choose_topic);
            imageMain = itemView.findViewById(R.id.iv_main_adapter_choose_topic);
            percentCompleted = itemView.findViewById(R.id.tv_completed_percent);
            imageMedal = itemView.findViewById(R.id.iv_completed_medal);
            imgAction = itemView.findViewById(R.id.imgAction);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // clickListener must be set before the first tap; the callback gets only the position,
            // which indexes the title list.
            clickListener.onItemClick(getAdapterPosition(), v);
        }

    }

}
