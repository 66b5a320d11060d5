/*
 * Lists seven education categories, each paired with a lowercase snake_case key string.
 */
package apps.cloakedprivacy.com.Utilities.EducationDataManeger

/**
 * Each key is the snake_case form of the matching EducationalData property name.
 */
enum class Category(val key: String) {
    INVESTMENT_VEHICLES("investment_vehicles"),
    RETIREMENT("retirement"),
    FINANCE_MANAGEMENT("finance_management"),
    REAL_ESTATE("real_estate"),
    FINANCIAL_PLANNING("financial_planning"),
    INSURANCE_PROTECTION("insurance_protection"),
    ACCOUNTING("accounting")
}
