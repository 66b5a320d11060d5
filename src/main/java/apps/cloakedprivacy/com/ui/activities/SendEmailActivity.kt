/*
 * Lets the user pick data brokers from DataBrokerEmailParser.dataBrokers and records each chosen
 * contact email, broker object and id in static lists on Constants and in the companion idList.
 * The recycler and its check listener are built in attachAdapter, which onResume runs after a 300
 * ms delay, so adapter stays null until then. Checking adds an entry once, unchecking removes it,
 * and the counter label always shows the email list size. Each keystroke in the search field
 * cancels the previous filter job and starts a background filter whose result is posted to the
 * adapter on the main thread.
 */
package apps.cloakedprivacy.com.ui.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import apps.cloakedprivacy.com.EmailService.PersonDao
import apps.cloakedprivacy.com.Network.Parser.DataBrokerEmailParser
import apps.cloakedprivacy.com.databinding.ActivitySendEmailBinding
import apps.cloakedprivacy.com.modelClasses.DataBroker
import apps.cloakedprivacy.com.ui.adapters.EmailListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendEmailActivity : BaseActivity() {
    /**
     * Null until the delayed attachAdapter call has run, which is why the search callback reaches
     * it with a safe call.
     */
    var adapter: EmailListAdapter? = null
    private var personDao: PersonDao? = null


    /**
     * Inflated on first access, which is setContentView in onCreate; the listeners and
     * attachAdapter then all use this one instance.
     */
    private val binding: ActivitySendEmailBinding by lazy {
        ActivitySendEmailBinding.inflate(layoutInflater)
    }

    private val loadedData = mutableListOf<DataBroker>()

    private fun attachAdapter() {
        // Setup for recycler view
        val layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.rvEmails.layoutManager = layoutManager
        // attachAdapter runs on every onResume, so coming back to this screen builds a new adapter
        // over the full broker list and any search filter is no longer applied.
        adapter = EmailListAdapter(
            this,
            DataBrokerEmailParser.dataBrokers
        )
        binding.rvEmails.adapter = adapter

        // The running total comes from brokerEmailList, not from the checkedCount the adapter
        // passes in.
        adapter?.setOnItemCheckedListener { position, isChecked, checkedCount, dataBroker ->
            val email = dataBroker.privacyDeptContactEmail
            val id = dataBroker.id

            // Once exactly 466 emails are held, both lists and idList are emptied before this
            // toggle is applied, so the count starts again from this one item.
            if (Constants.brokerEmailList.size == 466) {
                Constants.brokerEmailList.clear()
                Constants.brokerEmailObjList.clear()
                idList.clear()
            }


            // The contains checks stop repeated check events from adding an entry twice; if two
            // brokers share one email, the second one adds only its id, not its email or its
            // object.
            if (isChecked) {
                if (!Constants.brokerEmailList.contains(email)) {
                    Constants.brokerEmailList.add(email)
                    Constants.brokerEmailObjList.add(dataBroker)
                }

                if (!idList.contains(id)) {
                    idList.add(id)
                }
            } else {
                Constants.brokerEmailList.remove(email)
                // Removal is by email, so every broker object with this address leaves
                // brokerEmailObjList, while idList loses only this broker's id.
                Constants.brokerEmailObjList.removeAll { it.privacyDeptContactEmail == email }
                idList.remove(id)
            }

            // For example, three selected emails show "(3)".
            binding.tvSendNumber.text = "(" + Constants.brokerEmailList.size + ")"
        }
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The lists are static, so this shows selections made on earlier visits before the list is
        // rebuilt.
        binding.tvSendNumber.text = "(" + Constants.brokerEmailList.size + ")"
        setupToolTip(
            imageView = binding.toolTipIv,
            msgText = "Delete your data from an exhaustive list of data brokers and people search services.\nYour Personally Identifiable Information is never shared with us or stored on any servers.\nSource: privacybot.io"
        )


        // search data broker
        binding.searchViewDataBroker.addTextChangedListener(object : TextWatcher {
            // Held inside the watcher so that each keystroke can cancel the filter started by the
            // one before it.
            private var searchJob: Job? = null
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                searchJob?.cancel()
                searchJob = lifecycleScope.launch(Dispatchers.Default) {
                    // The match is case-sensitive, and text that is empty after trimming matches
                    // every broker, so clearing the field brings back the full list.
                    val searchedString = charSequence.toString().trim()
                    val filteredList = DataBrokerEmailParser.dataBrokers.filter {
                        it.serviceNameCleaned.contains(searchedString) ||
                                it.privacyDeptContactEmail.contains(searchedString)
                    }

                    // The adapter must be updated on the main thread, so the result is handed back
                    // from the Default dispatcher.
                    withContext(Dispatchers.Main) {
                        adapter?.updateData(filteredList)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })


        binding.topBar.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Launched in lifecycleScope, so if the activity is destroyed during the wait the
            // adapter is never attached.
            delay(300)
            attachAdapter()
        }
    }

    companion object {
        /**
         * Shared by every instance of this screen and cleared together with the Constants lists
         * when the 466 limit is reached.
         */
        var idList: MutableList<String> = ArrayList()
    }
}
