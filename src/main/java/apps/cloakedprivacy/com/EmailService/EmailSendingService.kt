/*
 * A started service sends one mail through the Gmail API each time it is started. onStartCommand
 * reads the sending address from UserPrefs and passes it to sendEmail, which builds the OAuth
 * credential and the Gmail client and then runs SendEmailTask. That task launches a coroutine on
 * the service scope, and the coroutine builds the message with createEmail, sends it with
 * sendMessage, waits, clears Constants.brokerEmailList and stops the service. credential and
 * mService are only assigned in sendEmail, so createEmail and sendMessage work only after
 * sendEmail has run.
 */
package apps.cloakedprivacy.com.EmailService

import android.app.Service
import android.content.Intent
import android.os.AsyncTask
import android.os.IBinder
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.ui.activities.Constants
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.HttpTransport
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.client.util.Base64
import com.google.api.services.gmail.Gmail
import com.google.api.services.gmail.GmailScopes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.util.Properties
import javax.mail.Message
import javax.mail.Session
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage

class EmailSendingService : Service() {

    /**
     * Assigned in sendEmail, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mService: com.google.api.services.gmail.Gmail
    private lateinit var credential: GoogleAccountCredential

    private var personDao: PersonDao? = null

    /**
     * A SupervisorJob keeps one failed launch from cancelling the others, and onDestroy cancels
     * them all. A failed send stops the service without clearing the list.
     */
    private val job: Job = SupervisorJob()
    /**
     * Dispatchers.IO keeps the blocking network send off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job + CoroutineExceptionHandler { _, _ -> stopSelf() })


    /**
     * The sender is the credential's selected account, so sendEmail must have set it. The session
     * is built from empty Properties.
     */
    fun createEmail(
        to: String,
        subject: String,
        bodyText: String
    ): MimeMessage {
        val props = Properties()
        val session = Session.getDefaultInstance(props, null)

        val email = MimeMessage(session)

        val accountName: String = credential.selectedAccountName

        email.setFrom(InternetAddress(accountName))
        email.addRecipient(
            Message.RecipientType.TO,
            InternetAddress(to)
        )
        email.subject = subject
        email.setText(bodyText)
        return email
    }


    /**
     * doInBackground only launches the coroutine and returns null at once, so onPostExecute runs
     * before the mail is sent. The surrounding try catches only failures of the launch itself,
     * while errors inside the coroutine go to the scope's exception handler.
     */
    inner class SendEmailTask : AsyncTask<Void, Void, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                // Incremented after use, so the first subject is "testing1".
                var count = 1

                scope.launch {
                    val mailSend = createEmail("user@mail.example", "testing${count++}", "Send from Cloaked privacy by tester second time")

                    sendMessage(mailSend)
                    // The service waits 5000 ms after a successful send before it clears the list
                    // and stops.
                    delay(5000)
                    // Access and modify the static list
                    Constants.brokerEmailList.clear()

                    stopSelf() // Stop the service after sending the email

                }

            } catch (e: Exception) {
            }
            return null
        }

        override fun onPostExecute(mOutput: Void?) {
            super.onPostExecute(mOutput)
        }

    }

    /**
     * Each start rebuilds the credential and the client with only the GMAIL_COMPOSE scope, then
     * hands off to SendEmailTask.
     */
    private fun sendEmail(emailAdd: String) {
        // Initialize credentials and service object
        credential = GoogleAccountCredential.usingOAuth2(
            this, setOf(GmailScopes.GMAIL_COMPOSE)
        )
        credential.setSelectedAccountName(emailAdd) // Use the selected email address here
        val transport: HttpTransport = NetHttpTransport()
        val jsonFactory: JsonFactory = JacksonFactory.getDefaultInstance()

        mService =
            Gmail.Builder(transport, jsonFactory, credential)
                .setApplicationName("CloakedPrivacy")
                .build()

        // Start the email sending process
        SendEmailTask().execute()
    }

    /**
     * The message is serialized to RFC 822 bytes, then encoded as URL-safe Base64 into the raw
     * field. It is sent for user id "me", which the Gmail API takes as the authenticated account.
     */
    fun sendMessage(email: MimeMessage) {
        try {
            // Encode email as MIME message
            val byteArrayOutputStream = ByteArrayOutputStream()
            email.writeTo(byteArrayOutputStream)
            val rawBytes = byteArrayOutputStream.toByteArray()

            // Build the message
            val message = com.google.api.services.gmail.model.Message().apply {
                setRaw(Base64.encodeBase64URLSafeString(rawBytes)) // Convert to Base64 Web safe

            }

            // Send the message using Gmail API
            mService.users().messages().send("me", message).execute()
        } catch (e: UserRecoverableAuthIOException) {
            // The account must grant the Gmail permission first; the mail is not sent.
            startActivity(e.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // Rethrowing makes the coroutine fail, so the scope's handler stops the service after
            // the consent screen has been started.
            throw e
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine still running in scope, including one waiting in delay.
        job.cancel()
    }


    /**
     * The intent is not read, so a START_STICKY restart with a null intent sends again with the
     * address saved in UserPrefs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val emailAddress: String = UserPrefs.getSendingEmail(applicationContext)

        sendEmail(emailAddress)

        return START_STICKY

    }

}
