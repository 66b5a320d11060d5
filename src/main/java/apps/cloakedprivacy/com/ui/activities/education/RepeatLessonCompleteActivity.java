/*
 * Screen shown at the end of a repeated lesson's quiz, whose only button closes it.
 */
package apps.cloakedprivacy.com.ui.activities.education;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.ui.activities.BaseActivity;

public class RepeatLessonCompleteActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_back_to_lesson_activity_repeat_lesson;

    @Override
    public int getLayoutId() {
        // Returns 0 since onCreate sets the layout with setContentView directly.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_lesson_complete);
        Window window = this.getWindow();
        // Lets the window draw its system bar backgrounds, which the status bar colour on the next
        // line needs in order to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.inverted_color_background));

        btn_back_to_lesson_activity_repeat_lesson = findViewById(R.id.btn_back_to_lesson_activity_repeat_lesson);
        btn_back_to_lesson_activity_repeat_lesson.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Finishing returns to whatever screen is beneath; no result or data is passed back.
        if (v.getId() == btn_back_to_lesson_activity_repeat_lesson.getId()) {
            finish();
        }
    }


}
