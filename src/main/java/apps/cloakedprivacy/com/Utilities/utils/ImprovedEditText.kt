/*
 * Edit text whose filter normalizes whitespace as the user types. The filter builds the text the
 * edit would produce, trims characters at or below code 32 from both ends, collapses whitespace
 * runs to one space and cuts the text to 200 characters. It then returns only the part that
 * replaces the edited range.
 */
package apps.cloakedprivacy.com.Utilities.utils

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ImprovedEditText(context: Context?, attrs: AttributeSet?) : AppCompatEditText(context!!, attrs) {
    private val charLimit = 200
    /**
     * Assigning filters replaces any filters set in XML, such as a max length.
     */
    init {
        filters= arrayOf<InputFilter>(SpaceFilter())
    }
    inner class SpaceFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int,
                            dest: Spanned, dstart: Int, dend: Int): CharSequence {
            // trims spaces from start and end and removes double (or more) spaces
            val dest = StringBuilder(dest)
            dest.replace(dstart, dend, source.subSequence(start, end).toString())
            // When the result is empty, this returns empty text if the whole source has visible
            // characters, and otherwise returns the source unchanged.
            return if (dest.length == 0) {
                var s = source.toString()
                val length = s.length
                var i = 0
                var j = length - 1
                var spaces = true
                // In this two-phase scan, i moves forward past low characters, then j moves
                // backward; an all-space string leaves i past j, giving empty text.
                while (i <= j) {
                    val char = if (spaces) s[i] else s[j]
                    if (char.toInt() <= 32) {
                        if (spaces) {
                            i++
                        } else {
                            j--
                        }
                    } else {
                        if (spaces) {
                            spaces = false
                        } else {
                            break
                        }
                    }
                }
                s = s.subSequence(i, j+ 1).toString()
                if (s.length > 0)
                    ""
                else
                    source
            } else {
                var s = dest.toString()
                val length = s.length
                var i = 0
                var j = length - 1
                var spaces = true
                while (i <= j) {
                    val char = if (spaces) s[i] else s[j]
                    if (char.toInt() <= 32) {
                        if (spaces) {
                            i++
                        } else {
                            j--
                        }
                    } else {
                        if (spaces) {
                            spaces = false
                        } else {
                            break
                        }
                    }
                }
                s = s.subSequence(i, j + 1).toString()
                s = s.replace("\\s+".toRegex(), " ")
                if (s.length > charLimit) s = s.substring(0, charLimit)
                // kept counts the old characters after the edit; typing a space after "hello"
                // gives kept 0 and the trimmed text "hello", so "" is returned and the space is
                // dropped.
                val kept = dest.length - dstart - (end - start)
                // If normalizing altered the untouched prefix or suffix, the raw input is accepted
                // instead.
                if (s.length >= dstart + kept && s.startsWith(dest.substring(0, dstart))
                    && s.endsWith(dest.substring(dest.length - kept))) s.substring(dstart, s.length - kept)
                else source.subSequence(start, end)
            }
        }
    }
}
