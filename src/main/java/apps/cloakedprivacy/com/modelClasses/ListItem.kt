/*
 * Holds a mutable url and text, both empty by default, and as a plain class it compares by
 * identity.
 */
package apps.cloakedprivacy.com.modelClasses

class ListItem (
    var url: String = "", var text: String = "",
)
