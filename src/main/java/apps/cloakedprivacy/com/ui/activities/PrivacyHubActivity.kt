/*
 * Runs a three-step flow for sending data-deletion request emails to data brokers: choose brokers,
 * enter the user's details, then preview or send. The broker selection lives in the shared
 * Constants.brokerEmailList and brokerEmailObjList, which other screens can fill and this screen
 * clears on create, with the address list also cleared on back. The user's details come from the
 * Room PersonDao and are reloaded on every onResume. sendEmail builds a JSON body from the first
 * stored person and the selected brokers and passes it to Api.sendEmailFromServer, whose result
 * arrives in mailListner. The selectionN helpers recolour each step's marker as its data appears,
 * and preview and send are enabled only once brokers are selected and a person has been loaded.
 */
package apps.cloakedprivacy.com.ui.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import apps.cloakedprivacy.com.EmailService.AppDatabase
import apps.cloakedprivacy.com.EmailService.DatabaseClient
import apps.cloakedprivacy.com.EmailService.PersonDao
import apps.cloakedprivacy.com.EmailService.PersonEntity
import apps.cloakedprivacy.com.MainActivity
import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.TaskResult
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.Network.BaseParser
import apps.cloakedprivacy.com.Network.Parser.DataBrokerEmailParser
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.databinding.FragmentPrivacyHubBinding
import apps.cloakedprivacy.com.modelClasses.DataBroker
import apps.cloakedprivacy.com.ui.interfaces.MailerSendResponse

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.api.services.gmail.GmailScopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class PrivacyHubActivity : BaseActivity(), MailerSendResponse {
    /**
     * Inflated on first access, which happens in onCreate's setContentView; every view lookup in
     * this class goes through this binding.
     */
    private val binding: FragmentPrivacyHubBinding by lazy {
        FragmentPrivacyHubBinding.inflate(layoutInflater)
    }

    /**
     * Success is code 200, 2 or 202 (queued), as MailerSendParser reads them. On success the
     * step-3 marker turns green and the screen closes. Any other code only shows a toast and leaves the screen open.
     */
    private val mailListner = AsyncTaskListener { data: TaskResult ->
        dismissProgressDialog()
        val responseCode = data.code
        if (responseCode == BaseParser.SUCCESS || responseCode == 2 || responseCode == 202) {
            selection3Green()
            // The remember-checkbox preference decides whether stored person details outlive a
            // successful send; when it is off, every PersonEntity is deleted in a coroutine tied
            // to this activity's lifecycle.
            val isRemembered = UserPrefs.getCheckBoxState(this)
            if (!isRemembered) lifecycleScope.launch {
                personDao.deleteAll()
                println("After delete: ${personDao.getAllPersons()}")
            }
            showToast(this, "Data deletion request emails have been queued for sending.")
            finish()
        } else {
            showToast(this, "An error occured")
        }
    }


    /**
     * Replaced by the coroutine in onResume with all stored persons; sendEmail reads element 0 for
     * sender address and name, and the select-all handler checks its size before enabling preview
     * and send.
     */
    var list: List<PersonEntity> = mutableListOf<PersonEntity>()
    /**
     * Both lateinit fields are first assigned in onResume, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var db: AppDatabase
    private lateinit var personDao: PersonDao

    /**
     * Only closes the progress dialog opened by apiEmailList; the returned TaskResult is not read
     * here.
     */
    private val emailListListner =
        AsyncTaskListener { result: TaskResult ->
            dismissProgressDialog()
        }

    /**
     * Shows a progress dialog and requests the email list with the standard API parameters;
     * emailListListner closes the dialog whatever the result.
     */
    private fun apiEmailList() {
        showProgressDialog(this)
        Api.emailList(this@PrivacyHubActivity, Utils.apiParams(this@PrivacyHubActivity), emailListListner)
    }

    /**
     * Clears the "SelectedItemsPrefs" store and the shared address list before leaving, so a later
     * visit does not start with brokers already counted as selected.
     */
    override fun onBackPressed() {
        val preferences = getSharedPreferences("SelectedItemsPrefs", MODE_PRIVATE)
        val editor = preferences.edit()
        editor.clear().apply()
        Constants.brokerEmailList.clear()
        super.onBackPressed()
    }

    /**
     * Preview and send start disabled, and both shared broker lists are emptied before the email
     * list request goes out, so every visit begins with step 1 incomplete.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initListners()
        binding.llPreviewEmail.setEnabled(false)
        binding.llSendEmail.setEnabled(false)
        Constants.brokerEmailList.clear()
        Constants.brokerEmailObjList.clear()
        apiEmailList()
    }

    /**
     * Only a logged-in user gets a Google sign-in intent asking for the email scope plus the Gmail
     * send scope; request code 100 is what onActivityResult matches on.
     */
    private fun connectToGmail() {
        if (UserPrefs.isLoggedInUser(this@PrivacyHubActivity)) {
            //Scope for the user's e-mail address
            val emailScope = Scope(Scopes.EMAIL)
            //Request sign in
            val googleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestScopes(emailScope, Scope(GmailScopes.GMAIL_SEND))
                    .build()

            val googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)

            // The result of the sign-in Intent is handled in onActivityResult.
            startActivityForResult(googleSignInClient.signInIntent, 100)

        } else {
            showToast(this@PrivacyHubActivity, "You must logged in before continue")
        }
    }

    private fun initListners() {
        // Select-all acts as a toggle for logged-in premium users. If any address is already
        // selected, it empties both shared lists and resets step 1; otherwise it copies every
        // broker from DataBrokerEmailParser.dataBrokers into both lists. Example: with 3 parsed
        // brokers and none selected, one tap adds 3 addresses and 3 objects and the label reads "3
        // brokers are selected"; a second tap empties both lists again.
        binding.llSelectAll.setOnClickListener {
            if (UserPrefs.isLoggedInUser(this)) {
                if (UserPrefs.isPremiumMember(this)) {
                    if (Constants.brokerEmailList.size > 0) {
                        isSelected=false
                        binding.tvSelectedDataBrokers.visibility = View.GONE
                        binding.textView.visibility= View.VISIBLE
                        Constants.brokerEmailList.clear()
                        Constants.brokerEmailObjList.clear()
                        selection1White()
                    } else {
                        isSelected = true
                        selection1Green()
                        binding.tvSelectedDataBrokers.visibility = View.VISIBLE
                        binding.tvSelectedDataBrokers.text = "${DataBrokerEmailParser.dataBrokers.size} brokers are selected"
                        // Preview and send are unlocked here only when onResume has already loaded
                        // at least one stored person.
                        if (list!!.size > 0) {
                            binding.llPreviewEmail.isEnabled = true
                            binding.llSendEmail.isEnabled = true
                            binding.tvStatus.visibility = View.VISIBLE
                            binding.llPreviewEmail.alpha = 1f
                            binding.llSendEmail.alpha = 1f
                        }
                        for (dbObj: DataBroker in DataBrokerEmailParser.dataBrokers) {
                            Constants.brokerEmailList.add(dbObj.privacyDeptContactEmail)
                            Constants.brokerEmailObjList.add(dbObj)
                        }
                    }
                } else {
                    subsCriptionDialog()
                }
            }else{
            showToast(this@PrivacyHubActivity, "You must logged in before continue") }
        }
        // Unlike the other two steps, this option checks only premium status, not login, before
        // opening SendEmailActivity.
        binding.llLetMeChose.setOnClickListener {
            if (UserPrefs.isPremiumMember(this@PrivacyHubActivity)) {
                AddActivityAndRemoveIntentTransitionWithoutFinish(SendEmailActivity::class.java)
            } else {
                subsCriptionDialog()
            }
        }
        binding.llEnterDetails.setOnClickListener {
            if (UserPrefs.isLoggedInUser(this@PrivacyHubActivity)) {
                if (UserPrefs.isPremiumMember(this@PrivacyHubActivity)) {
                    // Step 2 turns green and the preview and send backgrounds become fully opaque
                    // as soon as the profile screen opens; on return, onResume recolours step 2
                    // from what is actually stored.
                    AddActivityAndRemoveIntentTransitionWithoutFinish(UserBrokerProfileActivity::class.java)
                    binding.llPreviewEmail.background.alpha=255
                    binding.llSendEmail.background.alpha=255
                    selection2Green()
                } else {
                    subsCriptionDialog()
                }
            } else {
                showToast(this@PrivacyHubActivity, "You must logged in before continue")
            }
        }
        binding.llConnectGmail.setOnClickListener {
            connectToGmail()
        }
        // Opening the preview alone is enough to mark step 3 green.
        binding.llPreviewEmail.setOnClickListener {
            AddActivityAndRemoveIntentTransitionWithoutFinish(EmailPreviewActivity::class.java)
            selection3Green()
        }
        binding.llSendEmail.setOnClickListener {
            sendEmailDialog()
        }
        // tvStatus is made visible once brokers are selected, and tapping it opens the delivery
        // status screen.
        binding.tvStatus.setOnClickListener {
            AddActivityAndRemoveIntentTransitionWithoutFinish(EmailDeliveryStatusActivity::class.java)
        }
        // Sets the shared isFromIdentityProtection flag before opening MainActivity, the same as
        // the subscription dialog's submit button.
        binding.layoutPremium.setOnClickListener {
            Constants.isFromIdentityProtection = true
            AddActivityAndRemoveIntentTransitionWithoutFinish(MainActivity::class.java)
        }
    }

    /**
     * Set by select-all; onResume reads it to keep step 1 green while the shared address list is
     * empty.
     */
    var isSelected = false

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for request code 100 from connectToGmail are handled. On RESULT_OK the
        // signed-in account's address is stored as the sending email and preview and send become
        // opaque, but their enabled state is left to the other paths. An ApiException is caught
        // without any message shown.
        if (requestCode == 100) {
            when (resultCode) {

                RESULT_OK -> {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        //Good! User signed in and granted access to requested scope
                        val account = task.getResult(ApiException::class.java)
                        UserPrefs.setSendingEmail(this@PrivacyHubActivity, account?.email)
                        showToast(this@PrivacyHubActivity, "Successfully authenticated!")
                        binding.llPreviewEmail.alpha=1f
                        binding.llSendEmail.alpha=1f


                    } catch (e: ApiException) {
                        //Failure
                    }

                }

                RESULT_CANCELED -> {
                    //User denied access
                    showToast(this@PrivacyHubActivity, "Permission denied")
                }

                else -> {
                    //Handle other unexpected results
                    showToast(this@PrivacyHubActivity, "Authentication failed. Please try again.")

                }
            }
        }

    }

    /**
     * Each step has a circle plus one or two connecting bars; the Green helpers apply the
     * completed drawable and colour, and the White helpers the uncompleted ones. Step 2 has two
     * bars, so its helpers set three views.
     */
    private fun selection1Green() {
        binding.ivSelected1.setBackgroundResource((R.drawable.progress_bg_completed_circular))
        binding.viewViewSelected1.setBackgroundResource(R.color.progress_bg_completed)
    }

    private fun selection1White() {
        binding.ivSelected1.setBackgroundResource((R.drawable.progress_bg_uncompleted_circular))
        binding.viewViewSelected1.setBackgroundResource(R.color.progress_bg_uncompleted)
    }

    private fun selection2Green() {
        binding.ivSelected2.setBackgroundResource((R.drawable.progress_bg_completed_circular))
        binding.viewSelected2.setBackgroundResource(R.color.progress_bg_completed)
        binding.viewSelected2Second.setBackgroundResource(R.color.progress_bg_completed)
    }

    private fun selection2White() {
        binding.ivSelected2.setBackgroundResource((R.drawable.progress_bg_uncompleted_circular))
        binding.viewSelected2.setBackgroundResource(R.color.progress_bg_uncompleted)
        binding.viewSelected2Second.setBackgroundResource(R.color.progress_bg_uncompleted)
    }

    private fun selection3Green() {
        binding.ivSelected3.setBackgroundResource((R.drawable.progress_bg_completed_circular))
        binding.selected3.setBackgroundResource(R.color.progress_bg_completed)
    }
    private fun selection3White() {
        binding.ivSelected3.setBackgroundResource((R.drawable.progress_bg_uncompleted_circular))
        binding.selected3.setBackgroundResource(R.color.progress_bg_uncompleted)
    }

    /**
     * Premium users get the three step-1 options at full opacity and the premium card hidden. Step
     * 1 is then chosen in order: a non-empty address list shows its count, else isSelected shows
     * fixed text, else the label is hidden. Example: returning from SendEmailActivity with 5
     * addresses shows "5 data brokers are selected" and a green step 1.
     */
    override fun onResume() {
        super.onResume()
        if (UserPrefs.isPremiumMember(this)) {
            binding.llSelectAll.alpha = 1f
            binding.llLetMeChose.alpha = 1f
            binding.llEnterDetails.alpha = 1f

            binding.cvPremium.visibility = View.GONE
        }
        if (Constants.brokerEmailList.size > 0 ) {
            binding.tvSelectedDataBrokers.visibility = View.VISIBLE
            binding.tvSelectedDataBrokers.text =
                "${Constants.brokerEmailList.size} data brokers are selected"
            selection1Green()
            binding.tvStatus.visibility= View.VISIBLE
        } else if (isSelected) {
            selection1Green()
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvSelectedDataBrokers.text = "466 brokers are selected"
        } else {
            binding.tvSelectedDataBrokers.visibility = View.GONE
        }
        // The database and DAO are assigned here, before the send path can use personDao in
        // mailListner.
        db = DatabaseClient.getDatabase(this)
        personDao=db.personDao()
        // The person query runs in a coroutine on the main dispatcher and replaces list when it
        // finishes, so step 2's colour and the preview and send enabling follow the stored persons
        // on every resume. They are enabled only when both the address list and list are
        // non-empty.
        CoroutineScope(Dispatchers.Main).launch {
            list=personDao.getAllPersons()
            if (list!!.size>0){
                selection2Green()
            }
            else{
                selection2White()
            }
            if (Constants.brokerEmailList.size > 0 && list!!.size>0 ) {
                binding.llPreviewEmail.isEnabled = true
                binding.llSendEmail.isEnabled = true
                binding.llPreviewEmail.alpha = 1f
                binding.llSendEmail.alpha = 1f
                binding.tvStatus.visibility= View.VISIBLE
            }
        }

    }

    /**
     * Escaped sequences are turned into real newlines first, so escaped and real newlines both end
     * up as HTML breaks. Example: "Hi\n\nthere", with backslash-n typed as two characters, becomes
     * a string with two real newlines and then "Hi<br><br>there".
     */
    fun replaceNewlines(inputString: String): String {
        return inputString
            .replace("\\n", "\n") // Replace "\n" with actual newline
            .replace("\n\n", "<br><br>") // Replace double newlines with <br><br>
            .replace("\n", "<br>") // Replace single newline with <br>
    }

    /**
     * Builds the request body: brokers holds one object with an "email" field per entry in
     * brokerEmailObjList, the sender and names come from the first stored person, content comes
     * from Constants.emailSubject, and the subject is fixed. Example: two selected brokers give
     * brokers [{"email":a},{"email":b}]. list must hold at least one person, since element 0 is
     * read directly.
     */
    fun sendEmail() {
        var userData = JSONObject()
        var brokerlist=JSONArray()
        for(broker in Constants.brokerEmailObjList){
            var obj= JSONObject()
            obj.put("email",broker.privacyDeptContactEmail)
            brokerlist.put(obj)

        }
        userData.put("sender_email", list.get(0).emailAddress)
        userData.put("first_name", list.get(0).firstName)
        userData.put("last_name", list.get(0).lastName)
        userData.put("content", Constants.emailSubject)
        userData.put("user_id", UserPrefs.getUserId(this))
        userData.put("brokers", brokerlist)

        userData.put("subject", "Request Data Deletion")
        sendEmailFromServer(userData, mailListner)

    }

    /**
     * Opens the progress dialog before handing the body to the API; mailListner dismisses it when
     * the response arrives.
     */
    fun sendEmailFromServer(parms: JSONObject, mailListner: AsyncTaskListener) {
        showProgressDialog(this)
        Api.sendEmailFromServer(this, parms, mailListner)

    }

    /**
     * The MailerSendResponse callback dismisses the progress dialog, then switches to the main
     * dispatcher to show a toast and set step 3 green on success or back to white on failure.
     */
    override fun onMailerSendResponse(responsecode: Int, isSuccess: Boolean) {
        dismissProgressDialog()

        CoroutineScope(Dispatchers.Main).launch {
            if (isSuccess){
                showToast(this@PrivacyHubActivity, "Mail has been delivered")
                selection3Green()
            }
            else{
                showToast(this@PrivacyHubActivity, "Please try again!!")
                selection3White()
            }
        }


    }

    /**
     * Confirmation before sending: the back button cancels the dialog but a touch outside does
     * not. Submit shows progress, starts sendEmail and then dismisses the dialog.
     */
    private fun sendEmailDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.send_email_dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val tvCancelSendEmail = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvSubmitSendEmail = dialog.findViewById<TextView>(R.id.tvSubmit)
        tvCancelSendEmail.setOnClickListener { dialog.dismiss() }
        tvSubmitSendEmail.setOnClickListener {
            showProgressDialog(this)
            sendEmail()
            dialog.dismiss()

        }

    }

    /**
     * Built like the send dialog but with subcribe_dialog; submit closes it, sets
     * isFromIdentityProtection and opens MainActivity.
     */
    private fun subsCriptionDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.subcribe_dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val tvCancelSubDialog = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvSubmitSubDialog = dialog.findViewById<TextView>(R.id.tvSubmit)
        tvCancelSubDialog.setOnClickListener { dialog.dismiss() }
        tvSubmitSubDialog.setOnClickListener { dialog.dismiss()
            Constants.isFromIdentityProtection = true
            AddActivityAndRemoveIntentTransitionWithoutFinish(MainActivity::class.java)}
    }
}
