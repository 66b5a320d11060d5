/*
 * Runs a multiple-choice quiz for one lesson plan and then routes to a completion screen. onCreate
 * reads the repeat flag, populateData fills quizData with questions keyed from 0 and sets
 * totalQuestions, and loadQuizData shows the first question. Each answer click waits two seconds,
 * then either loads the question at currentQuestion or leaves the quiz. The field currentQuestion
 * is shared by loadQuizData and onItemClick: it holds the index of the next question to show, so
 * loadQuizData must run exactly once per displayed question.
 */
package apps.cloakedprivacy.com.ui.activities.education;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.Database.DatabaseHelper;
import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.modelClasses.Education.QuizDataClass;
import apps.cloakedprivacy.com.ui.activities.BaseActivity;
import apps.cloakedprivacy.com.ui.adapters.Education.AdapterEducationQuiz;

import java.util.HashMap;
import java.util.Objects;

public class EducationQuizActivity extends BaseActivity implements AdapterEducationQuiz.ClickListener {

    private TextView question;
    private TextView questionCount;
    /**
     * Maps question number to quiz entry; keys run from 0 to totalQuestions - 1 with no gaps,
     * which is what lets currentQuestion be used directly as a key.
     */
    private HashMap<Integer, QuizDataClass> quizData;
    /**
     * Index of the next question to load, not the one on screen: loadQuizData raises it after
     * showing a question.
     */
    private int currentQuestion = 0;
    private RecyclerView recyclerView;
    private AdapterEducationQuiz adapterEducationQuiz;
    private int totalQuestions;
    /**
     * Overlay made visible during the two-second pause after an answer click and hidden when the
     * pause ends.
     */
    private View blockView;
    /**
     * True when opened with IS_REPEAT_LESSON_KEY; a repeat run ends on
     * RepeatLessonCompleteActivity and does not record completion.
     */
    private boolean isRepeating = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_education_quiz;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.rv_activity_quiz);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        question = findViewById(R.id.tv_question_activity_quiz);
        questionCount = findViewById(R.id.tv_question_count_activity_quiz);
        blockView = findViewById(R.id.view_block_education_quiz_activity);
        getWindow().setStatusBarColor(getResources().getColor(R.color.landing_screen_main, getTheme()));
        isRepeating = getIntent().getBooleanExtra("IS_REPEAT_LESSON_KEY", false);
        // populateData must finish before the first loadQuizData, since that call reads quizData
        // and totalQuestions.
        populateData();
        loadQuizData(currentQuestion);
    }

    /**
     * The parameter shadows the field: the parameter picks the question and the displayed number,
     * while the field is what gets incremented at the end.
     */
    private void loadQuizData(int currentQuestion){
        QuizDataClass quizQuestion = quizData.get(currentQuestion);
        // Fails fast with NullPointerException when the key is absent, for example if populateData
        // produced no questions and index 0 is requested.
        Objects.requireNonNull(quizQuestion);
        question.setText(quizQuestion.getQuestion());
        // A new adapter is built for each question with its answer choices and correct answer,
        // replacing the previous adapter in the list.
        adapterEducationQuiz = new AdapterEducationQuiz(this, quizQuestion.getAnswers(),
                quizQuestion.getCorrectAnswer());
        recyclerView.setAdapter(adapterEducationQuiz);
        // Shows a one-based position: for index 1 of 3 questions the text is the question string,
        // 2, the of string, then 3.
        String questionCountText = getResources().getString(R.string.question) + " " + (currentQuestion + 1) + " " +
                getResources().getString(R.string.of) + " " + totalQuestions;
        questionCount.setText(questionCountText);
        adapterEducationQuiz.setOnItemClickListener(this);

        // After showing the last of three questions (index 2) this becomes 3, equal to
        // totalQuestions, so the next click takes the completion path in onItemClick.
        this.currentQuestion++;

    }

    /**
     * Builds quizData from the LESSON_PLAN_KEY extra, matched without regard to case. Plans a, c,
     * d and e load questions, correct answers and per-question choices from Utils with the same
     * code; any other value uses three built-in questions. The correct-answers array must have at
     * least as many entries as the questions array, or indexing it throws
     * ArrayIndexOutOfBoundsException.
     */
    private void populateData() {

        quizData = new HashMap<>();

        if(getIntent().getStringExtra("LESSON_PLAN_KEY").equalsIgnoreCase("lesson_plan_a")){
            String[] quizQuestions = Utils.getQuizQuestionsForEducationModule(this, getIntent().getStringExtra("LESSON_PLAN_KEY"));
            String[] correctAnswers = Utils.getQuizCorrectAnswersEducationModules(this, getIntent().getStringExtra("LESSON_PLAN_KEY"));
            for (int counter = 0; counter < quizQuestions.length; counter++) {
                String[] possibleAnswers = Utils.getQuizAnswersForEducationModule(this, getIntent().getStringExtra("LESSON_PLAN_KEY"), counter);
                quizData.put(counter, new QuizDataClass(quizQuestions[counter], correctAnswers[counter], possibleAnswers));
            }
        } else {
            if(getIntent().getStringExtra("LESSON_PLAN_KEY").equalsIgnoreCase("lesson_plan_c")) {
                String[] quizQuestions = Utils.getQuizQuestionsForEducationModule(this, getIntent().getStringExtra("LESSON_PLAN_KEY"));
                String[] correctAnswers = Utils.getQuizCorrectAnswersEducationModules(this, getIntent().getStringExtra("LESSON_PLAN_KEY"));
                for (int counter = 0; counter < quizQuestions.length; counter++) {
                    String[] possibleAnswers = Utils.getQuizAnswersForEducationModule(this, getIntent().getStringExtra("LESSON_PLAN_KEY"), counter);
                    quizData.put(counter, new QuizDataClass(quizQuestions[counter], correctAnswers[counter], possibleAnswers));
                }
            } else {

                if(getIntent().getStringExtra("LESSON_PLAN_KEY").equalsIgnoreCase("lesson_plan_d")){
                    String[] quizQuestions = Utils.getQuizQuestionsForEducationModule(this, getIntent().getStringExtra("LESSON_PLAN_KEY"));
                    String[] correctAnswers = Utils.getQuizCorrectAnswersEducationModules(this, getIntent().getStringExtra("LESSON_PLAN_KEY"));
                    for (int counter = 0; counter < quizQuestions.length; counter++) {
                        String[] possibleAnswers = Utils.getQuizAnswersForEducationModule(this, getIntent().getStringExtra("LESSON_PLAN_KEY"), counter);
                        quizData.put(counter, new QuizDataClass(quizQuestions[counter], correctAnswers[counter], possibleAnswers));
                    }
                } else {
                    if(getIntent().getStringExtra("LESSON_PLAN_KEY").equalsIgnoreCase("lesson_plan_e")){
                        String[] quizQuestions = Utils.getQuizQuestionsForEducationModule(this, getIntent().getStringExtra("LESSON_PLAN_KEY"));
                        String[] correctAnswers = Utils.getQuizCorrectAnswersEducationModules(this, getIntent().getStringExtra("LESSON_PLAN_KEY"));
                        for (int counter = 0; counter < quizQuestions.length; counter++) {
                            String[] possibleAnswers = Utils.getQuizAnswersForEducationModule(this, getIntent().getStringExtra("LESSON_PLAN_KEY"), counter);
                            quizData.put(counter, new QuizDataClass(quizQuestions[counter], correctAnswers[counter], possibleAnswers));
                        }
                    } else {
                        // Built-in quiz for any other lesson plan
                        String[] possibleAnswers = new String[]{"Market volatility - bad and good news, economic and company specific",
                                "Volume - if the amount of shares changes hands quickly",
                                "Competition - how many other companies operate in the same market",
                                "Availability - how easily the shares can be traded"};

                        quizData.put(0, new QuizDataClass("What doesn't affect the spread?", "Competition - how many other companies operate in the same market", possibleAnswers));

                        possibleAnswers = new String[]{
                                "Falling supply",
                                "The Global Financial Crises of 2008",
                                "Rising demand",
                                "Technological advancements"};

                        quizData.put(1, new QuizDataClass("What is not the reason for which the difference between the 'bid' and the 'ask' spread has narrowed over the years?", "The Global Financial Crises of 2008", possibleAnswers));

                        possibleAnswers = new String[]{
                                "Company stocks",
                                "Options",
                                "Currencies",
                                "Bonds"};

                        quizData.put(2, new QuizDataClass("Which market is generally considered safer?", "Bonds", possibleAnswers));
                    }
                }
            }
        }
        // Counted from the map so that both the loaded and the built-in branches give the total; a
        // lesson with no questions leaves it at 0.
        totalQuestions = quizData.size();
    }

    /**
     * position and v are not read here; any choice starts the same two-second delay, after which
     * the quiz advances.
     */
    @Override
    public void onItemClick(int position, View v) {
        blockView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // currentQuestion already points one past the displayed question, so this holds
                // while questions remain.
                if (currentQuestion < (totalQuestions)) {
                    loadQuizData(currentQuestion);
                } else {
                    if(isRepeating) {
                        AddActivityAndRemoveIntentTransition(RepeatLessonCompleteActivity.class);
                    } else {
                        String module_name = getIntent().getStringExtra("TOPIC_SELECTED_KEY");
                        String lessonID = getIntent().getStringExtra("LESSON_PLAN_KEY");
                        // With no lesson id nothing is recorded and no screen opens, so the quiz
                        // stays on screen once the overlay is hidden.
                        if (!TextUtils.isEmpty(lessonID)) {
                            // Marks this lesson's quiz as completed before opening the award
                            // screen, which receives only the topic.
                            DatabaseHelper.updateQuizRecordAsCompleted(EducationQuizActivity.this, lessonID);
                            Intent intent = new Intent(EducationQuizActivity.this, QuizAwardActivity.class);
                            intent.putExtra("TOPIC_SELECTED_KEY", module_name);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                // Runs on every branch. Every branch that opens the next screen finishes this one,
                // so it does not stay on the back stack under it.
                blockView.setVisibility(View.GONE);
            }
        }, 2000);
    }

}
