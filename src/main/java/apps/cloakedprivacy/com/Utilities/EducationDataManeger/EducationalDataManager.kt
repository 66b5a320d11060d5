/*
 * Loads a bundled JSON asset of educational topics once per process and answers lookups over it by
 * category, level, name and keyword. getInstance builds the single instance, whose init runs
 * loadData, and loadData parses seven categories through parseCategory into one EducationalData
 * held in memory. Every query reads that one field, so when no load has succeeded, lookups return
 * null, empty collections or zero. Many queries reduce a topic to TopicWithSingleContent, keeping
 * only its first content string, or an empty string when there is none.
 */
package apps.cloakedprivacy.com.Utilities.EducationDataManeger

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject

class EducationalDataManager(private val context: Context) {

    companion object {
        @Volatile
        private var INSTANCE: EducationalDataManager? = null
        private const val DATA_FILE_NAME = "educational_data.json"

        fun getInstance(context: Context): EducationalDataManager {
            // The unlocked read serves the common case, and the second check inside synchronized
            // stops two threads that both saw null from each building an instance and parsing the
            // asset twice.
            return INSTANCE ?: synchronized(this) {
                // Only the application context is kept, so the process-wide instance does not hold
                // on to a caller's Activity.
                INSTANCE ?: EducationalDataManager(context.applicationContext).also { 
                    INSTANCE = it 
                }
            }
        }
    }

    /**
     * Null until a load succeeds; it is only assigned as a whole by loadData, never changed in
     * place.
     */
    private var educationalData: EducationalData? = null
    private val gson = Gson()

    /**
     * Loading runs in the constructor, so the first getInstance call reads and parses the asset on
     * the calling thread.
     */
    init {
        loadData()
    }

    private fun loadData() {
        try {
            val inputStream = context.assets.open(DATA_FILE_NAME)
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
            // getAsJsonObject yields null when the key is absent, and the !! turns that into an
            // exception caught below, so nothing is assigned.
            val educationalDataJson = jsonObject.getAsJsonObject("educational_data")!!

            // Built only after all seven categories parse; an exception from any parseCategory
            // call skips this assignment.
            educationalData = EducationalData(
                investmentVehicles = parseCategory(educationalDataJson, "investment_vehicles"),
                retirement = parseCategory(educationalDataJson, "retirement"),
                financeManagement = parseCategory(educationalDataJson, "finance_management"),
                realEstate = parseCategory(educationalDataJson, "real_estate"),
                financialPlanning = parseCategory(educationalDataJson, "financial_planning"),
                insuranceProtection = parseCategory(educationalDataJson, "insurance_protection"),
                accounting = parseCategory(educationalDataJson, "accounting")
            )
        } catch (e: Exception) {
            // Read or parse failures leave the previously loaded data in place
            e.message
        }
    }

    /**
     * Turns one category object, keyed by each Level's toString(), into a map from that key to its
     * topics. A missing category yields an empty map and a missing level array leaves that key
     * out, so callers treat an absent key as no topics. A topic lacking level, topic_name, content
     * or key_points, or holding the wrong JSON type there, throws and aborts the whole load.
     */
    private fun parseCategory(jsonObject: JsonObject, categoryKey: String): Map<String, List<EducationalTopic>> {
        val categoryJson = jsonObject.getAsJsonObject(categoryKey) ?: return mutableMapOf()
        val result = mutableMapOf<String, List<EducationalTopic>>()
        Level.values().forEach { level ->
            val levelKey = level.toString()
            val levelJson = categoryJson.getAsJsonArray(levelKey) ?: return@forEach
            val topics = levelJson.map { element ->
                val topicJson = element.asJsonObject
                // The topic's level string comes from its own JSON field, not from the array key
                // it sits under.
                EducationalTopic(
                    level = topicJson.get("level").asString,
                    topicName = topicJson.get("topic_name").asString,
                    content = gson.fromJson(topicJson.get("content"), Array<String>::class.java).toList(),
                    keyPoints = gson.fromJson(topicJson.get("key_points"), Array<String>::class.java).toList()
                )
            }
            result[levelKey] = topics
        }
        return result
    }

    fun getAllCategories(): List<Category> = Category.values().toList()
    fun getAllLevels(): List<Level> = Level.values().toList()
    /**
     * Null only when no data is loaded; otherwise the category's map, which may be empty.
     */
    fun getAllTopicsForCategory(category: Category): Map<String, List<EducationalTopic>>? {
        return educationalData?.let { data ->
            when (category) {
                Category.INVESTMENT_VEHICLES -> data.investmentVehicles
                Category.RETIREMENT -> data.retirement
                Category.FINANCE_MANAGEMENT -> data.financeManagement
                Category.REAL_ESTATE -> data.realEstate
                Category.FINANCIAL_PLANNING -> data.financialPlanning
                Category.INSURANCE_PROTECTION -> data.insuranceProtection
                Category.ACCOUNTING -> data.accounting
            }
        }
    }

    /**
     * Collects topics in the fixed category order below, investment vehicles first; empty when
     * nothing is loaded.
     */
    fun getAllTopicsForLevel(level: Level): List<EducationalTopic> {
        val allTopics = mutableListOf<EducationalTopic>()
        val levelKey = level.toString()
        educationalData?.let { data ->
            listOf(
                data.investmentVehicles,
                data.retirement,
                data.financeManagement,
                data.realEstate,
                data.financialPlanning,
                data.insuranceProtection,
                data.accounting
            ).forEach { categoryData ->
                categoryData[levelKey]?.let { topics ->
                    allTopics.addAll(topics)
                }
            }
        }
        return allTopics
    }

    /**
     * Null both when no data is loaded and when the category has no array for that level, so
     * callers cannot tell these apart.
     */
    fun getDataByCategoryAndLevel(category: Category, level: Level): List<EducationalTopic>? {
        return educationalData?.let { data ->
            when (category) {
                Category.INVESTMENT_VEHICLES -> data.investmentVehicles[level.toString()]
                Category.RETIREMENT -> data.retirement[level.toString()]
                Category.FINANCE_MANAGEMENT -> data.financeManagement[level.toString()]
                Category.REAL_ESTATE -> data.realEstate[level.toString()]
                Category.FINANCIAL_PLANNING -> data.financialPlanning[level.toString()]
                Category.INSURANCE_PROTECTION -> data.insuranceProtection[level.toString()]
                Category.ACCOUNTING -> data.accounting[level.toString()]
            }
        }
    }

    /**
     * associate keeps the last topic when two share a name, so two topics named X give one entry
     * holding the second one's key points.
     */
    fun getKeyPointsByCategoryAndLevel(category: Category, level: Level): Map<String, List<String>> {
        val topics = getDataByCategoryAndLevel(category, level) ?: return emptyMap()
        return topics.associate { topic -> topic.topicName to topic.keyPoints }
    }

    fun getKeyPointsForTopic(category: Category, level: Level, topicName: String): List<String> {
        return getSpecificTopic(category, level, topicName)?.keyPoints ?: emptyList()
    }

    /**
     * Pools every topic of every category and level, so each topic has an equal chance whatever
     * its category's size; null when nothing is loaded or every list is empty.
     */
    fun getRandomTopicWithSingleContent(): TopicWithSingleContent? {
        val allTopics = mutableListOf<EducationalTopic>()
        educationalData?.let { data ->
            listOf(
                data.investmentVehicles,
                data.retirement,
                data.financeManagement,
                data.realEstate,
                data.financialPlanning,
                data.insuranceProtection,
                data.accounting
            ).forEach { categoryData ->
                categoryData.values.forEach { topics ->
                    allTopics.addAll(topics)
                }
            }
        }

        val randomTopic = allTopics.randomOrNull()
        return randomTopic?.let {
            TopicWithSingleContent(
                topicName = it.topicName,
                level = it.level,
                firstContent = it.content.firstOrNull() ?: "",
                keyPoints = it.keyPoints
            )
        }
    }

    /**
     * Case-insensitive and first match: "bonds" finds a topic named "Bonds", and a later topic
     * with the same name is never returned.
     */
    fun getSpecificTopic(category: Category, level: Level, topicName: String): EducationalTopic? {
        val topics = getDataByCategoryAndLevel(category, level)
        return topics?.find { it.topicName.equals(topicName, ignoreCase = true) }
    }

    fun getTopicCount(category: Category, level: Level): Int {
        return getDataByCategoryAndLevel(category, level)?.size ?: 0
    }

    /**
     * One entry per category under its key, each holding a count for every Level; a level with no
     * array, or no loaded data, still appears with count 0.
     */
    fun getTopicCountSummary(): Map<String, Map<String, Int>> {
        val summary = mutableMapOf<String, MutableMap<String, Int>>()

        Category.values().forEach { category ->
            val categorySummary = mutableMapOf<String, Int>()
            Level.values().forEach { level ->
                categorySummary[level.toString()] = getTopicCount(category, level)
            }
            summary[category.key] = categorySummary
        }

        return summary
    }

    fun getTopicNames(category: Category, level: Level): List<String> {
        return getDataByCategoryAndLevel(category, level)?.map { it.topicName } ?: emptyList()
    }

    fun getTopicNamesWithSingleContent(category: Category, level: Level): List<TopicWithSingleContent> {
        return getDataByCategoryAndLevel(category, level)?.map { topic ->
            TopicWithSingleContent(
                topicName = topic.topicName,
                level = topic.level,
                firstContent = topic.content.firstOrNull() ?: "",
                keyPoints = topic.keyPoints
            )
        } ?: emptyList()
    }

    fun getTopicWithSingleContent(category: Category, level: Level, topicName: String): TopicWithSingleContent? {
        val topic = getSpecificTopic(category, level, topicName)
        return topic?.let {
            TopicWithSingleContent(
                topicName = it.topicName,
                level = it.level,
                firstContent = it.content.firstOrNull() ?: "",
                keyPoints = it.keyPoints
            )
        }
    }

    /**
     * Same pooling and category order as getAllTopicsForLevel, with each topic reduced to its
     * first content string.
     */
    fun getTopicsByDifficulty(level: Level): List<TopicWithSingleContent> {
        val allTopics = mutableListOf<TopicWithSingleContent>()
        educationalData?.let { data ->
            listOf(
                data.investmentVehicles,
                data.retirement,
                data.financeManagement,
                data.realEstate,
                data.financialPlanning,
                data.insuranceProtection,
                data.accounting
            ).forEach { categoryData ->
                categoryData[level.toString()]?.forEach { topic ->
                    allTopics.add(
                        TopicWithSingleContent(
                            topicName = topic.topicName,
                            level = topic.level,
                            firstContent = topic.content.firstOrNull() ?: "",
                            keyPoints = topic.keyPoints
                        )
                    )
                }
            }
        }
        return allTopics
    }

    /**
     * False after a failed first load; once a load has succeeded it stays true, since a later
     * failure keeps the old data.
     */
    fun isDataLoaded(): Boolean = educationalData != null

    /**
     * Re-reads and re-parses the asset on the calling thread; the in-memory data changes only when
     * the new parse fully succeeds.
     */
    fun reloadData() {
        loadData()
    }

    /**
     * Matches the keyword case-insensitively against the name, every content string and every key
     * point; the || stops at the first hit, so each stored topic is added once. An empty keyword
     * is contained in every string, so it returns every topic.
     */
    fun searchTopics(keyword: String): List<EducationalTopic> {
        val results = mutableListOf<EducationalTopic>()
        educationalData?.let { data ->
            listOf(
                data.investmentVehicles,
                data.retirement,
                data.financeManagement,
                data.realEstate,
                data.financialPlanning,
                data.insuranceProtection,
                data.accounting
            ).forEach { categoryData ->
                categoryData.values.forEach { topics ->
                    topics.forEach { topic ->
                        if (topic.topicName.contains(keyword, ignoreCase = true) ||
                            topic.content.any { it.contains(keyword, ignoreCase = true) } ||
                            topic.keyPoints.any { it.contains(keyword, ignoreCase = true) }
                        ) {
                            results.add(topic)
                        }
                    }
                }
            }
        }
        return results
    }

    /**
     * Keeps searchTopics' order; a hit may come from content beyond the first string, which is the
     * only one kept here.
     */
    fun searchTopicsWithSingleContent(keyword: String): List<TopicWithSingleContent> {
        return searchTopics(keyword).map { topic ->
            TopicWithSingleContent(
                topicName = topic.topicName,
                level = topic.level,
                firstContent = topic.content.firstOrNull() ?: "",
                keyPoints = topic.keyPoints
            )
        }
    }
}
