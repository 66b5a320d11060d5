/*
 * Declares no fields, so any reply mapped into it carries no data.
 */
package apps.cloakedprivacy.com.modelClasses;

public class MailerSendResponse {
}
