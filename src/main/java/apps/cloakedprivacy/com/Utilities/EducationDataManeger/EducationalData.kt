/*
 * Holds educational topics split into one field per Category value, each field mapping a string
 * key to a list of EducationalTopic entries.
 */
package apps.cloakedprivacy.com.Utilities.EducationDataManeger

/**
 * As a data class, two instances are equal only when all seven maps are equal.
 */
data class EducationalData(
    val investmentVehicles: Map<String, List<EducationalTopic>>,
    val retirement: Map<String, List<EducationalTopic>>,
    val financeManagement: Map<String, List<EducationalTopic>>,
    val realEstate: Map<String, List<EducationalTopic>>,
    val financialPlanning: Map<String, List<EducationalTopic>>,
    val insuranceProtection: Map<String, List<EducationalTopic>>,
    val accounting: Map<String, List<EducationalTopic>>
)
