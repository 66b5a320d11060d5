/*
 * Pairs an Int image resource id with a text string, immutably.
 */
package apps.cloakedprivacy.com.modelClasses

data class ResourcesItem(val imageResId: Int, val text: String)
