/*
 * Static helpers with no per-instance state. One group builds JSON request bodies from the shared
 * Constants.UUId, an app key and, where a Context is given, the user id read from UserPrefs.
 * Another group starts share and browser intents. A third group looks up string-array resources by
 * names built from a module name and a zero-based question index, and returns null when no such
 * resource exists. The rest format epoch seconds as dates and start view or Lottie animations. The
 * suffix map is the only static state, and it is filled once when the class loads.
 */
package apps.cloakedprivacy.com.Utilities.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.FileProvider;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;
import apps.cloakedprivacy.com.ui.activities.Constants;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * A JSONException only prints its stack trace, so the caller still gets the object with
     * whatever keys were set before the failure.
     */
    public static JSONObject apiParams(Context context) {
        JSONObject jsonA = new JSONObject();
        try {
            jsonA.put("uuid", Constants.UUId);
            jsonA.put("app_key", "YOUR_APP_KEY");
            jsonA.put("user_id", UserPrefs.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonA.toString();
        return jsonA;
    }

    public static void loadLocalImage(@DrawableRes int id, ImageView targetImageView){
        Picasso.get().load(id).into(targetImageView);
    }

    /**
     * This overload needs no Context, so it sends no user id and adds type "android" in its place.
     */
    public static JSONObject apiParams() {
        JSONObject jsonA = new JSONObject();
        try {
            jsonA.put("uuid", Constants.UUId);
            jsonA.put("app_key", "YOUR_APP_KEY");
            jsonA.put("type", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonA;
    }

    /**
     * The payment body tags the stored user as a logged-in user with login_type "google".
     */
    public static JSONObject getPaymentApiParams(Context context) {
        JSONObject jsonA = new JSONObject();
        try {
            jsonA.put("uuid", Constants.UUId);
            jsonA.put("app_key", "YOUR_APP_KEY");
            jsonA.put("user_type", "login");
            jsonA.put("user_id", UserPrefs.getUserId(context));
            jsonA.put("login_type", "google");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonA.toString();
        return jsonA;

    }

    /**
     * Each power of one thousand from 10^3 up to 10^18 is keyed as a double and paired with a
     * suffix letter, and the TreeMap keeps the keys in ascending order.
     */
    private static final NavigableMap<Double, String> suffixes = new TreeMap<>();

    static {
        suffixes.put(1_000D, "k");
        suffixes.put(1_000_000D, "M");
        suffixes.put(1_000_000_000D, "G");
        suffixes.put(1_000_000_000_000D, "T");
        suffixes.put(1_000_000_000_000_000D, "P");
        suffixes.put(1_000_000_000_000_000_000D, "E");
    }

    /**
     * The intent has no chooser and no NEW_TASK flag, so the context must be able to start
     * activities; if no app handles text/plain, startActivity throws ActivityNotFoundException.
     */
    public static void shareTextualData(Context context, String shareMessage) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, shareMessage);
        share.setType("text/plain");
        context.startActivity(share);
    }

    /**
     * Works like shareTextualData, but the shared text is the app_link string resource.
     */
    public static void shareApp(Context context) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_link));
        share.setType("text/plain");
        context.startActivity(share);
    }

    /**
     * Decodes the sample certificate drawable and writes it as a PNG named certificate.png in the
     * app's internal files directory, replacing the file on each call. It then shares the file
     * through a content URI and a chooser.
     */
    public static void shareImageIntent(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_certificate_sample);
        File cacheDir = context.getFilesDir();
        File imageFile = new File(cacheDir, "certificate.png");
        try {
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            imageFile.delete();
            return;
        }

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // setFlags replaces any earlier flags, then addFlags adds write access, so the receiving
        // app may both read and write the content URI.
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // files directory, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.squareup.picasso", imageFile);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/png");
        context.startActivity(Intent.createChooser(share, "send"));


    }

    /**
     * Resetting progress to zero and pausing before playAnimation makes every call replay from the
     * first frame, even if the animation was already running.
     */
    public static void loadLottieAnimation(LottieAnimationView targetLottieView) {
        targetLottieView.setProgress(0.0f);
        targetLottieView.pauseAnimation();
        targetLottieView.playAnimation();
    }

    public static void loadAnimation(Context context, int animResId, View targetView, Animation.AnimationListener animListener, int duraation) {
        Animation animZoomIn = AnimationUtils.loadAnimation(context, animResId);
        // A duration of zero keeps the one defined in the animation resource; any other value
        // overrides it in milliseconds.
        if (duraation != 0) {
            animZoomIn.setDuration(duraation);
        }
        animZoomIn.setAnimationListener(animListener);
        targetView.startAnimation(animZoomIn);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
     */
    public static void openUrlInChrome(String url, Context context) {
        Intent intentChrome = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intentChrome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentChrome.setPackage("com.android.chrome");
        try {
            context.startActivity(intentChrome);

        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            intentChrome.setPackage(null);
            // With no package set, the system resolves any ACTION_VIEW handler; if there is none,
            // this second call throws uncaught.
            context.startActivity(intentChrome);
        }
    }

    /**
     * The zero-based index becomes one-based in the key: module "privacy" with questionNumber 0
     * gives "answers_q1_privacy". getIdentifier returns 0 when no array of that name exists, which
     * maps to null.
     */
    public static String[] getQuizAnswersForEducationModule(Context context, String module, int questionNumber) {
        String quizQuestionsAnswerKey = "answers_q" + (questionNumber + 1) + "_" + module;
        Resources res = context.getResources();
        int id = res.getIdentifier(quizQuestionsAnswerKey, "array", context.getPackageName());

        if (id != 0)
            return res.getStringArray(id);
        else
            return null;
    }

    /**
     * For module "privacy" the key is "question_quiz_privacy"; a missing resource gives null, so
     * callers must check.
     */
    public static String[] getQuizQuestionsForEducationModule(Context context, String module) {
        String quizQuestionsKey = "question_quiz_" + module;
        Resources res = context.getResources();
        int id = res.getIdentifier(quizQuestionsKey, "array", context.getPackageName());

        if (id != 0)
            return res.getStringArray(id);
        else
            return null;
    }

    /**
     * Date takes milliseconds, so the seconds are multiplied by 1000. The result uses the default
     * time zone, a 12-hour clock and an AM/PM marker: 0 gives "01/01/1970 12:00:00 AM" in UTC.
     */
    public static String convertUnixToDate(long unixTimeStampInSeconds) {
        Date date = new Date(unixTimeStampInSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Same conversion as convertUnixToDate but date only: 86400 gives "01/02/1970" in UTC.
     */
    public static String convertUnixToDate2(long unixTimeStampInSeconds) {
        Date date = new Date(unixTimeStampInSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * The array name is "correct_answers_" plus the module; null means no such array resource
     * exists.
     */
    public static String[] getQuizCorrectAnswersEducationModules(Context context, String module) {
        String quizCorrectAnswerKey = "correct_answers_" + module;

        Resources res = context.getResources();
        int id = res.getIdentifier(quizCorrectAnswerKey, "array", context.getPackageName());

        if (id != 0)
            return res.getStringArray(id);

        return null;
    }

    /**
     * Takes the full resource name as given and looks up only the "array" type.
     */
    public static String[] getArrayFromId(Context context, String arrayId) {
        Resources res = context.getResources();
        int id = res.getIdentifier(arrayId, "array", context.getPackageName());
        if (id != 0)
            return res.getStringArray(id);
        else
            return null;
    }

    /**
     * As with the module answers, the index is one-based in the name: questionNumber 2 looks up
     * "pre_lesson_quiz_answer_q3".
     */
    public static String[] getPreLessonQuizAnswerArray(Context context, int questionNumber) {
        String arrayId = "pre_lesson_quiz_answer_q" + (questionNumber + 1);

        Resources res = context.getResources();
        int id = res.getIdentifier(arrayId, "array", context.getPackageName());
        if (id != 0)
            return res.getStringArray(id);
        else
            return null;
    }

    /**
     * actionTime is taken in milliseconds and sent as whole seconds by integer division: 1699999
     * becomes 1699, dropping the remainder.
     */
    public static JSONObject apiParamsPawnedLimti( String userId,long actionTime) {
        JSONObject jsonA = new JSONObject();
        try {
            jsonA.put("uuid", Constants.UUId);
            jsonA.put("app_key", "YOUR_APP_KEY");
            jsonA.put("user_type", "login");
            jsonA.put("user_id", userId);
            jsonA.put("action_time", actionTime/1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonA.toString();
        return jsonA;
    }
}
