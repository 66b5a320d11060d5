/*
 * Holds title, link, description and date strings; only isControlVisible can change.
 */
package apps.cloakedprivacy.com.modelClasses

data class RssItem(
    val title: String,
    val link: String,
    val description: String,
    val pubDate: String,
    var isControlVisible: Boolean
)
