/*
 * Drives a semicircular progress view from a SeekBar. At startup it gives the view four marker
 * labels and shows 25%. After that, every seek bar change goes through updateProgress, which
 * converts the integer percent into the fractional value the view takes and updates the text
 * label.
 */
package apps.cloakedprivacy.com.ui

import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.utils.SemicircularProgressBar

class MainActivity : AppCompatActivity() {

    private lateinit var progressBar: SemicircularProgressBar
    private lateinit var seekBar: SeekBar
    private lateinit var progressText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_security_recomendation_new)

        progressBar = findViewById(R.id.progressBar)
        seekBar = findViewById(R.id.seekBar)
        progressText = findViewById(R.id.progressText)

        // Set labels
        val labels = arrayOf("Standard", "Enhanced", "Advance", "High")
        progressBar.setMarkerLabels(labels)

        // Initialize with 25%
        updateProgress(25)

        // Every change is forwarded, whether it comes from a drag or from code; fromUser is
        // ignored.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                updateProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Dividing by 100f gives a float fraction, so 25 becomes 0.25f; integer division would give 0
     * for anything below 100. The label shows the unscaled integer.
     */
    private fun updateProgress(progressPercentage: Int) {
        val progress = progressPercentage / 100f
        progressBar.progress = progress
        progressText.text = "Progress: $progressPercentage%"
    }
}
