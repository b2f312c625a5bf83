package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.MessageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationDao {
    // Oldest first; emits again after each write to chat_message.
    @Query("SELECT * FROM chat_message ORDER BY timestamp ASC")
    fun getAllMessages(): Flow<List<MessageEntity>>

    @Insert
    suspend fun insertAll(messages: List<MessageEntity>)
}
