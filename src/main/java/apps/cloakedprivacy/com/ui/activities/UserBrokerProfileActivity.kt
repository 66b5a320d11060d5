/*
 * Collects a person's name, email and location in a form, prefills it from the first stored person
 * record, and once the fields pass validation replaces every stored record with the entered one
 * before closing. Input flows from the EditTexts through checkValidations into savePerson, which
 * writes through PersonDao in a main-dispatcher coroutine. Separate helpers build a JSON request
 * from the shared SendEmailActivity.idList and send it through Api, and a dialog starts
 * EmailSendingService only when a saved person exists.
 */
package apps.cloakedprivacy.com.ui.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.EmailService.DatabaseClient
import apps.cloakedprivacy.com.EmailService.EmailSendingService
import apps.cloakedprivacy.com.EmailService.PersonDao
import apps.cloakedprivacy.com.EmailService.PersonEntity
import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.TaskResult
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.Network.BaseParser
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs

import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.Dispatchers

class UserBrokerProfileActivity : BaseActivity() {
    lateinit var etZip: EditText
    lateinit var etState: EditText
    lateinit var etCity: EditText
    lateinit var etCountry: EditText
    lateinit var etAddress: EditText
    lateinit var etEmail: EditText
    lateinit var etLastName: EditText
    lateinit var etFirstname: EditText
    lateinit var btnSave: Button
    lateinit var cbInfo: CheckBox
    lateinit var tv_topbar: TextView
    private lateinit var personDao: PersonDao
    lateinit var person: PersonEntity
    /**
     * Dismisses the progress dialog that setEmailId shows. The shared id list is cleared only on
     * SUCCESS or code 2, so any other result leaves the ids in place.
     */
    private val setEmailIdListner = AsyncTaskListener { result: TaskResult ->
        dismissProgressDialog()
        if (result.code == BaseParser.SUCCESS || result.code == 2) {
            SendEmailActivity.idList.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sending_data_broker_email)
        tv_topbar = findViewById(R.id.tv_topbar)
        etZip = findViewById(R.id.etZip)
        etState = findViewById(R.id.etState)
        etCity = findViewById(R.id.etCity)
        etCountry = findViewById(R.id.etCountry)
        etAddress = findViewById(R.id.etAddress)
        etEmail = findViewById(R.id.etEmail)
        etLastName = findViewById(R.id.etLastName)
        etFirstname = findViewById(R.id.etFirstname)
        btnSave = findViewById(R.id.btnSave)
        cbInfo = findViewById(R.id.cbInfo)
        personDao = DatabaseClient.getDatabase(this).personDao()
        // The stored sending email is only a first value: the coroutine below runs after this and
        // overwrites it when a saved person exists.
        etEmail.setText(UserPrefs.getSendingEmail(this))

        // Prefill the form with the first saved person, if any
        CoroutineScope(Dispatchers.Main).launch {
            val savedUsers = personDao.getAllPersons()

            if (savedUsers.isNotEmpty()) {
                // Only index 0 is read; savePerson clears the table before inserting, so this code
                // leaves at most one record there.
                val savedUser = savedUsers[0]

                etFirstname.setText(savedUser.firstName)
                etLastName.setText(savedUser.lastName)
                etEmail.setText(savedUser.emailAddress)
                etCountry.setText(savedUser.country)
                etCity.setText(savedUser.city)
                etState.setText(savedUser.state)
                etZip.setText(savedUser.zip)
            }
        }
        tv_topbar.setOnClickListener { AddActivityAndRemoveIntentTransitionWithoutFinish(SendEmailActivity::class.java) }
        btnSave.setOnClickListener {
            if (checkValidations()) {
                // finish waits for the save inside the coroutine, but the checkbox state below is
                // stored right away without waiting for it.
                CoroutineScope(Dispatchers.Main).launch {
                    savePerson()
                    finish()
                }
                UserPrefs.setCheckBoxState(this, cbInfo.isChecked)
            }
        }
    }
    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    private suspend fun savePerson() {
        // The email is trimmed to match what isValidEmail checked. The other fields are stored
        // exactly as typed, and the first constructor argument is 0.
        person =
            PersonEntity(
                0,
                etFirstname.text.toString(),
                etLastName.text.toString(),
                etEmail.text.toString().trim(),
                etCountry.text.toString(),
                etCity.text.toString(),
                etState.text.toString(),
                etZip.text.toString()
            )
        // Deleting before inserting keeps the single-record layout that the prefill in onCreate
        // depends on.
        personDao.deleteAll()
        personDao.insert(person)
    }

    private fun sendEmailDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.send_email_dialog)
        dialog.setCancelable(true)
        // The dialog can be closed with back but not by tapping outside it.
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background lets the dialog layout's own shape show.
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)

        tvCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        tvSubmit.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                // Checks the store when Submit is tapped. With no saved person it opens this form
                // instead of starting the service.
                val users: List<PersonEntity?> = personDao.getAllPersons()

                if (users.isNotEmpty()) {
                    val intent =
                        Intent(this@UserBrokerProfileActivity, EmailSendingService::class.java)

                    startService(intent)
                } else {
                    AddActivityAndRemoveIntentTransitionWithoutFinish(
                        UserBrokerProfileActivity::class.java
                    )
                }
            }
            // Runs right away, without waiting for the coroutine to finish.
            dialog.dismiss()
        }
    }

    /**
     * Copies the ids from SendEmailActivity.idList as they are at call time. A JSONException is
     * only printed, so the returned object may be missing later keys.
     */
    private fun setEmailIDParams(): JSONObject {
        val params = JSONObject()
        val ids = JSONArray()
        try {
            params.put("uuid", Constants.UUId)
            params.put("app_key", Constants.UI123)
            params.put("user_id", UserPrefs.getUserId(this))
            for (id in SendEmailActivity.idList) {
                ids.put(id)
            }
            params.put("ids", ids)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    private fun setEmailId() {
        showProgressDialog(this)
        Api.setSetEmailId(this, setEmailIDParams(), setEmailIdListner)
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one field is
     * marked per tap. City and zip are not checked. For example, first name "Ann" with an empty
     * last name sets the last-name error and returns false.
     */
    fun checkValidations(): Boolean {
        if (etFirstname.text.toString().length == 0) {
            etFirstname.error = "First name cannot be empty"
            return false
        } else if (etLastName.text.toString().length == 0) {
            etLastName.error = "Last name cannot be empty"
            return false
        } else if (etEmail.text.toString().length == 0) {
            etEmail.error = "Email cannot be empty"
            return false
        } else if (!isValidEmail(etEmail.text.toString().trim())) {
            showToast(this, "Enter valid email")
            return false
        } else if (etCountry.text.toString().length == 0) {
            etCountry.error = "Country cannot be empty"
            return false
        } else if (etState.text.toString().length == 0) {
            etState.error = "State cannot be empty"
            return false
        }
        return true
    }

    fun isValidEmail(email: String): Boolean {
        // The length test returns false for an empty string without running the pattern.
        return email.length > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
