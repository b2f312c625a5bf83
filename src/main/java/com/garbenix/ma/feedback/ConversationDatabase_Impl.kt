/*
 * Implements the abstract database for Room around the single chat_message table, and gives out a
 * lazily created DAO. When Room opens a connection it uses the delegate from createOpenDelegate.
 * On a new file the delegate creates the tables and stores an identity hash in room_master_table,
 * and on later opens it compares the table on disk with the expected column list. The invalidation
 * tracker, clearAllTables and the converter map all refer to the same chat_message table and the
 * one DAO.
 */
package com.garbenix.ma.feedback

import androidx.room.RoomOpenDelegate
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import dao.ConversationDao
import dao.ConversationDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ConversationDatabase_Impl : ConversationDatabase() {
  /**
   * lazy builds ConversationDao_Impl on first use and then returns that same object, so every
   * conversationDao() call shares one DAO bound to this database.
   */
  private val conversationDao: ConversationDao by lazy {
    ConversationDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is schema version 1, matching @Database. Room compares the hash strings
    // with the one stored in room_master_table to tell whether the schema has changed.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "be44a2e1fc4f7fb9c9e815ed349d361c", "a578e1e3890d799df944725f6225bbe0") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // With AUTOINCREMENT, SQLite does not reuse the ids of deleted rows. image and video are
        // the only nullable columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `author` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `content` TEXT NOT NULL, `image` TEXT, `video` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored hash equals the one given to the delegate, so later opens find a match and
        // treat the schema as unchanged.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be44a2e1fc4f7fb9c9e815ed349d361c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `chat_message`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starting change tracking on open lets queries that observe chat_message be told when
        // rows are written.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsChatMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are: name, SQL type, not-null flag, primary key position (1 for id,
        // 0 for every other column), default value, and the created-from flag.
        _columnsChatMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsChatMessage.put("author", TableInfo.Column("author", "TEXT", true, 0, null, 1))
        _columnsChatMessage.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            1))
        _columnsChatMessage.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsChatMessage.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsChatMessage.put("video", TableInfo.Column("video", "TEXT", false, 0, null, 1))
        val _foreignKeysChatMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChatMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChatMessage: TableInfo = TableInfo("chat_message", _columnsChatMessage,
            _foreignKeysChatMessage, _indicesChatMessage)
        val _existingChatMessage: TableInfo = read(connection, "chat_message")
        // TableInfo equality compares columns, foreign keys and indices, so an added, removed or
        // retyped column on disk fails validation. The message prints the expected table and then
        // the found one, so the difference can be read off.
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |chat_message(com.garbenix.ma.feedback.entity.MessageEntity).
              | Expected:
              |""".trimMargin() + _infoChatMessage + """
              |
              | Found:
              |""".trimMargin() + _existingChatMessage)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow tables or views, so only chat_message is tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_message")
  }

  public override fun clearAllTables() {
    // false tells Room there are no foreign keys to handle while it empties chat_message.
    super.performClear(false, "chat_message")
  }

  protected override
      fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // Room checks that the converters this DAO requires were supplied to the builder.
    _typeConvertersMap.put(ConversationDao::class, ConversationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto migrations are declared, so this and createAutoMigrations
   * return empty collections.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun conversationDao(): ConversationDao = conversationDao
}
