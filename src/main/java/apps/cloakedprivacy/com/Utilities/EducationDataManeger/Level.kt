/*
 * Defines three skill levels whose text form is lowercase, such as "beginner".
 */
package apps.cloakedprivacy.com.Utilities.EducationDataManeger

enum class Level {
    BEGINNER, INTERMEDIATE, SKILLED;

    override fun toString(): String {
        return name.lowercase()
    }
}
