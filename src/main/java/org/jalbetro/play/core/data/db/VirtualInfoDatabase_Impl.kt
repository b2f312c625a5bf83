/*
 * Implements the abstract database on top of Room, describing two tables, `moon_info_space` and
 * `moon_tb_app`. The open delegate creates both tables on a fresh file and stamps the identity
 * hash into `room_master_table`. On every open, `onValidateSchema` rebuilds the expected shape of
 * each table and compares it with what SQLite reports. The invalidation tracker watches both
 * tables, and `clearAllTables` empties them. Each DAO is built lazily on its first access and
 * bound to this instance.
 */
package org.jalbetro.play.core.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dao.AppDao
import dao.AppDao_Impl
import dao.InfoDao
import dao.InfoDao_Impl
import dao.SpaceDao
import dao.SpaceDao_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class VirtualInfoDatabase_Impl : VirtualInfoDatabase() {
  /**
   * Kotlin `lazy` is synchronized by default, so each DAO is constructed at most once per database
   * object.
   */
  private val _appDao: Lazy<AppDao> = lazy {
    AppDao_Impl(this)
  }

  private val _spaceDao: Lazy<SpaceDao> = lazy {
    SpaceDao_Impl(this)
  }

  private val _infoDao: Lazy<InfoDao> = lazy {
    InfoDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1. The first string must equal the value inserted into `room_master_table`
    // below, so change both together whenever the schema changes.
    val _openDelegate = object : RoomOpenDelegate(1, "fbc85465a7e98a1a8be4f6ce9272649a",
        "58e9d011b870b3846ae669e209b7a992") {
      override fun createAllTables(db: SQLiteConnection) {
        // `moon_info_space` is keyed by `space` alone, so there is one row per space, and every
        // column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `moon_info_space` (`space` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `pwd` TEXT NOT NULL, `aliasTitle` TEXT NOT NULL, PRIMARY KEY(`space`))")
        // The composite key (`space`, `pkg`) lets one package appear once in each of several
        // spaces. Inserting the same pair twice violates the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `moon_tb_app` (`space` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `status` INTEGER NOT NULL, `installTime` INTEGER NOT NULL, `holderTime` INTEGER NOT NULL, `label` TEXT NOT NULL, `aliasLabel` TEXT NOT NULL, `slave` TEXT NOT NULL, `icon` TEXT NOT NULL, `aliasIcon` TEXT NOT NULL, `clone` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `pwd` TEXT NOT NULL, `launched` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`space`, `pkg`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row, which holds the current
        // identity hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbc85465a7e98a1a8be4f6ce9272649a')")
      }

      // Drops only the two data tables and leaves `room_master_table` in place.
      override fun dropAllTables(db: SQLiteConnection) {
        db.execSQL("DROP TABLE IF EXISTS `moon_info_space`")
        db.execSQL("DROP TABLE IF EXISTS `moon_tb_app`")
      }

      override fun onCreate(db: SQLiteConnection) {
      }

      // Starts the invalidation tracker on this connection so that observers of both tables get
      // change notifications.
      override fun onOpen(db: SQLiteConnection) {
        this@VirtualInfoDatabase_Impl.internalInitInvalidationTracker(db)
      }

      override fun onPostMigrate(db: SQLiteConnection) {
      }

      // Runs before any migration step.
      override fun onPreMigrate(db: SQLiteConnection) {
        dropFtsSyncTriggers(db)
      }

      override
      // Checks the tables in order and returns at the first mismatch, with a message that holds
      // the expected and the found description. Success is returned only after both tables match.
      fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSpaceInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the primary-key position: 1 marks the first key column, and 0
        // marks a column outside the key.
        _columnsSpaceInfo.put("space", TableInfo.Column("space", "INTEGER", true, 1, null, 1))
        _columnsSpaceInfo.put("hide", TableInfo.Column("hide", "INTEGER", true, 0, null, 1))
        _columnsSpaceInfo.put("locked", TableInfo.Column("locked", "INTEGER", true, 0, null, 1))
        _columnsSpaceInfo.put("pwd", TableInfo.Column("pwd", "TEXT", true, 0, null, 1))
        _columnsSpaceInfo.put("aliasTitle", TableInfo.Column("aliasTitle", "TEXT", true, 0, null, 1))
        val _foreignKeysSpaceInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSpaceInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSpaceInfo: TableInfo = TableInfo("moon_info_space", _columnsSpaceInfo,
            _foreignKeysSpaceInfo, _indicesSpaceInfo)
        val _existingSpaceInfo: TableInfo = read(db, "moon_info_space")
        // Any difference in column set, type, nullability or key position fails validation. For
        // example, a `pwd` column that allows NULL in the file would not match the expected NOT
        // NULL column.
        if (!_infoSpaceInfo.equals(_existingSpaceInfo)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |moon_info_space(org.jalbetro.play.core.data.db.entity.SpaceInfoEntity).
              | Expected:
              |""".trimMargin() + _infoSpaceInfo + """

              | Found:
              |""".trimMargin() + _existingSpaceInfo)
        }
        val _columnsAppInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAppInfo.put("space", TableInfo.Column("space", "INTEGER", true, 1, null, 1))
        // Key positions 1 and 2 give the order (`space`, `pkg`), which matches the PRIMARY KEY
        // clause in `createAllTables`.
        _columnsAppInfo.put("pkg", TableInfo.Column("pkg", "TEXT", true, 2, null, 1))
        _columnsAppInfo.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("installTime", TableInfo.Column("installTime", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("holderTime", TableInfo.Column("holderTime", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("aliasLabel", TableInfo.Column("aliasLabel", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("slave", TableInfo.Column("slave", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("aliasIcon", TableInfo.Column("aliasIcon", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("clone", TableInfo.Column("clone", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("valid", TableInfo.Column("valid", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("hide", TableInfo.Column("hide", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("locked", TableInfo.Column("locked", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("pwd", TableInfo.Column("pwd", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("launched", TableInfo.Column("launched", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("holder_str1", TableInfo.Column("holder_str1", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("holder_str2", TableInfo.Column("holder_str2", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("holder_long1", TableInfo.Column("holder_long1", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("holder_long2", TableInfo.Column("holder_long2", "INTEGER", true, 0, null, 1))
        val _foreignKeysAppInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAppInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAppInfo: TableInfo = TableInfo("moon_tb_app", _columnsAppInfo, _foreignKeysAppInfo,
            _indicesAppInfo)
        val _existingAppInfo: TableInfo = read(db, "moon_tb_app")
        if (!_infoAppInfo.equals(_existingAppInfo)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |moon_tb_app(org.jalbetro.play.core.data.db.entity.AppInfoEntity).
              | Expected:
              |""".trimMargin() + _infoAppInfo + """

              | Found:
              |""".trimMargin() + _existingAppInfo)
        }
        // Reached only when both tables match their expected descriptions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no shadow tables or views, so the tracker watches just
    // the two named tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "moon_info_space", "moon_tb_app")
  }

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>>
      {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO reports the type converters it needs.
    _typeConvertersMap.put(AppDao::class, AppDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SpaceDao::class, SpaceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InfoDao::class, InfoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs or auto migrations exist, so this returns an empty set and
    // `createAutoMigrations` returns an empty list.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration>
      {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun clearAllTables() {
    // `false` means no foreign-key handling is done during the clear, since neither table declares
    // any foreign keys.
    super.performClear(false, "moon_info_space", "moon_tb_app")
  }

  /**
   * Each DAO property returns the lazily built instance, so repeated reads give the same object.
   */
  public override val appDao: AppDao
    get() = _appDao.value

  public override val spaceDao: SpaceDao
    get() = _spaceDao.value

  public override val infoDao: InfoDao
    get() = _infoDao.value
}
