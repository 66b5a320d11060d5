/*
 * Wraps one nullable message field, read from the JSON key "message", defaulting null.
 */
package apps.cloakedprivacy.com.modelClasses

import com.google.gson.annotations.SerializedName

data class getServerlListModelClassV2(
    @SerializedName("message")
    var message: Message?= null
)
