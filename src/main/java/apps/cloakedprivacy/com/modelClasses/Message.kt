/*
 * Carries a nullable servers list read from the JSON key servers, so callers must handle null.
 */
package apps.cloakedprivacy.com.modelClasses

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("servers")
    var servers: List<Server>?
)
