/*
 * Callback that hands its implementer an integer response code together with a boolean success
 * flag.
 */
package apps.cloakedprivacy.com.ui.interfaces

interface MailerSendResponse {
    fun onMailerSendResponse(responsecode: Int, isSuccess: Boolean)
}
