/*
 * Builds the Room AppDatabase named person_database once, lazily, from the application context,
 * and returns that same instance on every later call.
 */
package apps.cloakedprivacy.com.EmailService

import android.content.Context
import androidx.room.Room

object DatabaseClient {
    @Volatile
    private var INSTANCE: AppDatabase? = null

    fun getDatabase(context: Context): AppDatabase {
        return INSTANCE ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            INSTANCE ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "person_database"
            ).build().also { INSTANCE = it }
        }
    }
}
