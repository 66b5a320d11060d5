/*
 * Shows one lesson as a swipeable card stack built from the string array resource named by the
 * LESSON_QUESTION_KEY extra. currPosition holds the 1-based number of the top card: swipes and the
 * forward button raise it, the back button rewinds the stack and lowers it, and each change runs
 * setBottomTextCountOrOpenCompletionActivity. That method offers the next lesson on the last card
 * and, once the last card is gone, records completion and opens a completion or repeat screen.
 * Progress through a lesson plan lives in static fields of Constants and in the lesson map held by
 * ChooseTopicFragment; this screen reads and advances both before it relaunches itself for the
 * next lesson.
 */
package apps.cloakedprivacy.com.ui.activities.education;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import apps.cloakedprivacy.com.Database.DatabaseHelper;
import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.constants.DatabaseConstants;
import apps.cloakedprivacy.com.Utilities.utils.Logger;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.modelClasses.Education.CardsDataClass;
import apps.cloakedprivacy.com.modelClasses.Education.ChooseLessonClass;
import apps.cloakedprivacy.com.ui.activities.BaseActivity;
import apps.cloakedprivacy.com.ui.activities.Constants;
import apps.cloakedprivacy.com.ui.adapters.Education.AdapterEducationCards;
import apps.cloakedprivacy.com.ui.fragments.ChooseTopicFragment;

import com.rd.PageIndicatorView;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EducationCardsActivity extends BaseActivity implements CardStackListener, AdapterEducationCards.ClickListener, View.OnClickListener {
    
    private TextView tv_question_activity_education_cards, tvNextLesson, education_topic_name;
    private ImageView topicImage;
    LinearLayout llNextLesson;
    PageIndicatorView pageIndicatorView;
    private ImageView btnBack;
    private ImageView btnForward;
    private CardStackView cardStackView;
    private AdapterEducationCards adapterEducationCards;
    /**
     * One text card per array entry, keyed 0 to n-1 in array order.
     */
    private HashMap<Integer, CardsDataClass> cardsData;
    private String topicKeyword;
    private String topic = "";
    /**
     * currPosition runs from 1 to totalCount while cards remain and becomes totalCount + 1 after
     * the last swipe.
     */
    private int totalCount, currPosition = 1;
    /**
     * Chooses between opening the repeat screen and recording completion when the last card is
     * gone.
     */
    private boolean isRepeatingLesson;
    private String lessonPlanKeyword;
    
    @Override
    public int getLayoutId() {
        return 0;
    }
    
    @Override
    public void onCardAppeared(View view, int position) {
    
    }
    
    @Override
    public void onCardCanceled() {
    
    }
    
    @Override
    public void onCardDisappeared(View view, int position) {
    
    }
    
    @Override
    public void onCardDragging(Direction direction, float ratio) {
    
    }
    
    @Override
    public void onCardRewound() {
    
    }
    
    
    @Override
    public void onCardSwiped(Direction direction) {
        // Every finished swipe, whether by hand or from the forward button, counts one card here.
        currPosition++;
        setBottomTextCountOrOpenCompletionActivity();
    }
    
    
    @Override
    public void onClick(View v) {
        if (v.getId() == btnBack.getId()) {
            // The guard stops a rewind past the first card.
            if (currPosition > 1) {
                cardStackView.rewind();
                currPosition--;
                setBottomTextCountOrOpenCompletionActivity();
            }
        } else if (v.getId() == btnForward.getId()) {
            // The count is not raised here because the programmatic swipe reaches onCardSwiped,
            // which raises it.
            if (currPosition <= totalCount) {
                cardStackView.swipe();
            }
        } else if (v.getId() == llNextLesson.getId()) {
            // Advancing the shared position first makes the next screen's last card look one map
            // entry further on; the current lesson is marked completed here, since leaving through
            // this button skips the path taken after the final swipe.
            Constants.nextPosition++;
            Constants.backgroundImage = Constants.objNextLesson.getBackgroundImage();
            DatabaseHelper.updateEducationLessonRecord(this, lessonPlanKeyword, DatabaseConstants.BOOL_TRUE_IN_DATABASE, topicKeyword);
            // The next lesson's own completed flag decides whether it opens in repeat mode.
            startEducationCardsActivity(Constants.objNextLesson.isCompleted(), Constants.objNextLesson, Constants.nextPosition);
        }
        
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_cards);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(EducationCardsActivity.this, R.color.on_boarding_main_bg));
        isRepeatingLesson = getIntent().getBooleanExtra("IS_REPEAT_LESSON_KEY", false);
        topicImage = findViewById(R.id.topic_image);
        cardStackView = findViewById(R.id.stackview_activity_education_cards);
        education_topic_name = findViewById(R.id.education_topic_name);
        btnBack = findViewById(R.id.btn_back_activity_education_cards);
        btnForward = findViewById(R.id.btn_forward_activity_education_cards);
        tv_question_activity_education_cards = findViewById(R.id.tv_question_activity_education_cards);
        llNextLesson = findViewById(R.id.llnextLesson);
        tvNextLesson = findViewById(R.id.tvNextLesson);
        pageIndicatorView = findViewById(R.id.dot_indicator);
        // Initially loading the card texts of the topic into cardsData
        loadData();
        
        // Cards stack from the bottom with three visible; each card below is offset by 12 and
        // scaled by 0.95, and a dragged card tilts at most 35 degrees.
        CardStackLayoutManager manager = new CardStackLayoutManager(this, this);
        manager.setStackFrom(StackFrom.Bottom);
        manager.setMaxDegree(35.0f);
        manager.setTranslationInterval(12.0f);
        manager.setScaleInterval(0.95f);
        manager.setVisibleCount(3);
        manager.setOverlayInterpolator(new LinearInterpolator());
        cardStackView.setLayoutManager(manager);
        adapterEducationCards = new AdapterEducationCards(this, cardsData);
        cardStackView.setAdapter(adapterEducationCards);
        adapterEducationCards.setOnItemClickListener(this);
        // Run once to set the state for the first card; with no cards, currPosition 1 already
        // exceeds totalCount 0, so this goes straight to the delayed completion branch.
        setBottomTextCountOrOpenCompletionActivity();
        btnBack.setOnClickListener(this);
        btnForward.setOnClickListener(this);
        llNextLesson.setOnClickListener(this);
    }
    
    private void loadData() {
        cardsData = new HashMap<>();
        topic = getIntent().getStringExtra("TOPIC_SELECTED_KEY");
        // Constants.objNextLesson is unset when the timeline (ActivityChooseLesson) opens this screen.
        String nextTopicName=Constants.objNextLesson == null ? "" : Constants.objNextLesson.getTopic();
        topicKeyword = getIntent().getStringExtra("LESSON_QUESTION_KEY");
        lessonPlanKeyword = getIntent().getStringExtra("LESSON_PLAN_KEY");
        if (!TextUtils.isEmpty(topic) && !TextUtils.isEmpty(topicKeyword)) {
            tv_question_activity_education_cards.setText(topic);
            tvNextLesson.setText(nextTopicName);
            education_topic_name.setText(Constants.EducationName);
            // The background image comes from the shared Constants value set by the screen that
            // opened this one.
            topicImage.setImageResource(Constants.backgroundImage);
            Logger.debugLog("Topic", topic);
            Logger.debugLog("LessonQuestion", topicKeyword);
            Logger.debugLog("LessonPlanKeyword", lessonPlanKeyword);
            // The lesson keyword doubles as the name of the string array holding the card texts.
            String[] arrayFromId = Utils.getArrayFromId(this, topicKeyword);
            for (int i = 0; i < arrayFromId.length; i++) {
                CardsDataClass obj = new CardsDataClass();
                obj.setData(arrayFromId[i]);
                obj.setDataType("text");
                cardsData.put(i, obj);
            }
            
        } else {
            finish();
        }
        
        // Stays zero when the screen closed early for a missing extra.
        totalCount = cardsData.size();
        
    }
    
    
    private void setBottomTextCountOrOpenCompletionActivity() {
        if (currPosition <= totalCount) {
            
            // The indicator is set to the same fixed state on every card.
            pageIndicatorView.setSelected(1);
            pageIndicatorView.setCount(3);
            // On the last card, the entry after Constants.nextPosition in the shared map is offered
            // through the next-lesson button (none after the map's last entry); the button advances
            // nextPosition.
            if (currPosition == totalCount) {
                int next = Constants.nextPosition + 1;
                // Example: with five lessons in the shared map and nextPosition 3, next is 4 and
                // the fifth entry is offered; with nextPosition 4, next is 5, nothing is offered
                // and the button keeps its current visibility.
                Object objLesson = next < ChooseTopicFragment.chooseLessonClassData2.size() ? getValueAtPosition(next) : null;
                if (objLesson instanceof ChooseLessonClass) {
                    llNextLesson.setVisibility(View.VISIBLE);
                    Constants.objNextLesson = (ChooseLessonClass) objLesson;
                    tvNextLesson.setText(((ChooseLessonClass) objLesson).getTopic());
                    Constants.backgroundImage = ((ChooseLessonClass) objLesson).getBackgroundImage();
                }
            } else {
                llNextLesson.setVisibility(View.GONE);
            }
        } else if (currPosition > totalCount) {
            // The screen is left 500 ms after the final swipe, unless a card shows again or the
            // screen closes first. A repeat run opens the repeat screen without writing to the
            // database. A first run stores the lesson as completed before opening the completion
            // screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currPosition <= totalCount || isFinishing()) {
                        return;
                    }
                    if (isRepeatingLesson) {
                        AddActivityAndRemoveIntentTransition(RepeatLessonCompleteActivity.class);
                    } else {
                        DatabaseHelper.updateEducationLessonRecord(EducationCardsActivity.this, lessonPlanKeyword, DatabaseConstants.BOOL_TRUE_IN_DATABASE, topicKeyword);
                        Intent intent = new Intent(EducationCardsActivity.this, LessonCompleteActivity.class);
                        intent.putExtra("TOPIC_SELECTED_KEY", topic);
                        // Finishing before starting keeps the emptied card screen out of the back
                        // stack.
                        finish();
                        startActivity(intent);
                    }
                }
            }, 500);
        }
    }
    
    @Override
    public void onItemClick(int position, View v) {
    
    }
    
    /**
     * Finishes this instance and opens a fresh one, taking the plan key from the lesson object
     * rather than from this screen's extra.
     */
    public void startEducationCardsActivity(boolean isActive, ChooseLessonClass chooseLessonClassData, int position) {
        Intent intent = new Intent(EducationCardsActivity.this, EducationCardsActivity.class);
        if (isActive) {
            intent.putExtra("IS_REPEAT_LESSON_KEY", true);
        }
        intent.putExtra("TOPIC_SELECTED_KEY", chooseLessonClassData.getTopic());
        intent.putExtra("LESSON_QUESTION_KEY", chooseLessonClassData.getTopicKeyword());
        intent.putExtra("LESSON_PLAN_KEY", chooseLessonClassData.getLessonPlankey());
        finish();
        startActivity(intent);
    }
    
    
    /**
     * position counts entries in the shared map's values() iteration order, not map keys, and the
     * values are copied into a new list on each call.
     */
    public Object getValueAtPosition(int position) {
        if (position < 0 || position >= ChooseTopicFragment.chooseLessonClassData2.size()) {
            throw new IndexOutOfBoundsException("Position out of bounds");
        }
        List<Object> valuesList = new ArrayList<>(ChooseTopicFragment.chooseLessonClassData2.values());
        return valuesList.get(position);
    }
}
