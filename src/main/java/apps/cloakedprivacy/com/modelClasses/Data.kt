/*
 * Carries a batch id, an email, a name and a list of Timeline entries.
 */
package apps.cloakedprivacy.com.modelClasses

data class Data(
    val batch_id: String,
    val email: String,
    val name: String,
    val timeline: List<Timeline>
)
