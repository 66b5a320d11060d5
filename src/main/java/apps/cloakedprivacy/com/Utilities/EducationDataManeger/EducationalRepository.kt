/*
 * Wraps the shared EducationalDataManager so that each lookup runs on the IO dispatcher and
 * reports its outcome as a Result instead of throwing. Every suspend method follows the same path:
 * switch to IO, make one data-manager query, wrap the value in Result.success, and turn any caught
 * Exception into Result.failure. The random-topic and category lookups also turn a null answer
 * into a failure with a message.
 */
package apps.cloakedprivacy.com.Utilities.EducationDataManeger

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EducationalRepository (
    context: Context
){
    /**
     * Obtained through getInstance from the given context; the repository keeps no data of its own
     * and delegates every query here.
     */
    private val dataManager: EducationalDataManager = EducationalDataManager.getInstance(context)


    //Function to get key points for specific category and level
    suspend fun getKeyPoints(
        category: Category,
        level: Level
    ): Result<Map<String, List<String>>> {
        // withContext suspends the caller until the query finishes on an IO thread, so a blocking
        // data read stays off the calling thread.
        return withContext(Dispatchers.IO) {
            try {
                val keyPoints = dataManager.getKeyPointsByCategoryAndLevel(category, level)
                Result.success(keyPoints)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    //Function to get a random topic with single content
    suspend fun getRandomTopic(): Result<TopicWithSingleContent> {
        return withContext(Dispatchers.IO) {
            try {
                val topic = dataManager.getRandomTopicWithSingleContent()
                // A null answer means no topic could be picked, and it becomes a failure, so
                // callers only need to inspect the Result.
                if (topic != null) {
                    Result.success(topic)
                } else {
                    Result.failure(Exception("No topics available"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }


    // Function to get data based on Category and Level
    suspend fun getTopicsByCategory(
        category: Category,
        level: Level
    ): Result<List<EducationalTopic>> {
        return withContext(Dispatchers.IO) {
            try {
                val educationalData = dataManager.getDataByCategoryAndLevel(category, level)
                if (educationalData != null) {
                    Result.success(educationalData)
                } else {
                    // The message embeds Level's lowercase text, for example "level: beginner",
                    // because Level overrides toString.
                    Result.failure(Exception("No data found for category: $category, level: $level"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    // Function to get topics with single content for a specific Category and Level
    suspend fun getTopicsWithSingleContent(
        category: Category,
        level: Level
    ): Result<List<TopicWithSingleContent>> {
        return withContext(Dispatchers.IO) {
            try {
                val topics = dataManager.getTopicNamesWithSingleContent(category, level)
                Result.success(topics)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    // Function to search topics by name across all categories and levels
    suspend fun searchTopics(query: String): Result<List<TopicWithSingleContent>> {
        return withContext(Dispatchers.IO) {
            try {
                // The query is passed unchanged, and the data manager decides how names are
                // matched.
                val results = dataManager.searchTopicsWithSingleContent(query)
                Result.success(results)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
