/*
 * Lists the lessons of one topic, read from the database table named by the TOPIC_SELECTED_KEY
 * extra, and opens a lesson's cards when one is tapped. Each onResume reloads the rows into a
 * position-keyed map and labels them from a string array resource. It then finds the first
 * unfinished lesson, writes the progress percentage and medal count back to the database, builds a
 * fresh adapter and rewires the search box to filter it. A tap hands the adapter's map and
 * position to startEducationCardsActivity, which passes the lesson's title, card key and plan key
 * to EducationCardsActivity.
 */
package apps.cloakedprivacy.com.ui.activities.education;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.Database.DatabaseHelper;
import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.constants.DatabaseConstants;
import apps.cloakedprivacy.com.Utilities.utils.Logger;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.modelClasses.Education.ChooseLessonClass;
import apps.cloakedprivacy.com.ui.activities.BaseActivity;
import apps.cloakedprivacy.com.ui.adapters.Education.AdapterChooseLesson;

import java.util.HashMap;
import java.util.Objects;

public class ActivityChooseLesson extends BaseActivity implements AdapterChooseLesson.ClickListener, View.OnClickListener {
    
    private RecyclerView rvChooseLesson;
    public TextView tvTopic;
    public EditText searchViewLesson;
    /**
     * Keyed by cursor row position, so keys run 0 to n-1 in query order; loadData replaces the
     * whole map on every resume.
     */
    private HashMap<Integer, ChooseLessonClass> chooseLessonClassData;
    public boolean isLessonCompleted = false;
    String lessonPlanKeyword, tableName;
    /**
     * Index of the first unfinished lesson, or the lesson count when every lesson is finished; it
     * is given to the adapter and drives the stored progress.
     */
    private int startLearningIndex = 0;
    /**
     * Kept so onResume can detach the previous watcher, which still filters an adapter that has
     * since been replaced.
     */
    private TextWatcher searchWatcher;
    
    @Override
    public int getLayoutId() {
        return 0;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lesson2);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        rvChooseLesson = findViewById(R.id.rv_activity_choose_lesson);
        tvTopic = findViewById(R.id.tv_topic_activity_choose_lesson);
        searchViewLesson = findViewById(R.id.searchViewLesson);
        bindKeyEvent(searchViewLesson);
    }
    
    
    @Override
    public void onClick(View v) {
    
    }
    
    @Override
    public void onItemClick(int position, View v, HashMap<Integer, ChooseLessonClass> chooseLessonClassData) {
        for (Integer key : this.chooseLessonClassData.keySet()) {
            if (this.chooseLessonClassData.get(key).getTopicKeyword().toLowerCase().contains(chooseLessonClassData.get(position).getTopicKeyword())) {
                Integer matchedKey = key;
            }
        }
        // position counts in the shown (possibly filtered) map the adapter passes.
        ChooseLessonClass obj = chooseLessonClassData.get(position);
        Objects.requireNonNull(obj);
        // The lesson's completed flag becomes the repeat flag, so a finished lesson opens the card
        // screen in repeat mode.
        startEducationCardsActivity(position, obj.isCompleted(), chooseLessonClassData);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the storage permission asked for before sharing an image; sharing only
        // goes ahead when the first permission in the result was granted.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.shareImageIntent(ActivityChooseLesson.this);
            } else {
                Logger.showToastMessage(ActivityChooseLesson.this, "Permission denied to read your External storage");
                
            }
            return;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Initially loading data to chooseLessonClassData from DB
        loadData();
        // The adapter is rebuilt on each resume so that completion written by the card screen
        // shows when the user comes back here.
        final AdapterChooseLesson adapterChooseLesson = new AdapterChooseLesson(this, chooseLessonClassData, startLearningIndex);
        rvChooseLesson.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvChooseLesson.setAdapter(adapterChooseLesson);
        adapterChooseLesson.notifyDataSetChanged();
        adapterChooseLesson.setOnItemClickListener(this);
        // Removing first stops watchers piling up across resumes, each one filtering its own
        // outdated adapter.
        searchViewLesson.removeTextChangedListener(searchWatcher);
        searchViewLesson.addTextChangedListener(searchWatcher = new TextWatcher() {
            
            
            public void afterTextChanged(Editable s) {
            
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapterChooseLesson.filter(s.toString());
            }
        });
        
    }
    
    private void loadData() {
        chooseLessonClassData = new HashMap<>();
        lessonPlanKeyword = getIntent().getStringExtra("TOPIC_SELECTED_KEY");
        tableName = getIntent().getStringExtra("TABLE_NAME");
        String name=getIntent().getStringExtra("LESSON_SELECTED_NAME");
        tvTopic.setText(name);
        if (!TextUtils.isEmpty(lessonPlanKeyword)) {
            
            // Row i of the table is paired with entry i of the string array resource
            // topic_name_<keyword>, so the array must list the names in the same order as the rows
            // and be at least as long as the table.
            Cursor cursor = DatabaseHelper.select(this, "*", lessonPlanKeyword);
            String[] topicList = Utils.getArrayFromId(this, "topic_name_" + lessonPlanKeyword);
            if (cursor.moveToFirst()) {
                do {
                    ChooseLessonClass obj = new ChooseLessonClass();
                    obj.setTopicKeyword(cursor.getString(cursor.getColumnIndex("topicKeyword")));
                    obj.setTopic(topicList[cursor.getPosition()]);
                    obj.setTitleType(cursor.getString(cursor.getColumnIndex("topicType")));
                    int completed = cursor.getInt(cursor.getColumnIndex("isCompleted"));
                    // Any stored value other than the two database constants counts as not
                    // completed.
                    if (completed == DatabaseConstants.BOOL_FALSE_IN_DATABASE) {
                        obj.setCompleted(false);
                    } else {
                        obj.setCompleted(completed == DatabaseConstants.BOOL_TRUE_IN_DATABASE);
                    }
                    chooseLessonClassData.put(cursor.getPosition(), obj);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Stops at the first unfinished lesson; for example, flags true, true, false, true
            // give index 2, while three finished lessons reach i = 2 and then set the index to 3.
            for (int i = 0; i < chooseLessonClassData.size(); i++) {
                startLearningIndex = i;
                if (!chooseLessonClassData.get(i).isCompleted()) {
                    break;
                }
                if (i == chooseLessonClassData.size() - 1 && chooseLessonClassData.get(i).isCompleted()) {
                    startLearningIndex = chooseLessonClassData.size();
                }
            } getResources().getString(R.string.of);
            // Integer percentage of the unbroken run of finished lessons from the start: 2 of 4
            // gives 2 * 100 / 4 = 50, 1 of 3 gives 33 because the division rounds down, and a
            // finished lesson after an unfinished one adds nothing.
            int percentage = startLearningIndex * 100 / chooseLessonClassData.size();
            DatabaseHelper.updateTopicPercentage(this, percentage, lessonPlanKeyword, tableName);
            DatabaseHelper.updateMedalCounts(this, startLearningIndex, lessonPlanKeyword, tableName);
            
            
        } else {
            // Without a plan keyword there is no table to query, so the screen closes.
            finish();
        }
        
    }
    
    
    /**
     * index must be a key of the map passed in, which is the adapter's map rather than this
     * activity's field.
     */
    public void startEducationCardsActivity(int index, boolean isActive, HashMap<Integer, ChooseLessonClass> chooseLessonClassData) {
        Intent intent = new Intent(ActivityChooseLesson.this, EducationCardsActivity.class);

        if (isActive) {
            intent.putExtra("IS_REPEAT_LESSON_KEY", true);
        }
        intent.putExtra("TOPIC_SELECTED_KEY", chooseLessonClassData.get(index).getTopic());
        intent.putExtra("LESSON_QUESTION_KEY", chooseLessonClassData.get(index).getTopicKeyword());
        intent.putExtra("LESSON_PLAN_KEY", lessonPlanKeyword);
        startActivity(intent);
    }
    
    
    public void startQuizActivity(boolean isActive) {
        Intent intent = new Intent(ActivityChooseLesson.this, EducationQuizActivity.class);
        if (isActive) {
            intent.putExtra("IS_REPEAT_LESSON_KEY", true);
        }
        // The quiz gets the lesson name shown in the header rather than a single lesson's title.
        intent.putExtra("TOPIC_SELECTED_KEY", tvTopic.getText().toString());
        intent.putExtra("LESSON_PLAN_KEY", lessonPlanKeyword);
        startActivity(intent);
    }
    
    
}
