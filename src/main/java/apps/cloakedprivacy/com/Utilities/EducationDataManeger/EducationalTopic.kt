/*
 * Holds one topic's level text, name, content lines and key points.
 */
package apps.cloakedprivacy.com.Utilities.EducationDataManeger

data class EducationalTopic(
    val level: String,
    val topicName: String,
    val content: List<String>,
    val keyPoints: List<String>
)
