/*
 * Shows the email status screen by lazily inflating its view binding on first access and setting
 * its root as the content view.
 */
package apps.cloakedprivacy.com.ui.activities

import android.os.Bundle

import apps.cloakedprivacy.com.databinding.ActivityEmailStatusBinding

class ActivityEmailStatus : BaseActivity() {
    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    private val  binding : ActivityEmailStatusBinding by lazy { ActivityEmailStatusBinding.inflate(layoutInflater)  }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


    }
}
