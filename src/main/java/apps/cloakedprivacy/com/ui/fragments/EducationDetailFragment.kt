/*
 * Shows the heading of one education lesson, picked by a number held in the shared Constants
 * object. When the view is created, onCreateView copies that number into lessonNumber, and
 * initLesson then sets the matching topic string on the lazily inflated binding, whose root is
 * returned.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.databinding.FragmentEducationDetailBinding
import apps.cloakedprivacy.com.ui.activities.Constants

class EducationDetailFragment : Fragment() {
    var lessonNumber: Int = 0
    private val binding: FragmentEducationDetailBinding by lazy {
        FragmentEducationDetailBinding.inflate(layoutInflater)
    }

    private fun initLesson() {
        // Numbers 1 to 5 each pick one topic string, so 3 shows the multi-factor authentication
        // title. Any other value, including the default 0, leaves the heading as the layout sets
        // it.
        when (lessonNumber) {
            1 -> binding.tvTopicChooseLesson.text = getString(R.string.phishing)
            2 -> binding.tvTopicChooseLesson.text = getString(R.string.hacked_accounts)
            3 -> binding.tvTopicChooseLesson.text = getString(R.string.multi_factor_authentication)
            4 -> binding.tvTopicChooseLesson.text = getString(R.string.tips_for_online_safety_and_privacy)
            5 -> binding.tvTopicChooseLesson.text = getString(R.string.security_for_online_shopping)
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must run before initLesson, which reads lessonNumber to choose the heading.
        lessonNumber = Constants.selectedItemEducationQuiz
        initLesson()
        return binding.root
    }
}
