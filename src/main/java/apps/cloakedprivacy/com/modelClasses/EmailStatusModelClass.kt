/*
 * Wraps one MessageEmailStatus, which is null by default when none is supplied.
 */
package apps.cloakedprivacy.com.modelClasses

data class EmailStatusModelClass(
    val message: MessageEmailStatus? = null
)
