/*
 * Shows a list of resource entries in rvResources and sends each tap to a screen. Positions 0 to 5
 * first write a quiz category (2 to 7) and a localized name into Constants and then open
 * ChooseTopicFragment. Any higher position opens RemovePersonalInfoActivity. A new adapter is
 * built on every onResume, and the list then scrolls to item 3.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.os.Bundle

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.databinding.FragmentToolsResourcesNewBinding
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants
import apps.cloakedprivacy.com.ui.activities.education.RemovePersonalInfoActivity
import apps.cloakedprivacy.com.ui.adapters.ResourcesAdapter

class ToolsResourcesFragment : BaseActivity() {
    /**
     * Inflated when setContentView first reads it in onCreate.
     */
    private val binding by lazy { FragmentToolsResourcesNewBinding.inflate(layoutInflater) }


    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen attaches a fresh adapter and listener
        // and resets the scroll position.
        setResources()

    }

    private fun setResources() {
        val adapter = ResourcesAdapter(object : ResourcesAdapter.OnItemClickListener {

            override fun onItemClick(position :Int) {
                // Example: position 2 sets category 4 and the protect_yourself_from_scams name,
                // then opens ChooseTopicFragment. Position 0 also sets selectedItemEducationQuiz
                // to 1, while the other positions leave that value unchanged.
                if(position<6){
                    when(position){
                        0->{
                            Constants.EducationQuizCategory = 2
                            Constants.EducationName = getString(R.string.learn_about_cybersecurity)
                            Constants.selectedItemEducationQuiz=1

                        }
                        1->{
                            Constants.EducationQuizCategory = 3
                            Constants.EducationName = getString(R.string.practical_cybersecurity)
                        }
                        2->{
                            Constants.EducationQuizCategory = 4
                            Constants.EducationName = getString(R.string.protect_yourself_from_scams)
                        }
                        3->{
                            Constants.EducationQuizCategory = 5
                            Constants.EducationName = getString(R.string.protection_against_data_breaches)
                        }
                        4->{
                            Constants.EducationQuizCategory = 6
                            Constants.EducationName = getString(R.string.staying_secure_online)
                        }
                        5->{
                            Constants.EducationQuizCategory = 7
                            Constants.EducationName = getString(R.string.security_for_social_media_account)
                        }
                        else->{
                            Constants.EducationQuizCategory = 8
                            Constants.EducationName = getString(R.string.remove_personal_information)
                        }

                    }
                    // The shared Constants values are written before this transition call, so they
                    // are already set when the next screen starts.
                    AddActivityAndRemoveIntentTransitionWithoutFinish(
                        ChooseTopicFragment::class.java
                    )
                }else{
                    AddActivityAndRemoveIntentTransitionWithoutFinish(RemovePersonalInfoActivity::class.java)

                }

            }
        })
        binding.rvResources.adapter = adapter
        // Brings item 3 into view each time the adapter is rebuilt.
        binding.rvResources.scrollToPosition(3)
    }

    companion object {
        val player1 = mutableListOf<String>()
    }
}
