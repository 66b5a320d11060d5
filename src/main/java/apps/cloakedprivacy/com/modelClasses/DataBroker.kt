/*
 * Describes one data broker entry read from JSON with Gson, where each SerializedName annotation
 * ties a snake_case key to a camelCase property. Only isChecked, isEmailSent and selctedEmail are
 * var, so these three are the only values that can change after an instance is built.
 */
package apps.cloakedprivacy.com.modelClasses

import com.google.gson.annotations.SerializedName

/**
 * The sensitivity key must match the JSON text exactly, spaces and parentheses included, or Gson
 * will not fill that property; unannotated properties use their own names as keys.
 */
data class DataBroker(

    val age: Boolean,
    var isChecked: Boolean = false,
    val category: String,
    val id: String,
    @SerializedName("cc_last4")
    val ccLast4: Boolean,
    val city: Boolean,
    var isEmailSent: Boolean,
    val country: Boolean,
    @SerializedName("device_ad_id")
    val deviceAdId: Boolean,
    val dob: Boolean,
    val email: Boolean,
    val firstname: Boolean,
    @SerializedName("full_address")
    val fullAddress: Boolean,
    @SerializedName("gov_photo_id")
    val govPhotoId: Boolean,
    val lastname: Boolean,
    @SerializedName("link_to_profile")
    val linkToProfile: Boolean,
    val notes: String,
    @SerializedName("phone_num")
    val phoneNum: Boolean,
    @SerializedName("privacy_dept_contact_email")
    val privacyDeptContactEmail: String,
    @SerializedName("sensitivity (how bad would it be if there was an accidental delete)")
    val sensitivity: String,
    @SerializedName("service_name_cleaned")
    val serviceNameCleaned: String,
    val state: Boolean,
    @SerializedName("top_choice")
    val topChoice: String,
    @SerializedName("twitter_handle")
    val twitterHandle: Boolean,
    @SerializedName("used_by_le")
    val usedByLe: Boolean,
    var selctedEmail: Boolean = false,
    val zip: Boolean
)
