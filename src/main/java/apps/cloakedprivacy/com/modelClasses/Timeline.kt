/*
 * Pairs a status string with a Long timestamp as one immutable value.
 */
package apps.cloakedprivacy.com.modelClasses

data class Timeline(val status: String, val timestamp: Long)
