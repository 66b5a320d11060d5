/*
 * Lets the user edit the preview text. Tapping Done stores the text in Constants.emailSubject and
 * closes the screen.
 */
package apps.cloakedprivacy.com.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import apps.cloakedprivacy.com.databinding.ActivityEmailPreviewBinding

class EmailPreviewActivity : AppCompatActivity() {

    private val binding : ActivityEmailPreviewBinding by lazy {
        ActivityEmailPreviewBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.textPreview.setOnClickListener {
            binding.textPreview.isEnabled = true
        }

        binding.llDone.setOnClickListener {
            // The value is written before finish(), so other screens can still read it after this
            // one closes.
            Constants.emailSubject = binding.textPreview.text.toString()
            finish()
        }
    }
}
