/*
 * Holds an integer resource id, a name and a further integer value, and equality compares all
 * three.
 */
package apps.cloakedprivacy.com.modelClasses

data class EducationItem(
    val imageResId: Int,
    val name: String, val intValue: Int
)
