/*
 * Room entity for the "persons" table, one row per person with name, email and postal location;
 * leaving id at 0 lets Room assign the key on insert.
 */
package apps.cloakedprivacy.com.EmailService

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "persons")
data class PersonEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val firstName: String = "",
    val lastName: String,
    val emailAddress: String,

    val country: String,
    val city: String,
    val state: String,
    val zip: String,
)
