/*
 * Builds the resources screen, a set of tappable layouts plus a premium card whose visibility and
 * text follow the stored plan. Each layout either opens another screen through the host activity,
 * follows a nav-graph action, or shows a toast. onCreateView wires every click to onClick and
 * reads the plan from UserPrefs before returning the lazily inflated root. onActivityResult
 * handles request code 100: it reads a Google sign-in account from the result intent, stores its
 * email, and routes to SendEmailActivity or UserConsentActivity depending on the stored terms
 * status. The host activity is cast to MainActivity or BaseActivity throughout, so it must be one
 * of these.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import apps.cloakedprivacy.com.MainActivity
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.databinding.FragmentResourcesBinding
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants
import apps.cloakedprivacy.com.ui.activities.SendEmailActivity
import apps.cloakedprivacy.com.ui.activities.UserConsentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException

class ResourcesFragment : Fragment(), View.OnClickListener {

    /**
     * Inflated once on first access, so every call to onCreateView on this instance returns the
     * same root and child views.
     */
    private val binding by lazy { FragmentResourcesBinding.inflate(layoutInflater) }

    /**
     * Registers this fragment as the single click listener for all seven layouts, and onClick then
     * tells them apart by view id.
     */
    private fun binsListners() {
        binding.layoutToolsResources.setOnClickListener(this)
        binding.layoutBlockedSites.setOnClickListener(this)
        binding.layoutDataBreach.setOnClickListener(this)
        binding.layoutFeeds.setOnClickListener(this)
        binding.layoutPremium.setOnClickListener(this)
        binding.layoutSecurityRecommendation.setOnClickListener(this)
        binding.layoutPrivacyHub.setOnClickListener(this)
    }

    /**
     * Reads the premium flag and plan name from UserPrefs on each call. For a premium member the
     * go-premium label becomes INVISIBLE, so it still takes up layout space, while the premium
     * card is removed with GONE.
     */
    private fun updateViewByPlan() {
        if (UserPrefs.isPremiumMember(requireActivity())) {
            binding.tvGoPremium.visibility = View.INVISIBLE
            // Only the two plan constants set a label, and any other plan name leaves tvFeature
            // with whatever text it already had.
            if (UserPrefs.getPlanName(requireActivity()) == Constants.SEMI_ANNUALLAY) {
                binding.tvFeature.text = getString(R.string.secure_plan_is_active)
            } else if (UserPrefs.getPlanName(requireActivity()) == Constants.ANNUALLAY) {
                binding.tvFeature.text = getString(R.string.platinum_plan_is_active)
            }
            binding.cvPremium.visibility = View.GONE
        } else {
            binding.cvPremium.visibility = View.VISIBLE
            binding.tvGoPremium.visibility = View.VISIBLE
            binding.tvFeature.text = resources.getString(R.string.unlock_features)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are ignored here.
        if (requestCode == 100) {
            when (resultCode) {
                RESULT_OK -> {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        // getResult throws ApiException when sign-in failed, which lands in the
                        // catch below, and a null email is stored as it is.
                        val account = task.getResult(ApiException::class.java)
                        UserPrefs.setSendingEmail(requireActivity(), account?.email)

                        (requireActivity() as MainActivity).showToast(
                            requireActivity(), "Successfully authenticated!"
                        )
                        // Users who have accepted the terms go straight to sending email, while
                        // others see the consent screen first.
                        if (UserPrefs.isTermsAndConditionStatus(requireActivity())) {
                            (requireActivity() as MainActivity).AddActivityAndRemoveIntentTransitionWithoutFinish(
                                SendEmailActivity::class.java)
                        } else {
                            (requireActivity() as MainActivity).AddActivityAndRemoveIntentTransitionWithoutFinish(
                                UserConsentActivity::class.java)
                        }
                    } catch (e: ApiException) {
                        (requireActivity() as MainActivity).showToast(
                            requireActivity(), "Authentication failed. Please try again."
                        )
                    }
                }

                RESULT_CANCELED -> {
                    // Permission denied
                    (requireActivity() as MainActivity).showToast(
                        requireActivity(), "Permission denied"
                    )
                }

                else -> {
                    (requireActivity() as MainActivity).showToast(
                        requireActivity(), "Authentication failed. Please try again."
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            // This branch and the next three pass a fragment class to the host activity's
            // transition method rather than using the nav graph.
            binding.layoutDataBreach.id -> {
                (requireActivity() as BaseActivity).AddActivityAndRemoveIntentTransitionWithoutFinish(
                    IdentityProtectionFragment::class.java,
                )
            }

            binding.layoutBlockedSites.id -> {
                (requireActivity() as BaseActivity).AddActivityAndRemoveIntentTransitionWithoutFinish(
                    BlockedURLFragment::class.java,
                )
            }

            binding.layoutToolsResources.id -> {
                (requireActivity() as BaseActivity).AddActivityAndRemoveIntentTransitionWithoutFinish(
                    ToolsResourcesFragment::class.java,
                )
            }

            binding.layoutFeeds.id -> {
                (requireActivity() as BaseActivity).AddActivityAndRemoveIntentTransitionWithoutFinish(
                    RSSFeedFragment::class.java,
                )
            }

            // Premium and security recommendation use nav-graph actions defined from this
            // fragment's destination.
            binding.layoutPremium.id -> {
                findNavController().navigate(R.id.action_resourcesFragment_to_allPlanFragment)
            }

            binding.layoutSecurityRecommendation.id -> {
                findNavController().navigate(R.id.action_resourcesFragment_to_securityRecommendationFragment)
            }

            // This entry only shows a toast and opens nothing.
            binding.layoutPrivacyHub.id -> {
                (requireActivity() as BaseActivity).showToast(requireActivity(), "Feature temporarily disabled for maintenance. Check back soon!")
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).visibleBottomNavigation()
        // Resets the sending email to the stored account email each time the view is created,
        // replacing any address saved by an earlier sign-in result.
        UserPrefs.setSendingEmail(requireActivity(), UserPrefs.getEmail(requireActivity()))
        binsListners()
        updateViewByPlan()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Guards the requireActivity calls below, which throw when the fragment is not attached.
        if (isAdded) {
            (requireActivity() as BaseActivity).dismissProgressDialog()
            (requireActivity() as MainActivity).visibleBottomNavigation()
        }
    }
}
