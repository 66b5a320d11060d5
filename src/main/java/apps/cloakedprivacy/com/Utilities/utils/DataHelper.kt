/*
 * Keeps a timer's running flag and its start and stop times in the private prefs SharedPreferences
 * file, so they outlast the process. Dates are stored as epoch milliseconds under their own keys,
 * with -1 standing for no date.
 */
package apps.cloakedprivacy.com.Utilities.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

class DataHelper(context: Context) {

    private val sharedPref: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun timerCounting(): Boolean = sharedPref.getBoolean(COUNTING_KEY, false)

    fun setTimerCounting(value: Boolean) {
        // apply writes to disk asynchronously, but the next read through this preferences object
        // sees the new value at once.
        sharedPref.edit().putBoolean(COUNTING_KEY, value).apply()
    }

    fun startTime(): Date? = getDate(START_TIME_KEY)

    fun setStartTime(date: Date?) {
        putDate(START_TIME_KEY, date)
    }

    fun stopTime(): Date? = getDate(STOP_TIME_KEY)

    fun setStopTime(date: Date?) {
        putDate(STOP_TIME_KEY, date)
    }

    private fun getDate(key: String): Date? {
        // -1 is both the default and the stored form of null, so a missing key and a cleared date
        // both read back as null.
        val time = sharedPref.getLong(key, -1L)
        return if (time == -1L) null else Date(time)
    }

    private fun putDate(key: String, date: Date?) {
        sharedPref.edit().putLong(key, date?.time ?: -1L).apply()
    }

    companion object {
        const val PREFERENCES = "prefs"
        const val START_TIME_KEY = "startKey"
        const val STOP_TIME_KEY = "stopKey"
        const val COUNTING_KEY = "countingKey"
    }
}
