/*
 * Shows the lessons and videos of one education category, chosen by the shared
 * Constants.EducationQuizCategory, in two grids. onCreate fills three fixed video lists and copies
 * the current category's list into dynamicList, which drives a two-column video grid. Each
 * onResume reads the category's lesson-plan table into LessonPlanClass entries with those videos
 * appended. createDataSet then expands each plan into its topics through loadData, which writes
 * the plan's percentage and medal count back to the database. Topics and videos are flattened into
 * the static chooseLessonClassData2 map, sorted by key in reverse and shown in the topic list,
 * whose clicks either open a video bottom sheet or start EducationCardsActivity.
 */
package apps.cloakedprivacy.com.ui.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import apps.cloakedprivacy.com.Database.DatabaseHelper;
import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.Logger;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.constants.DatabaseConstants;
import apps.cloakedprivacy.com.modelClasses.Education.ChooseLessonClass;
import apps.cloakedprivacy.com.modelClasses.Education.LessonPlanClass;
import apps.cloakedprivacy.com.modelClasses.ListItem;
import apps.cloakedprivacy.com.ui.activities.BaseActivity;
import apps.cloakedprivacy.com.ui.activities.Constants;
import apps.cloakedprivacy.com.ui.activities.education.EducationCardsActivity;
import apps.cloakedprivacy.com.ui.adapters.Education.AdapterChooseTopic;
import apps.cloakedprivacy.com.ui.adapters.EducationCardAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Runs as an activity, since it extends BaseActivity, and serves as the topic adapter's click
 * listener; its view onClick does nothing.
 */
public class ChooseTopicFragment extends BaseActivity implements AdapterChooseTopic.ClickListener,
        View.OnClickListener {



    private RecyclerView recyclerView;
    /**
     * Topics of the lesson plan last handled by loadData, keyed by cursor row position 0..n-1;
     * each loadData call replaces it with a new map.
     */
    private HashMap<Integer, ChooseLessonClass> chooseLessonClassData;
    /**
     * Lesson plans of the current table keyed by cursor row position, so the keys are contiguous
     * from 0 and can be read back in order.
     */
    private HashMap<Integer, LessonPlanClass> lessonPlanClassHashMap;

    /**
     * Lesson plans in table order followed by the category's video entries; populateLessonPlanData
     * rebuilds it on every onResume.
     */
    private final List<LessonPlanClass> lessonPlanClassOther = new ArrayList<>();

    /**
     * Holds what createDataSet collects: a plan title maps to that plan's topic map, and a row
     * index as a string maps to a video entry. Entries persist across resumes, and a repeated key
     * overwrites its earlier value.
     */
    private HashMap<String, Object> tempData = new HashMap<>();
    private HashMap<String, Object> test1 = new HashMap<>();


    /**
     * Completed-topic count of the plan being loaded; createDataSet sets it to 0 before each
     * loadData, which raises it to the plan's total.
     */
    private int startLearningIndex = 0;

    private String[] bgImages;
    /**
     * Flattened, reverse-key-sorted map of topics and videos given to AdapterChooseTopic;
     * getValueAtPosition turns a click position into an entry by this map's iteration order. It is
     * static, so it outlives the instance.
     */
    public static HashMap<String, Object> chooseLessonClassData2 = new HashMap<>();
    /**
     * Table of the current category, set by populateLessonPlanData and passed by loadData when it
     * writes progress back.
     */
    String selectedTableName = "";
    private List<LessonPlanClass> lessonPlanClassOther1 = new ArrayList<>();

    HashMap<String, ArrayList<HashMap<String, Object>>> tablesData = new HashMap<>();

    public TextView tvTopbar;
    private RecyclerView rvEducationCard;



    /**
     * Video list of the current category, filled in onCreate; it backs the video grid, and its
     * length decides how many video entries populateLessonPlanData appends.
     */
    private final List<ListItem> dynamicList = new ArrayList<>();
    private final List<ListItem> cyberSecurityList = new ArrayList<>();
    private final List<ListItem> practicalCyberSecurityList = new ArrayList<>();
    private final  List<ListItem> socialMediaSecList = new ArrayList<>();


    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_topic);
        // Must run before addListToDynamicList below, which uses rvEducationCard.
        initViews();
        // Fills the three source lists before one of them is copied below.
        populateData();


        ConstraintLayout topBar = findViewById(R.id.top_bar);
        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only categories 2, 3 and 7 have videos; for the others dynamicList stays empty and the
        // video grid gets no adapter. Because onCreate runs before onResume, dynamicList is filled
        // by the time populateLessonPlanData appends video entries.
        if (Constants.EducationQuizCategory == 2) {
            addListToDynamicList(cyberSecurityList);
        } else if (Constants.EducationQuizCategory == 3) {
            addListToDynamicList(practicalCyberSecurityList);
        } else if (Constants.EducationQuizCategory == 7) {
            addListToDynamicList(socialMediaSecList);
        }

    }


    /**
     * Copies the items rather than keeping the list, so clearing dynamicList later leaves the
     * source list intact. The two-column grid's item click stores the item's URL in the shared
     * Constants.playerViewUrl before opening the bottom sheet.
     */
    private void addListToDynamicList(List<ListItem> list) {
        dynamicList.clear(); // Clear the dynamicList before adding new items
        dynamicList.addAll(list); // Add new items to the dynamicList

        rvEducationCard.setLayoutManager(new GridLayoutManager(this, 2));
        EducationCardAdapter educationCardAdapter = new EducationCardAdapter(dynamicList, new EducationCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListItem item) {
                // Handle the item click
                Constants.playerViewUrl = item.getUrl();
                openBottomSheet();
            }
        });
        rvEducationCard.setAdapter(educationCardAdapter);
    }




    @Override
    public void onClick(View v) {

    }


    /**
     * Builds the topic list in recyclerView from lessonPlanClassOther, which
     * populateLessonPlanData must already have filled for the current category.
     */
    private void createDataSet() {
        int startIndex = 0;

        // startIndex splits plans from videos. Example: category 2 with 5 plans and 3 videos has 8
        // entries and startIndex 5, so rows 0 to 4 go through loadData and rows 5 to 7 are stored
        // under "5", "6" and "7".
        if(Constants.EducationQuizCategory == 2){
            startIndex = lessonPlanClassOther.size() - cyberSecurityList.size();
        }
        else if(Constants.EducationQuizCategory == 3) {
            startIndex = lessonPlanClassOther.size() - practicalCyberSecurityList.size();
        }
        else if(Constants.EducationQuizCategory == 7) {
            startIndex = lessonPlanClassOther.size() - socialMediaSecList.size();
        }
        else{
            // Categories without videos treat every entry as a lesson plan.
            startIndex = lessonPlanClassOther.size();
        }


        for (int i = 0; i < lessonPlanClassOther.size(); i++) {
            if (i < startIndex) {
                // Reset for each plan so loadData counts completed topics from zero.
                startLearningIndex = 0;

                loadData(lessonPlanClassOther.get(i).getTitle()
                        , lessonPlanClassOther.get(i).getKeyword()
                        , i
                        , lessonPlanClassOther.get(i).getPercentCompleted()
                        , lessonPlanClassOther.get(i).getBackgroundImage());

            } else {
                // Video entries are kept whole, keyed by their index as a string.
                tempData.put(String.valueOf(i), lessonPlanClassOther.get(i));
            }

            test1 = tempData;

        }

        // Flattens tempData into chooseLessonClassData2 before it is sorted.
        createChooseLessonClassData2();



        // Sort the map based on keys in reverse order
        TreeMap<String, Object> reverseSortedChooseLessonClassData = new TreeMap<>(Collections.reverseOrder());
        // Keys are compared as strings, so in reverse order "T-2" comes before "T-10", and a key
        // starting with a letter comes before one made of digits, since digits have lower char
        // codes.
        reverseSortedChooseLessonClassData.putAll(chooseLessonClassData2);

        // Use LinkedHashMap to maintain the insertion order of the sorted TreeMap
        chooseLessonClassData2 = new LinkedHashMap<>(reverseSortedChooseLessonClassData);

        // getValueAtPosition reads positions from this same map's iteration order.
        AdapterChooseTopic topicAdapter = new AdapterChooseTopic(this, chooseLessonClassData2);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(this);
        recyclerView.scrollToPosition(0);
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_activity_choose_topic);
        rvEducationCard = findViewById(R.id.rv_education_topic);
        tvTopbar = findViewById(R.id.tv_topbar);
        tvTopbar.setText(Constants.EducationName);
        // The topic list uses a two-column vertical staggered grid; the video grid gets its layout
        // manager in addListToDynamicList.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    /**
     * Rebuilds the whole topic list each time the activity comes to the foreground, so it reflects
     * the current database rows.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Clears the position saved by startEducationCardsActivity.
        Constants.nextPosition = 0;

        // Categories 1 to 7 map to EducationLessonPlanTable1 to 7; any other value leaves
        // lessonPlanClassOther as it was, and createDataSet still runs on it.
        if (Constants.EducationQuizCategory == 1) {
            populateLessonPlanData("EducationLessonPlanTable1");
        } else if (Constants.EducationQuizCategory == 2) {
            populateLessonPlanData("EducationLessonPlanTable2");
        } else if (Constants.EducationQuizCategory == 3) {
            populateLessonPlanData("EducationLessonPlanTable3");
        } else if (Constants.EducationQuizCategory == 4) {
            populateLessonPlanData("EducationLessonPlanTable4");
        } else if (Constants.EducationQuizCategory == 5) {
            populateLessonPlanData("EducationLessonPlanTable5");
        } else if (Constants.EducationQuizCategory == 6) {
            populateLessonPlanData("EducationLessonPlanTable6");
        } else if (Constants.EducationQuizCategory == 7) {
            populateLessonPlanData("EducationLessonPlanTable7");
        }

        createDataSet();


    }


    /**
     * Reads one plan's topics from the table named by its keyword, counts the completed ones and
     * stores the plan's percentage on each topic and in the database. Example: 3 topics with 2
     * completed give startLearningIndex 2 and percent 2*100/3 = 66, since integer division rounds
     * down. The table needs at least one row, because its size is the divisor.
     */
    private void loadData(String topic, String lessonPlanKey, int lessonIndex, int percentCompleted, int backgroundImage) {
        chooseLessonClassData = new HashMap<>();
        Cursor cursor = DatabaseHelper.select(this, "*", lessonPlanKey);
        // Topic titles come from a string array named after the keyword and are matched to rows by
        // position, so the array needs at least as many entries as the table has rows.
        String[] topicNames = Utils.getArrayFromId(this, "topic_name_" + lessonPlanKey);

        if (cursor.moveToFirst()) {
            do {
                ChooseLessonClass model = new ChooseLessonClass();
                String topicKeyword = cursor.getString(cursor.getColumnIndex("topicKeyword"));
                String topicTitle = topicNames[cursor.getPosition()];
                String topicType = cursor.getString(cursor.getColumnIndex("topicType"));
                model.setTopicKeyword(topicKeyword);
                model.setTopic(topicTitle);
                model.setTitleType(topicType);
                model.setLessonPlankey(lessonPlanKey);
                model.setBackgroundImage(backgroundImage);
                int completedValue = cursor.getInt(cursor.getColumnIndex("isCompleted"));

                // Only the true constant marks a topic completed; the false constant and any other
                // stored value both read as not completed.
                if (completedValue == DatabaseConstants.BOOL_FALSE_IN_DATABASE) {
                    model.setCompleted(false);
                } else {
                    model.setCompleted(completedValue == DatabaseConstants.BOOL_TRUE_IN_DATABASE);
                }


                // Keyed by row position so the loops below can walk keys 0..n-1.
                chooseLessonClassData.put(cursor.getPosition(), model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        int completedCount = 0;

        // Assigning completedCount on each hit leaves startLearningIndex equal to the total number
        // of completed topics.
        for (int j = 0; j < chooseLessonClassData.size(); j++) {
            if (chooseLessonClassData.get(j).isCompleted()) {
                completedCount = completedCount + 1;
                startLearningIndex = completedCount;
            }
        }
        int percent = (startLearningIndex * 100 / chooseLessonClassData.size());

        for (int k = 0; k < chooseLessonClassData.size(); k++) {
            chooseLessonClassData.get(k).setPercentCompleted(percent);
            // Maps the plan's title to its topic map; the percentages set here are on the same
            // model objects, so they are visible through tempData.
            tempData.put(topic, chooseLessonClassData);
        }
        // Writes the percentage and, as the medal count, the number of completed topics for this
        // plan into the category's table.
        DatabaseHelper.updateTopicPercentage(this, percent, lessonPlanKey, selectedTableName);
        DatabaseHelper.updateMedalCounts(this, startLearningIndex, lessonPlanKey, selectedTableName);
    }

    /**
     * The video to play reaches the sheet only through Constants.playerViewUrl, which callers set
     * before this.
     */
    private void openBottomSheet() {
        VideoBottomSheetFragment bottomSheet = new VideoBottomSheetFragment();
        bottomSheet.show(getSupportFragmentManager(),
                bottomSheet.getTag());
    }

    /**
     * Each ListItem is built from an identifier and a title; only onCreate calls this, so each
     * list is filled once per instance.
     */
    private void populateData() {
        cyberSecurityList.add(new ListItem("3cb7-BsZBvc", "What is Multi-Factor Authentication (MFA)? | Enhance Your Account Security"));
        cyberSecurityList.add(new ListItem("0xACsDyhFsc", "What is Phishing? - Phishing Attacks Exposed: Don't Fall for the Trap"));
        cyberSecurityList.add(new ListItem("6AZbLsVJ_Tw", "What are Cookies? - Understanding Cookies: How They Impact Your Privacy and Online Experience"));

        practicalCyberSecurityList.add(new ListItem("g7J5Ry6KaSA", "How to Set Up Multi-Factor Authentication (MFA) on Android | Step-by-Step Guide"));
        practicalCyberSecurityList.add(new ListItem("dnDq8k07zaE", "How to Recognize & Avoid Falling Victim to Phishing or Smishing Scams - Identity & Privacy"));
        practicalCyberSecurityList.add(new ListItem("ToU-ztipg-U", "How to Identify Phishing Attacks & Malicious Emails - Privacy Protection Tips"));

        socialMediaSecList.add(new ListItem("HV7tq5z3fdA", "Take Control of Your Online Privacy: A Data Buffet Guide"));
        socialMediaSecList.add(new ListItem("9Jz0itxWbv8", "Understanding: Do Not Sell | Protecting Your Personal Information & Safeguarding Your Privacy | CCPA"));

    }

    /**
     * Rebuilds the map from tempData: a nested topic map adds one entry per topic under
     * "title-index", e.g. "T-2" for row 2 of a plan titled T, while a bare LessonPlanClass keeps
     * its index key. Values of any other type are dropped.
     */
    public void createChooseLessonClassData2() {

        chooseLessonClassData2 = new HashMap<>();

        for (Map.Entry<String, Object> entry : tempData.entrySet()) {
            if (entry.getValue() instanceof HashMap) {
                HashMap<?, ?> nestedMap = (HashMap<?, ?>) entry.getValue();

                // The type of the nested map is judged by its first key and value
                if (!nestedMap.isEmpty() && nestedMap.keySet().iterator().next() instanceof Integer
                        && nestedMap.values().iterator().next() instanceof ChooseLessonClass) {
                    for (Map.Entry<?, ?> nestedEntry : nestedMap.entrySet()) {
                        String newKey = entry.getKey() + "-" + nestedEntry.getKey();
                        chooseLessonClassData2.put(newKey, nestedEntry.getValue());
                    }
                } else if (!nestedMap.isEmpty() && nestedMap.keySet().iterator().next() instanceof Integer
                        && nestedMap.values().iterator().next() instanceof LessonPlanClass) {
                    for (Map.Entry<?, ?> nestedEntry : nestedMap.entrySet()) {
                        String newKey = entry.getKey() + "-" + nestedEntry.getKey();
                        chooseLessonClassData2.put(newKey, nestedEntry.getValue());
                    }
                }
            } else if (entry.getValue() instanceof LessonPlanClass) {
                chooseLessonClassData2.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Copies all values into a list on each call, so the cost grows with the map; the order is the
     * reverse key order that createDataSet gives chooseLessonClassData2.
     */
    public Object getValueAtPosition(int position) {
        if (position < 0 || position >= chooseLessonClassData2.size()) {
            throw new IndexOutOfBoundsException("Position out of bounds");
        }

        List<Object> values = new ArrayList<>(chooseLessonClassData2.values());
        return values.get(position);
    }


    /**
     * Builds lessonPlanClassOther for one category: one LessonPlanClass per table row, titled,
     * imaged and coloured from the category's string arrays, followed by the video entries. These
     * arrays are indexed by row position, so each must be at least as long as the table.
     */
    private void populateLessonPlanData(String selectedTableName) {

        this.selectedTableName = selectedTableName;

        lessonPlanClassHashMap = new HashMap<>();

        // Empty defaults stand for categories with no matching branch below.
        String[] bgColors = new String[0];
        String[] lessonPlan = new String[0];
        bgImages = new String[0];
        if (Constants.EducationQuizCategory == 1) {
            bgImages = getResources().getStringArray(R.array.lesson_plan_images);
            bgColors = getResources().getStringArray(R.array.lesson_plan_colors);
        } else if (Constants.EducationQuizCategory == 2) {
            bgImages = getResources().getStringArray(R.array.lesson_plan_cyber_security_images);
            bgColors = getResources().getStringArray(R.array.lesson_plan_cyber_security_colors);
        } else if (Constants.EducationQuizCategory == 3) {
            bgImages = getResources().getStringArray(R.array.lesson_plan_practical_cyber_security_images);
            bgColors = getResources().getStringArray(R.array.lesson_plan_practical_cyber_security_colors);
        } else if (Constants.EducationQuizCategory == 4) {
            bgImages = getResources().getStringArray(R.array.lesson_plan_scam_protection_images);
            bgColors = getResources().getStringArray(R.array.lesson_plan_scam_protection_colors);
        } else if (Constants.EducationQuizCategory == 5) {
            bgImages = getResources().getStringArray(R.array.lesson_plan_data_breaches_images);
            bgColors = getResources().getStringArray(R.array.lesson_plan_data_breaches_colors);
        } else if (Constants.EducationQuizCategory == 6) {
            bgImages = getResources().getStringArray(R.array.lesson_plan_secure_online_images);
            bgColors = getResources().getStringArray(R.array.lesson_plan_secure_online_colors);
        } else if (Constants.EducationQuizCategory == 7) {
            bgImages = getResources().getStringArray(R.array.lesson_plan_social_media_security_images);
            bgColors = getResources().getStringArray(R.array.lesson_plan_social_media_security_colors);
        }
        Cursor cursor = DatabaseHelper.select(this, "*", selectedTableName);


        if (Constants.EducationQuizCategory == 1) {
            lessonPlan = getResources().getStringArray(R.array.lesson_plans_names);
        } else if (Constants.EducationQuizCategory == 2) {
            lessonPlan = getResources().getStringArray(R.array.lesson_plans_cyber_security_names);
        } else if (Constants.EducationQuizCategory == 3) {
            lessonPlan = getResources().getStringArray(R.array.lesson_plans_practical_cyber_security_names);
        } else if (Constants.EducationQuizCategory == 4) {
            lessonPlan = getResources().getStringArray(R.array.lesson_plans_scam_protection_names);
        } else if (Constants.EducationQuizCategory == 5) {
            lessonPlan = getResources().getStringArray(R.array.lesson_plans_data_breaches_names);
        } else if (Constants.EducationQuizCategory == 6) {
            lessonPlan = getResources().getStringArray(R.array.lesson_plans_secure_online_names);
        } else if (Constants.EducationQuizCategory == 7) {
            lessonPlan = getResources().getStringArray(R.array.lesson_plans_social_media_security_names);
        }else if (Constants.EducationQuizCategory == 8) {
            lessonPlan = getResources().getStringArray(R.array.remove_personal_information);
        }


        if (Constants.EducationQuizCategory != 8) {
            if (cursor.moveToFirst()) {
                do {
                    LessonPlanClass model = new LessonPlanClass();
                    int percentCompleted = cursor.getInt(cursor.getColumnIndex("LessonCompleted"));
                    int medalsCount = cursor.getInt(cursor.getColumnIndex("MedalsCount"));
                    String lessonKeyword = cursor.getString(cursor.getColumnIndex("LessonKeyword"));
                    String lessonDifficulty = cursor.getString(cursor.getColumnIndex("LessonDifficulty"));
                    model.setTitle(lessonPlan[cursor.getPosition()]);
                    model.setPercentCompleted(percentCompleted);
                    model.setMedalsCount(medalsCount);
                    model.setKeyword(lessonKeyword);
                    model.setDifficulty(lessonDifficulty);
                    Logger.debugLog("Title", lessonPlan[cursor.getPosition()]);
                    Logger.debugLog("CursorPos", cursor.getPosition() + "");
                    // Image and colour are stored as resource names and resolved at runtime;
                    // getIdentifier returns 0 when no resource has that name.
                    model.setBackgroundImage(getResources().getIdentifier(bgImages[cursor.getPosition()], "mipmap", getPackageName()));
                    model.setBackgroundColor(getResources().getColor(getResources().getIdentifier(bgColors[cursor.getPosition()], "color", getPackageName())));
                    lessonPlanClassHashMap.put(cursor.getPosition(), model);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } else {


            // For category 8 no row is read: one entry with zero progress and a fixed icon is
            // placed under key 6.
            LessonPlanClass model2 = new LessonPlanClass();
            model2.setTitle(lessonPlan[cursor.getPosition()]);
            model2.setPercentCompleted(0);
            model2.setMedalsCount(0);
            model2.setKeyword("");
            model2.setDifficulty("");
            model2.setBackgroundImage(R.mipmap.resources_icon_education);
            model2.setBackgroundColor(getResources().getColor(getResources().getIdentifier(bgColors[6], "color", getPackageName())));
            lessonPlanClassHashMap.put(6, model2);
        }
        // Cleared first so repeated resumes do not add duplicates.
        lessonPlanClassOther.clear();
        // Reading by key 0..size-1 works because the keys are contiguous row positions.
        for (int i = 0; i < lessonPlanClassHashMap.size(); i++) {
            lessonPlanClassOther.add(lessonPlanClassHashMap.get(i));
        }

        int startIndex = lessonPlanClassHashMap.size();
        int endIndex = startIndex + dynamicList.size();

        // Video entries are appended after the lesson plans in reverse order
        for (int i = lessonPlanClassHashMap.size(); i < endIndex; i++) {
            LessonPlanClass model2 = new LessonPlanClass();
            // With 5 plans and 3 videos, endIndex is 8 and i = 5, 6, 7 picks dynamicList items 2,
            // 1, 0. Each video entry carries only its ListItem; title, keyword and progress stay
            // unset.
            model2.setDynamicListObj(dynamicList.get(endIndex - 1 - i));
            lessonPlanClassOther.add(model2);

        }
    }


    /**
     * The layout is set in onCreate with setContentView instead of through this id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onItemClick(int openAnswerScreenPos, View caller) {
        Object value = getValueAtPosition(openAnswerScreenPos);

        if (value instanceof LessonPlanClass) {
            LessonPlanClass data = (LessonPlanClass) value;
            Constants.playerViewUrl = data.getDynamicListObj().getUrl();
            openBottomSheet();

        } else if (value instanceof ChooseLessonClass) {
            ChooseLessonClass lessonClass = (ChooseLessonClass) value;
            boolean isRepeat = lessonClass.isCompleted();

            // Passed on through shared Constants rather than the intent.
            Constants.backgroundImage = lessonClass.getBackgroundImage();

            startEducationCardsActivity(isRepeat, lessonClass, openAnswerScreenPos);
        }
    }


    /**
     * The repeat extra is only present for completed topics; the topic title, its keyword and the
     * plan keyword always go in the intent.
     */
    public void startEducationCardsActivity(boolean isRepeat, ChooseLessonClass lessonClass, int openAnswerScreenPos) {
        Intent intent = new Intent(ChooseTopicFragment.this, EducationCardsActivity.class);
        if (isRepeat) {
            intent.putExtra("IS_REPEAT_LESSON_KEY", true);
        }

        intent.putExtra("TOPIC_SELECTED_KEY", lessonClass.getTopic());
        intent.putExtra("LESSON_QUESTION_KEY", lessonClass.getTopicKeyword());
        intent.putExtra("LESSON_PLAN_KEY", lessonClass.getLessonPlankey());

        // Looks the entry up again by position and casts it, so the position must hold a
        // ChooseLessonClass or the cast throws ClassCastException; from onItemClick it is the same
        // object as lessonClass. Position and object stay in Constants, and onResume resets the
        // position to 0.
        Object value = getValueAtPosition(openAnswerScreenPos);

        Constants.nextPosition = openAnswerScreenPos;
        Constants.objNextLesson = (ChooseLessonClass) value;

        startActivity(intent);
    }

}
