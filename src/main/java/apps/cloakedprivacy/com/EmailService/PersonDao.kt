/*
 * Room DAO for the persons table, whose suspend functions insert one row, read every row, delete
 * one row or empty the table.
 */
package apps.cloakedprivacy.com.EmailService

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface PersonDao {
    @Insert
    suspend fun insert(person: PersonEntity)

    @Query("SELECT * FROM persons")
    suspend fun getAllPersons(): List<PersonEntity>


    @Query("DELETE FROM persons")
    suspend fun deleteAll()

    @Delete
    suspend fun delete(person: PersonEntity)

}
