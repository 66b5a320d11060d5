/*
 * Shows multiple-choice answers as cards and reveals the result across all cards once one is
 * tapped. A tap records the chosen position, reports it to the static listener and triggers a full
 * rebind. In the default mode the rebind colours the card whose text matches correctAnswer
 * case-insensitively, colours and shakes a wrongly chosen card, and drops the rest with an
 * animation that hides them when it ends. The isPreLessonQuiz mode instead marks the chosen card
 * whatever its text and drops the others; the constructor sets that mode off.
 */
package apps.cloakedprivacy.com.ui.adapters.Education;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.Utils;

public class AdapterEducationQuiz extends RecyclerView.Adapter<AdapterEducationQuiz.MyViewHolder> {

    /**
     * Static, so the most recent setOnItemClickListener call on any instance decides which
     * listener every instance calls.
     */
    private static ClickListener clickListener;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * One row per element; correctness is judged by comparing text, not position.
     */
    private final String[] answers;
    private final String correctAnswer;
    /**
     * Only onClick changes this, setting it to true, so after the first tap every later bind shows
     * result styling.
     */
    private boolean answerSelected = false;
    /**
     * -1 means no answer chosen yet; onClick sets it to the tapped position.
     */
    private int selectedAnswerPos = -1;
    private boolean isPreLessonQuiz = false;


    public AdapterEducationQuiz(Context context, String[] answers, String correctAnswer) {
        this.context = context;
        this.answers = answers;
        this.correctAnswer = correctAnswer;
        this.inflater = LayoutInflater.from(context);
        this.isPreLessonQuiz = false;
    }


    @Override
    public int getItemCount() {
        return answers.length;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.answer.setText(answers[position]);

        if (isPreLessonQuiz) {
            if (answerSelected) {
                // The chosen card gets the correct colour in this mode whether or not it matches
                // correctAnswer; the other cards use the plain background and play jump_to_down
                // with 150 as the last argument, against 300 in the default mode.
                if (selectedAnswerPos == position) {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.correct_answer_bg_color));
                } else {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.inverted_color_background));
                    Utils.loadAnimation(context, R.anim.jump_to_down, holder.cardView, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // INVISIBLE rather than GONE keeps the card's space, so the remaining
                            // cards do not shift.
                            holder.cardView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    }, 150);
                }
            }
        }else{
            if (answerSelected) {
                // Any card whose text matches correctAnswer turns green once an answer is chosen,
                // even if it was not the one tapped. Example: answers {"A","B","C"}, correctAnswer
                // "b", tap position 0: "B" turns green, "A" gets the incorrect colour and shakes,
                // and "C" drops and is hidden.
                if (holder.answer.getText().toString().equalsIgnoreCase(correctAnswer)) {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.correct_answer_bg_color));
                } else if (!holder.answer.getText().toString().equalsIgnoreCase(correctAnswer) && position == selectedAnswerPos) {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.incorrect_answer_bg_color));
                    Utils.loadAnimation(context, R.anim.shake, holder.cardView, null, 0);
                } else {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.inverted_color_background));
                    Utils.loadAnimation(context, R.anim.jump_to_down, holder.cardView, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            holder.cardView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    }, 300);
                }
            }
        }


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_education_quiz, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView answer;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            answer = itemView.findViewById(R.id.tv_answer_adapter_quiz);
            cardView = itemView.findViewById(R.id.cv_main_adapter_quiz);
        }

        @Override
        public void onClick(View v) {
            // State is stored before notifyDataSetChanged so the rebind of every card sees the new
            // selection.
            answerSelected = true;
            selectedAnswerPos = getAdapterPosition();
            // clickListener must be set before the first tap.
            clickListener.onItemClick(getAdapterPosition(), v);
            notifyDataSetChanged();
        }

    }

    public void setOnItemClickListener(ClickListener clickListener) {
        AdapterEducationQuiz.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

}
