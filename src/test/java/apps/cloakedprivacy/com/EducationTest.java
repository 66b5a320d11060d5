/*
 * Robolectric tests for the Tools hub and the education flows: categories, topic lists, lesson
 * cards, the lesson timeline, the quiz and the remove-personal-info list. start() launches
 * MainActivity, waits for the education tables to be seeded and opens the Tools tab. Each later
 * screen is built by next(), which takes the intent the previous screen fired and starts that
 * activity with it, so extras pass along as in the app. Progress lives in the app's database,
 * which tests read through DatabaseHelper. Static state on DatabaseHelper and Constants is cleared
 * where a test depends on it.
 */
package apps.cloakedprivacy.com;

import static apps.cloakedprivacy.com.TestApp.destination;
import static apps.cloakedprivacy.com.TestApp.launch;
import static apps.cloakedprivacy.com.TestApp.settle;
import static apps.cloakedprivacy.com.TestApp.tap;
import static apps.cloakedprivacy.com.TestApp.texts;
import static apps.cloakedprivacy.com.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import apps.cloakedprivacy.com.Database.DatabaseHelper;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;
import apps.cloakedprivacy.com.ui.activities.Constants;
import apps.cloakedprivacy.com.ui.activities.education.ActivityChooseLesson;
import apps.cloakedprivacy.com.ui.activities.education.EducationCardsActivity;
import apps.cloakedprivacy.com.ui.activities.education.EducationQuizActivity;
import apps.cloakedprivacy.com.ui.activities.education.LessonCompleteActivity;
import apps.cloakedprivacy.com.ui.activities.education.QuizAwardActivity;
import apps.cloakedprivacy.com.ui.activities.education.RemovePersonalInfoActivity;
import apps.cloakedprivacy.com.ui.activities.education.RepeatLessonCompleteActivity;
import apps.cloakedprivacy.com.ui.fragments.BlockedURLFragment;
import apps.cloakedprivacy.com.ui.fragments.ChooseTopicFragment;
import apps.cloakedprivacy.com.ui.fragments.IdentityProtectionFragment;
import apps.cloakedprivacy.com.ui.fragments.RSSFeedFragment;
import apps.cloakedprivacy.com.ui.fragments.ToolsResourcesFragment;
import apps.cloakedprivacy.com.ui.fragments.VideoBottomSheetFragment;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J23-J28: the Tools hub, education categories, topics, lesson cards, timeline and quiz, remove-personal-info. */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    /** A new test is a new install: the app's static database handle must not point at the last test's file. */
    @Before
    public void freshDatabase() throws Exception {
        // The field is found by reflection and made accessible. Passing null as the target works
        // because the field is static.
        Field f = DatabaseHelper.class.getDeclaredField("mDatabaseClass");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void toolsHubEntriesOpenTheirScreens() throws Exception {
        // Each entry's tap must fire an intent whose component is the listed class.
        MainActivity main = start();
        // Each entry is touched where its label shows, as a person taps it.
        Object[][] entries = {{R.id.tv_tools_ans_resources, ToolsResourcesFragment.class},
                {R.id.iv_blocked_sites, BlockedURLFragment.class}, {R.id.tv_data_breach, IdentityProtectionFragment.class},
                {R.id.tv_feeds, RSSFeedFragment.class}};
        for (Object[] e : entries) {
            tap(main.findViewById((Integer) e[0]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
        }
        // The privacy hub entry shows only a maintenance toast and opens nothing.
        tap(main.findViewById(R.id.tv_privacy_hub));
        assertEquals("Feature temporarily disabled for maintenance. Check back soon!", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.tv_security_recommendation));
        // Security recommendations open as an in-app destination. Going back returns to the hub,
        // and the premium entry then opens the plans destination.
        assertEquals(R.id.securityRecommendationFragment, destination(main));
        main.onBackPressed();
        settle(3);
        tap(main.findViewById(R.id.tv_go_premium));
        assertEquals(R.id.allPlanFragment, destination(main));
    }

    @Test
    public void categoriesShowCompletionFromDatabase() throws Exception {
        ActivityController<ToolsResourcesFragment> controller = categories(start());
        ToolsResourcesFragment tools = controller.get();
        RecyclerView rv = tools.findViewById(R.id.rv_resources);
        // There are seven category cards, and the first card's only text is its title.
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals(List.of("Learn about cybersecurity"), texts(card(rv, 0)));
        // One of the 15 cyber-security topics done: 6.67%.
        DatabaseHelper.updateEducationLessonRecord(tools, "lesson_plan_cyber_security_a", 1, "create_strong_and_unique_password");
        // The card is checked only after pause and resume, so the assertion relies on the screen
        // reading the database again when it resumes.
        controller.pause().resume();
        settle(3);
        assertTrue(texts(card(rv, 0)).toString(), texts(card(rv, 0)).contains("6.67%"));
    }

    @Test
    public void categoryShowsItsTopicsAndPlaysItsVideos() throws Exception {
        ChooseTopicFragment topics = topics(categories(start()).get(), 0).get();
        assertEquals(topics.getString(R.string.learn_about_cybersecurity), text(topics, R.id.tv_topbar));
        RecyclerView list = topics.findViewById(R.id.rv_activity_choose_topic);
        // The list holds fifteen topic rows plus three more entries, matching the three items in
        // the video list below.
        assertEquals(15 + 3, list.getAdapter().getItemCount());
        assertTrue(texts(item(list, 0)).containsAll(List.of("Why your data is valuable", "Your Data Privacy")));
        RecyclerView videos = topics.findViewById(R.id.rv_education_topic);
        assertEquals(3, videos.getAdapter().getItemCount());
        // Tapping the second video opens a video bottom sheet and sets the shared
        // Constants.playerViewUrl to that video's value.
        item(videos, 1).performClick();
        settle(5);
        assertTrue(topics.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoBottomSheetFragment));
        assertEquals("0xACsDyhFsc", Constants.playerViewUrl);
    }

    @Test
    public void swipingThroughATopicCompletesItAndRepeatModeEndsOnTheRepeatScreen() throws Exception {
        ActivityController<ChooseTopicFragment> topicsCtl = topics(categories(start()).get(), 0);
        item(topicsCtl.get().findViewById(R.id.rv_activity_choose_topic), 0).performClick();
        EducationCardsActivity cards = next(topicsCtl.get(), EducationCardsActivity.class).get();
        // The topic title is kept so the share text can be checked for it later.
        String topic = text(cards, R.id.tv_question_activity_education_cards);
        View nextLesson = cards.findViewById(R.id.llnextLesson);
        View forward = cards.findViewById(R.id.btn_forward_activity_education_cards);
        int count = cards.<RecyclerView>findViewById(R.id.stackview_activity_education_cards).getAdapter().getItemCount();
        // count - 1 forward taps reach the last card, where the next-lesson row appears. One tap
        // back hides it again.
        for (int i = 1; i < count; i++) forward.performClick();
        assertEquals(View.VISIBLE, nextLesson.getVisibility());
        cards.findViewById(R.id.btn_back_activity_education_cards).performClick();
        assertEquals(View.GONE, nextLesson.getVisibility());
        // The first tap returns to the last card, and the second goes past it, which finishes the
        // cards screen and opens the lesson-complete screen.
        forward.performClick();
        forward.performClick();
        settle(8);
        assertTrue(cards.isFinishing());
        LessonCompleteActivity done = next(cards, LessonCompleteActivity.class).get();
        assertTrue(completed(done, "lesson_plan_cyber_security_e", 1));
        // Sharing sends ACTION_SEND with the topic title in its text. Continue then finishes the
        // screen.
        done.findViewById(R.id.btn_share_activity_lesson_complete).performClick();
        Intent share = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(topic));
        done.findViewById(R.id.btn_continue_activity_lesson_complete).performClick();
        assertTrue(done.isFinishing());

        // The topics screen is resumed so it rereads progress. The plan table's row for this
        // lesson then holds LessonCompleted 50 and MedalsCount 1.
        topicsCtl.pause().resume();
        settle(3);
        assertEquals(List.of(50, 1), lessonRow(done, "EducationLessonPlanTable2", "lesson_plan_cyber_security_e"));
        item(topicsCtl.get().findViewById(R.id.rv_activity_choose_topic), 0).performClick();
        EducationCardsActivity again = next(topicsCtl.get(), EducationCardsActivity.class).get();
        // The topic is already done, so going through all of its cards again ends on the repeat
        // screen instead of lesson-complete.
        for (int i = 0; i < count; i++) again.findViewById(R.id.btn_forward_activity_education_cards).performClick();
        settle(8);
        next(again, RepeatLessonCompleteActivity.class);
    }

    @Test
    public void nextLessonFollowsTheListAndTheLastTopicHasNone() throws Exception {
        ToolsResourcesFragment tools = categories(start()).get();
        ChooseTopicFragment topics = topics(tools, 0).get();
        item(topics.findViewById(R.id.rv_activity_choose_topic), 0).performClick();
        EducationCardsActivity cards = next(topics, EducationCardsActivity.class).get();
        View forward = cards.findViewById(R.id.btn_forward_activity_education_cards);
        // Forward twice, back once and forward again end on the card where the next-lesson row
        // names the following topic.
        forward.performClick();
        forward.performClick();
        cards.findViewById(R.id.btn_back_activity_education_cards).performClick();
        forward.performClick();
        assertEquals("Understanding data privacy", text(cards, R.id.tvNextLesson));
        // Taking the next-lesson row marks the current topic done and opens the next topic's cards
        // directly.
        cards.findViewById(R.id.llnextLesson).performClick();
        assertTrue(completed(cards, "lesson_plan_cyber_security_e", 1));
        EducationCardsActivity second = next(cards, EducationCardsActivity.class).get();
        assertEquals("Understanding data privacy", text(second, R.id.tv_question_activity_education_cards));
        second.findViewById(R.id.btn_forward_activity_education_cards).performClick();
        second.findViewById(R.id.btn_forward_activity_education_cards).performClick();
        assertEquals("Enable multi-factor authentication", text(second, R.id.tvNextLesson));

        // Scams has no videos: its last list entry is the last topic of its last lesson.
        card(tools.findViewById(R.id.rv_resources), 2).performClick();
        // The scams category is the third card.
        ChooseTopicFragment scams = next(tools, ChooseTopicFragment.class).get();
        RecyclerView list = scams.findViewById(R.id.rv_activity_choose_topic);
        item(list, list.getAdapter().getItemCount() - 1).performClick();
        EducationCardsActivity last = next(scams, EducationCardsActivity.class).get();
        assertEquals("Dream employer or scammer?", text(last, R.id.tv_question_activity_education_cards));
        // Three forward taps go through the last topic, which still ends on lesson-complete even
        // with no topic after it.
        for (int i = 0; i < 3; i++) last.findViewById(R.id.btn_forward_activity_education_cards).performClick();
        settle(8);
        next(last, LessonCompleteActivity.class);
    }

    @Test
    public void lessonTimelineFiltersOpensTheChosenTopicAndTheQuizEndsInItsAward() throws Exception {
        MainActivity main = start();
        // Clears the shared next-lesson object so state left by an earlier screen cannot change
        // this flow.
        Constants.objNextLesson = null;
        // Marks the first phishing topic done before the timeline opens. With three timeline rows,
        // the stored 33 matches one row of three as a whole percent.
        DatabaseHelper.updateEducationLessonRecord(main, "lesson_plan_c", 1, "what_is_phishing");
        Intent open = new Intent(main, ActivityChooseLesson.class).putExtra("TOPIC_SELECTED_KEY", "lesson_plan_c")
                .putExtra("TABLE_NAME", "EducationLessonPlanTable1").putExtra("LESSON_SELECTED_NAME", "Phishing");
        ActivityChooseLesson lesson = Robolectric.buildActivity(ActivityChooseLesson.class, open).setup().get();
        settle(3);
        assertEquals("Phishing", text(lesson, R.id.tv_topic_activity_choose_lesson));
        RecyclerView timeline = lesson.findViewById(R.id.rv_activity_choose_lesson);
        assertEquals(3, timeline.getAdapter().getItemCount());
        assertEquals(List.of(33, 1), lessonRow(lesson, "EducationLessonPlanTable1", "lesson_plan_c"));
        // The row that was last in a filtered list joins the line to the next row again in the full list.
        ((EditText) lesson.findViewById(R.id.searchViewLesson)).setText("what is");
        // The "what is" search leaves a single row.
        settle(2);
        assertEquals(1, timeline.getAdapter().getItemCount());
        ((EditText) lesson.findViewById(R.id.searchViewLesson)).setText("");
        settle(2);
        // With the search cleared, the first row's progress line shows again, because it is no
        // longer last in the list.
        assertEquals(View.VISIBLE, item(timeline, 0).findViewById(R.id.view_progress_adapter_choose_lesson).getVisibility());
        ((EditText) lesson.findViewById(R.id.searchViewLesson)).setText("detect");
        // The "detect" search leaves two rows, and tapping the first opens that row's topic.
        settle(2);
        assertEquals(2, timeline.getAdapter().getItemCount());
        item(timeline, 0).performClick();
        EducationCardsActivity cards = next(lesson, EducationCardsActivity.class).get();
        assertEquals("How to detect phishing attempts", text(cards, R.id.tv_question_activity_education_cards));
        List<View> start = new ArrayList<>();
        // findViewsWithText requires an ArrayList, hence the cast; start is an ArrayList. The
        // row's start-learning button opens the second topic.
        item(timeline, 1).findViewsWithText((ArrayList<View>) (List<?>) start, lesson.getString(R.string.start_learning_lesson),
                View.FIND_VIEWS_WITH_TEXT);
        tap(start.get(0));
        EducationCardsActivity learning = next(lesson, EducationCardsActivity.class).get();
        assertEquals("What to do if you detect a phishing attempt", text(learning, R.id.tv_question_activity_education_cards));

        // Starts the quiz directly with false, which opens at its first question of three.
        lesson.startQuizActivity(false);
        EducationQuizActivity quiz = next(lesson, EducationQuizActivity.class).get();
        assertEquals("What is phishing?", text(quiz, R.id.tv_question_activity_quiz));
        assertEquals("Question 1 of 3", text(quiz, R.id.tv_question_count_activity_quiz));
        // The first option is chosen for each of the three questions, with a long settle between
        // them before the award screen opens.
        for (int q = 0; q < 3; q++) {
            item(quiz.findViewById(R.id.rv_activity_quiz), 0).performClick();
            settle(22);
        }
        QuizAwardActivity award = next(quiz, QuizAwardActivity.class).get();
        award.findViewById(R.id.btn_share_activity_quiz_award).performClick();
        assertTrue(shadowOf(award).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("Phishing"));

        // The selected quiz index is shared static state. Setting it to 2 before navigating makes
        // the detail screen show "Hacked Accounts".
        Constants.selectedItemEducationQuiz = 2;
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.educationDetailFragment);
        settle(3);
        assertEquals("Hacked Accounts", text(main, R.id.tv_topic_choose_lesson));
    }

    @Test
    public void removePersonalInfoListsTheServicesAndOpensAServicePage() throws Exception {
        // Picasso is started before the list that loads images is opened.
        TestApp.startPicasso();
        ToolsResourcesFragment tools = categories(start()).get();
        card(tools.findViewById(R.id.rv_resources), 6).performClick();
        RemovePersonalInfoActivity remove = next(tools, RemovePersonalInfoActivity.class).get();
        RecyclerView rv = remove.findViewById(R.id.rvResources);
        // There are 150 services. The first shows only its name, and tapping it opens its help
        // page with ACTION_VIEW.
        assertEquals(150, rv.getAdapter().getItemCount());
        assertEquals(List.of("Amazon"), texts(item(rv, 0)));
        item(rv, 0).performClick();
        Intent page = shadowOf(remove).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.amazon.com/gp/help/customer/display.html?nodeId=551434", page.getDataString());
    }

    private static boolean completed(Activity ctx, String lesson, int topicIndex) {
        // Opens a cursor over the lesson's table, and try-with-resources closes it. topicIndex is
        // the row position: 1 means the second topic.
        try (Cursor c = DatabaseHelper.select(ctx, "*", lesson)) {
            c.moveToPosition(topicIndex);
            return c.getInt(c.getColumnIndex("isCompleted")) == 1;
        }
    }

    /** LessonCompleted and MedalsCount of a lesson in its plan's table. */
    private static List<Integer> lessonRow(Activity ctx, String table, String lesson) {
        // Selects the row whose LessonKeyword matches and fails if there is none.
        try (Cursor c = DatabaseHelper.select(ctx, "*", table, "LessonKeyword", lesson)) {
            assertTrue(c.moveToFirst());
            return List.of(c.getInt(c.getColumnIndex("LessonCompleted")), c.getInt(c.getColumnIndex("MedalsCount")));
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ActivityController<ChooseTopicFragment> topics(ToolsResourcesFragment tools, int category) throws Exception {
        card(tools.findViewById(R.id.rv_resources), category).performClick();
        return next(tools, ChooseTopicFragment.class);
    }

    /**
     * Same as card(); the separate name is used for list rows rather than category cards.
     */
    private static View item(RecyclerView rv, int position) throws InterruptedException {
        return card(rv, position);
    }

    private static View card(RecyclerView rv, int position) throws InterruptedException {
        // Scrolling first makes sure a view holder exists. For a position that is still unbound,
        // findViewHolderForAdapterPosition returns null and the call fails.
        rv.scrollToPosition(position);
        settle(2);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Launches the app and opens the Tools tab, with the education tables seeded. */
    private static MainActivity start() throws Exception {
        MainActivity main = launch();
        long t = System.currentTimeMillis();
        // Waits until seeding is recorded and the activity's lock is released, then prints how
        // long that took.
        until(() -> UserPrefs.isEducationDataAdded(main) && !main.getLock());
        System.out.println("seeding waited " + (System.currentTimeMillis() - t) + " ms");
        List<View> found = new ArrayList<>();
        // As in AccountTest, the tab label's parent is the clickable bottom-nav item; the cast
        // through List<?> satisfies findViewsWithText.
        main.findViewById(R.id.bottom_nav).findViewsWithText((ArrayList<View>) (List<?>) found, main.getString(R.string.tools),
                View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        settle(3);
        assertEquals(R.id.resourcesFragment, destination(main));
        return main;
    }

    private static ActivityController<ToolsResourcesFragment> categories(MainActivity main) throws Exception {
        // The tools entry on the hub fires the intent that next() turns into the categories
        // screen.
        main.findViewById(R.id.layout_tools_resources).performClick();
        return next(main, ToolsResourcesFragment.class);
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) throws InterruptedException {
        // Takes the next intent the source activity started, checks its target class, and builds
        // that activity from the same intent. setup() takes it to resumed, and the returned
        // controller lets tests pause and resume it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> a = Robolectric.buildActivity(cls, intent).setup();
        settle(3);
        return a;
    }
}
