/*
 * Pairs an item string with a status string in one immutable value.
 */
package apps.cloakedprivacy.com.modelClasses

data class StatusItem(val item: String, val status: String)
