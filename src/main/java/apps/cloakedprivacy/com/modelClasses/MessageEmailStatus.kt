/*
 * Groups a count, a list of Data entries and a success flag, with the count stored on its own
 * rather than taken from the list.
 */
package apps.cloakedprivacy.com.modelClasses

data class MessageEmailStatus(
    val count: Int,
    val data: List<Data>,
    val success: Boolean
)
