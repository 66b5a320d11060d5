/*
 * Room database at schema version 1 that stores PersonEntity rows and exposes them through
 * personDao.
 */
package apps.cloakedprivacy.com.EmailService

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PersonEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun personDao(): PersonDao
}
