/*
 * Inflates a sheet with two player views and gives each the same ready handler. Both therefore
 * load the one video id without starting playback.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import apps.cloakedprivacy.com.databinding.FragmentVideoBottomSheetBinding
import apps.cloakedprivacy.com.ui.activities.Constants

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Bottom sheet that cues the YouTube video whose id is in Constants.playerViewUrl.
 */
class VideoBottomSheetFragment : BottomSheetDialogFragment() {

    private val binding by lazy { FragmentVideoBottomSheetBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        for (playerView in listOf(binding.playerView, binding.playerView1)) {
            // As a lifecycle observer, each player view follows the fragment's lifecycle, so no
            // release code is written here.
            lifecycle.addObserver(playerView)
            playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Cues the video at 0 seconds without autoplay. The id is read only when the
                    // player is ready, so it must be set before the sheet opens.
                    youTubePlayer.cueVideo(Constants.playerViewUrl, 0f)
                }
            })
        }
        return binding.root
    }
}
