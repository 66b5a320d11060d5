/*
 * Holds one education topic's name, level, first content and key points.
 */
package apps.cloakedprivacy.com.Utilities.EducationDataManeger

data class TopicWithSingleContent(
    val topicName: String,
    val level: String,
    val firstContent: String,
    val keyPoints: List<String>
)
