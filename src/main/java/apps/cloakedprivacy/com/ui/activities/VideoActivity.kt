/*
 * Plays the video at SecurityRecommendationFragment.uri in a VideoView, with a MediaController
 * anchored to the view for playback controls.
 */
package apps.cloakedprivacy.com.ui.activities

import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.ui.fragments.SecurityRecommendationFragment

class VideoActivity : AppCompatActivity() {
    var videoPlayer: VideoView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        videoPlayer = findViewById(R.id.videoView)
        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoPlayer)
        videoPlayer!!.setMediaController(mediaController)
        videoPlayer!!.setVideoURI(SecurityRecommendationFragment.uri)
        // Moves the start position to 1 ms, and start then begins playback once the video is
        // prepared.
        videoPlayer!!.seekTo(1)
        videoPlayer!!.start()
    }
}
