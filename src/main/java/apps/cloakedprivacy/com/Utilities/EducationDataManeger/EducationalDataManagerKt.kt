/*
 * Shortcuts on EducationalDataManager that fetch one fixed-name topic at a given level through
 * getTopicWithSingleContent, whose case-insensitive lookup returns null when that topic is absent.
 */
package apps.cloakedprivacy.com.Utilities.EducationDataManeger

/**
 * Only the investment vehicles category is searched, so a "Bonds" topic filed elsewhere is not
 * found.
 */
fun EducationalDataManager.getBondsWithSingleContent(level: Level): TopicWithSingleContent? {
    return getTopicWithSingleContent(Category.INVESTMENT_VEHICLES, level, "Bonds")
}

fun EducationalDataManager.getStocksWithSingleContent(level: Level): TopicWithSingleContent? {
    return getTopicWithSingleContent(Category.INVESTMENT_VEHICLES, level, "Stocks")
}

fun EducationalDataManager.getCreditCardsWithSingleContent(level: Level): TopicWithSingleContent? {
    return getTopicWithSingleContent(Category.FINANCE_MANAGEMENT, level, "Credit cards")
}

fun EducationalDataManager.getRothIRAWithSingleContent(level: Level): TopicWithSingleContent? {
    return getTopicWithSingleContent(Category.RETIREMENT, level, "Roth IRA")
}
