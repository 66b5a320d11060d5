/*
 * Completion screen with two buttons: Continue closes it, and Share sends a text naming the topic
 * from TOPIC_SELECTED_KEY. It also handles the result of a permission request with code 1 by
 * sharing an image when granted or showing a toast otherwise.
 */
package apps.cloakedprivacy.com.ui.activities.education;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.Logger;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.ui.activities.BaseActivity;

public class LessonCompleteActivity extends BaseActivity implements View.OnClickListener {

    private Button btnContinue;
    private Button btnShare;
    private String topic;

    @Override
    public int getLayoutId() {
        // Returns 0 because this screen sets its layout itself with setContentView in onCreate.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_complete);
        // Hides the status bar so the screen fills the display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        btnContinue = findViewById(R.id.btn_continue_activity_lesson_complete);
        btnShare = findViewById(R.id.btn_share_activity_lesson_complete);

        btnContinue.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; a click on any other view does nothing.
        if (v.getId() == btnContinue.getId()) {
            finish();
        } else if (v.getId() == btnShare.getId()) {
                // The topic extra is inserted twice; if it is missing, string concatenation writes
                // the word null in both places.
                Utils.shareTextualData(this,
                        getString(R.string.i_just_finished) + " " + getIntent().getStringExtra("TOPIC_SELECTED_KEY") +
                                ". " + getString(R.string.you_can_learn) + " " + getIntent().getStringExtra("TOPIC_SELECTED_KEY") +
                                " " + getString(R.string.and_many_other) + "\n" + getString(R.string.app_link));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled; granted means the first result is PERMISSION_GRANTED,
        // and an empty result array counts as denied.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.shareImageIntent(this);
            } else {
                // permission denied
                Logger.showToastMessage(this, "Permission denied to read your External storage");
            }
        }
    }
}
