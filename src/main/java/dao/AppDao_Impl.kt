/*
 * Implements AppDao with SQL over SQLiteStatement. Inserts bind the entity's twenty columns in
 * order, and reads map each row back through readAppInfo. appsFlow reruns its query whenever
 * moon_tb_app is written, while get, insert and delete each run once on a suspending connection.
 * The insert's column order and readAppInfo's constructor argument order must both match
 * AppInfoEntity.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.jalbetro.play.core.`data`.db.entity.AppInfoEntity

public class AppDao_Impl(
  __db: RoomDatabase,
) : AppDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfAppInfoEntity: EntityInsertAdapter<AppInfoEntity> =
      object : EntityInsertAdapter<AppInfoEntity>() {
    // INSERT OR REPLACE replaces any row that clashes on a unique key, so insert doubles as an
    // update; clearAppData uses it that way.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `moon_tb_app` (`space`,`pkg`,`status`,`installTime`,`holderTime`,`label`,`aliasLabel`,`slave`,`icon`,`aliasIcon`,`clone`,`valid`,`hide`,`locked`,`pwd`,`launched`,`holder_str1`,`holder_str2`,`holder_long1`,`holder_long2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Placeholders are numbered from 1 in the same order as the column list, and booleans are
    // stored as 1 or 0.
    protected override fun bind(statement: SQLiteStatement, entity: AppInfoEntity) {
      statement.bindLong(1, entity.space.toLong())
      statement.bindText(2, entity.pkg)
      statement.bindLong(3, entity.status.toLong())
      statement.bindLong(4, entity.installTime)
      statement.bindLong(5, entity.holderTime)
      statement.bindText(6, entity.label)
      statement.bindText(7, entity.aliasLabel)
      statement.bindText(8, entity.slave)
      statement.bindText(9, entity.icon)
      statement.bindText(10, entity.aliasIcon)
      statement.bindLong(11, if (entity.clone) 1L else 0L)
      statement.bindLong(12, if (entity.valid) 1L else 0L)
      statement.bindLong(13, if (entity.hide) 1L else 0L)
      statement.bindLong(14, if (entity.locked) 1L else 0L)
      statement.bindText(15, entity.pwd)
      statement.bindLong(16, if (entity.launched) 1L else 0L)
      statement.bindText(17, entity.holderStr1)
      statement.bindText(18, entity.holderStr2)
      statement.bindLong(19, entity.holderLong1)
      statement.bindLong(20, entity.holderLong2)
    }
  }

  /**
   * The false and true arguments ask for a writable connection inside a transaction.
   */
  public override suspend fun insert(app: AppInfoEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfAppInfoEntity.insert(_connection, app)
  }

  public override fun appsFlow(): Flow<List<AppInfoEntity>> {
    val _sql: String = "SELECT * FROM moon_tb_app ORDER BY space, installTime"
    // The table name array tells Room which table's writes trigger a fresh query and emission.
    return createFlow(__db, false, arrayOf("moon_tb_app")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<AppInfoEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readAppInfo(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads on a read-only connection without a transaction, and returns the matching row or null
   * when there is none.
   */
  public override suspend fun `get`(space: Int, pkg: String): AppInfoEntity? {
    val _sql: String = "SELECT * FROM moon_tb_app WHERE space = ? AND pkg = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, space.toLong())
        _stmt.bindText(2, pkg)
        if (_stmt.step()) readAppInfo(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * step executes the delete once, and whether any row matched is not reported.
   */
  public override suspend fun delete(space: Int, pkg: String) {
    val _sql: String = "DELETE FROM moon_tb_app WHERE space = ? AND pkg = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, space.toLong())
        _stmt.bindText(2, pkg)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks each column up by name, so the column order in the result does not matter, but a missing
   * column throws. Stored integers of 0 read back as false.
   */
  private fun readAppInfo(_stmt: SQLiteStatement): AppInfoEntity {
    fun long(name: String): Long = _stmt.getLong(getColumnIndexOrThrow(_stmt, name))
    fun text(name: String): String = _stmt.getText(getColumnIndexOrThrow(_stmt, name))
    return AppInfoEntity(long("space").toInt(), text("pkg"), long("status").toInt(),
        long("installTime"), long("holderTime"), text("label"), text("aliasLabel"), text("slave"),
        text("icon"), text("aliasIcon"), long("clone") != 0L, long("valid") != 0L,
        long("hide") != 0L, long("locked") != 0L, text("pwd"), long("launched") != 0L,
        text("holder_str1"), text("holder_str2"), long("holder_long1"), long("holder_long2"))
  }

  public companion object {
    /**
     * The entity needs no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
