/*
 * Room type converters join a string list with commas and split it back, trimming each piece, so
 * null maps to null both ways.
 */
package apps.cloakedprivacy.com.EmailService

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromStringList(value: String?): List<String>? {
        return value?.split(",")?.map { it.trim() }
    }

    @TypeConverter
    fun toStringList(list: List<String>?): String? {
        return list?.joinToString(",")
    }
}
