/*
 * Declares the Room queries on the moon_tb_app table, keyed by space and package, with a flow of
 * all rows ordered by space and then install time.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.jalbetro.play.core.data.db.entity.AppInfoEntity

@Dao
interface AppDao {

    @Query("SELECT * FROM moon_tb_app ORDER BY space, installTime")
    fun appsFlow(): Flow<List<AppInfoEntity>>

    @Query("SELECT * FROM moon_tb_app WHERE space = :space AND pkg = :pkg")
    suspend fun get(space: Int, pkg: String): AppInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(app: AppInfoEntity)

    /**
     * Deleting a missing row changes nothing.
     */
    @Query("DELETE FROM moon_tb_app WHERE space = :space AND pkg = :pkg")
    suspend fun delete(space: Int, pkg: String)
}
