/*
 * Receives the breach lookup response for the dashboard and shows either a breach count or fixed
 * text. onResponse reads the body on OkHttp's thread and then hands the status and body to
 * handleBreachResponse on the UI thread, but only while the fragment is still added. A 200
 * response is saved through UserPrefs and parsed by the fragment, and its size goes to
 * MainActivity for the count text. Any other code sets the fixed message.
 */
package apps.cloakedprivacy.com.ui.fragments

import apps.cloakedprivacy.com.MainActivity
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class EmailBreachesCallback(private val fragment: DashboardFragment) : Callback {

    companion object {
        private fun handleBreachResponse(response: Response, result: String?, fragment: DashboardFragment) {
            if (response.code == 200) {
                UserPrefs.saveBreahData(fragment.requireActivity(), result)

                val breaches = fragment.parseResponse(result!!)
                (fragment.requireActivity() as MainActivity).setNumberOfBreachText(
                    breaches.toMutableList().size,
                    fragment.binding.tvBreachesNumber
                )

            } else if (response.code == 202) {
                fragment.binding.tvBreachesNumber.text = "14 Billion accounts have been pawned"
            } else {
                fragment.binding.tvBreachesNumber.text = "14 Billion accounts have been pawned"
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        // OkHttp delivers onResponse off the main thread, so the body is read here and the view
        // updates are posted to the activity's UI thread.
        val result = response.body?.string()
        // With no activity, the fragment is detached, so the result is dropped without touching
        // any views.
        val activity = fragment.activity ?: return
        activity.runOnUiThread {
            if (fragment.isAdded) handleBreachResponse(response, result, fragment)
        }
    }
}
