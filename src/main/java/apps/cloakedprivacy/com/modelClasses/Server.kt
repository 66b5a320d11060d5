/*
 * Maps a JSON server record via Gson key names, every field nullable, and orders servers by
 * landing city.
 */
package apps.cloakedprivacy.com.modelClasses

import com.google.gson.annotations.SerializedName

data class Server(
    @SerializedName("is_active")
    var isActive: Boolean?,
    @SerializedName("is_paid")
    var isPaid: Boolean?,
    @SerializedName("landing_server")
    var landingServer: String?,
    @SerializedName("landing_server_city")
    var landingServerCity: String?,
    @SerializedName("landing_server_flag")
    var landingServerFlag: String?,
    @SerializedName("server_id")
    var serverId: Int?,
    @SerializedName("server_ip")
    var serverIp: String?
) : Comparable<Server> {
    override fun compareTo(other: Server): Int {
        // A null own city returns 0, tying with any server; a null other city counts as "", so
        // "Oslo" sorts after it.
        return landingServerCity?.compareTo(other.landingServerCity ?: "") ?: 0
    }
}
