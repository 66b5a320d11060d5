/*
 * A splash screen shows its image, swaps in a placeholder icon when the system is in night mode,
 * and after one second posts AnimationHideRunnable with this activity and 3. The static
 * goToMainActivity passes MainActivity to AddActivityAndRemoveIntentTransition on the given splash
 * instance, so the next screen can be opened from outside the activity.
 */
package apps.cloakedprivacy.com

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import apps.cloakedprivacy.com.databinding.ActivitySplashBinding
import apps.cloakedprivacy.com.ui.activities.BaseActivity

class SplashActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    private fun isDarkMode(context: Context): Boolean {
        // Only the night bits of uiMode are kept, so the check is true just for UI_MODE_NIGHT_YES,
        // and UNDEFINED counts as light.
        return (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        if (isDarkMode(this)) {
            binding.imgSplash.setImageResource(R.drawable.place_holder_icon)
        }

        // The no-argument Handler binds to the calling thread's looper, here the main thread, and
        // runs the runnable after 1000 ms.
        Handler().postDelayed(AnimationHideRunnable(this, 3), 1000L)
    }

    companion object {
        @JvmStatic
        fun goToMainActivity(splashActivity: SplashActivity) {
            splashActivity.AddActivityAndRemoveIntentTransition(MainActivity::class.java)
        }
    }

}
