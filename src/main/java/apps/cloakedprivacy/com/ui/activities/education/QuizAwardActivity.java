/*
 * Award screen opened by EducationQuizActivity when a non-repeat quiz ends, with the topic passed
 * in TOPIC_SELECTED_KEY. Continue closes it, Share sends a text naming that topic, and a granted
 * permission request with code 1 shares an image.
 */
package apps.cloakedprivacy.com.ui.activities.education;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.Logger;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.ui.activities.BaseActivity;

public class QuizAwardActivity extends BaseActivity implements View.OnClickListener {

    private Button btnContinue;
    private Button btnShare;


    @Override
    public int getLayoutId() {
        // Unlike the lesson-complete screens, this one does not call setContentView itself and
        // supplies its layout through this method.
        return R.layout.activity_quiz_award;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = QuizAwardActivity.this.getWindow();
        // The window must draw system bar backgrounds for the status bar colour set on the next
        // line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.inverted_color_background));
        btnContinue = findViewById(R.id.btn_continue_activity_quiz_award);
        btnShare = findViewById(R.id.btn_share_activity_quiz_award);
        btnContinue.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Continue only finishes this screen; the quiz activity already finished itself before
        // opening it.
        if (v.getId() == btnContinue.getId()) {
            finish();
        } else if (v.getId() == btnShare.getId()) {
            // Same message as the lesson-complete screen: the topic twice, then the app link on a
            // new line.
            Utils.shareTextualData(this,
                    getString(R.string.i_just_finished) + " " + getIntent().getStringExtra("TOPIC_SELECTED_KEY") +
                            ". " + getString(R.string.you_can_learn) + " " + getIntent().getStringExtra("TOPIC_SELECTED_KEY") +
                            " " + getString(R.string.and_many_other) + "\n" + getString(R.string.app_link));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as when the request is cancelled, falls to the denied branch and
        // shows a toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.shareImageIntent(this);
            } else {
                Logger.showToastMessage(this,"Permission denied to read your External storage");
            }

        }
    }
}
