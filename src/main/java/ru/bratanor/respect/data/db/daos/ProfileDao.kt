package ru.bratanor.respect.data.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.bratanor.respect.data.db.models.PushToken

@Dao
interface ProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPushToken(pushToken: PushToken)

    /**
     * With several rows for the pair, LIMIT 1 returns one of them; a null argument matches no row
     * under SQL equality, so the result is null.
     */
    @Query("SELECT * FROM push_token where cabinetId = :cabinetId AND userId = :userId LIMIT 1")
    fun getPushToken(cabinetId: String?, userId: String?): PushToken?
}
