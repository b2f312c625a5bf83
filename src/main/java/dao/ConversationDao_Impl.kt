/*
 * Implements ConversationDao for the chat_message table over SQLiteStatement. insertAll writes
 * each message through one prepared insert inside a transaction. getAllMessages emits the whole
 * table oldest first and queries again after writes. Null image and video values are stored and
 * read back as SQL NULL.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import entity.MessageEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class ConversationDao_Impl(
  __db: RoomDatabase,
) : ConversationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity>
  init {
    this.__db = __db
    // The adapter is built once in init and reused by every insertAll.
    this.__insertAdapterOfMessageEntity = object : EntityInsertAdapter<MessageEntity>() {
      // nullif(?, 0): an id of 0 lets SQLite pick the next AUTOINCREMENT id.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `chat_message` (`id`,`author`,`timestamp`,`content`,`image`,`video`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Absent image and video values bind NULL rather than text, so reads can restore them as
      // null.
      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.author)
        statement.bindLong(3, entity.timestamp)
        statement.bindText(4, entity.content)
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImage)
        }
        val _tmpVideo: String? = entity.video
        if (_tmpVideo == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpVideo)
        }
      }
    }
  }

  /**
   * Under INSERT OR ABORT, a row that clashes on a key aborts with an exception. Because the batch
   * runs in one transaction, none of the list is then written.
   */
  public override suspend fun insertAll(messages: List<MessageEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMessageEntity.insert(_connection, messages)
  }

  public override fun getAllMessages(): Flow<List<MessageEntity>> {
    val _sql: String = "SELECT * FROM chat_message ORDER BY timestamp ASC"
    return createFlow(__db, false, arrayOf("chat_message")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices are resolved once before the loop, so a missing column throws before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
        val _result: MutableList<MessageEntity> = mutableListOf()
        while (_stmt.step()) {
          // Checking isNull first keeps absent media as null instead of reading SQL NULL as text.
          val _tmpImage: String? = if (_stmt.isNull(_columnIndexOfImage)) null else
              _stmt.getText(_columnIndexOfImage)
          val _tmpVideo: String? = if (_stmt.isNull(_columnIndexOfVideo)) null else
              _stmt.getText(_columnIndexOfVideo)
          // Constructor arguments are positional and must follow MessageEntity's parameter order.
          val _item: MessageEntity = MessageEntity(_stmt.getLong(_columnIndexOfId),
              _stmt.getText(_columnIndexOfAuthor), _stmt.getLong(_columnIndexOfTimestamp),
              _stmt.getText(_columnIndexOfContent), _tmpImage, _tmpVideo)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, so this list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
