package org.jalbetro.play.core.data.db

import d9.r_2
import dao.AppDao
import dao.AppDao_Impl
import dao.InfoDao
import dao.InfoDao_Impl
import dao.SpaceDao
import dao.SpaceDao_Impl
import kotlin.reflect.KClass
import x8.f0_2

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class VirtualInfoDatabase_Impl : VirtualInfoDatabase() {
  /**
   * Each DAO is built on first access and then reused. Kotlin's default lazy mode synchronizes, so
   * concurrent first access still yields one DAO.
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

  public override fun r(): f0_2 {
    // The first hash must match the identity_hash inserted into room_master_table below. Any
    // schema change has to update both together.
    val _openDelegate = object : f0_2(1, "fbc85465a7e98a1a8be4f6ce9272649a",
        "58ec97a3b0c5aafd99bacecdb52d6127") {
      override fun a(db: h9.b_2) {
        // The key is space alone, so there is one settings row per space.
        h9.a_2.a(db, "CREATE TABLE IF NOT EXISTS `moon_info_space` (`space` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `pwd` TEXT NOT NULL, `aliasTitle` TEXT NOT NULL, PRIMARY KEY(`space`))")
        // The composite key (space, pkg) lets one package appear once per space. Every column is
        // NOT NULL, so inserts must give a value even for the holder_ columns.
        h9.a_2.a(db, "CREATE TABLE IF NOT EXISTS `moon_tb_app` (`space` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `status` INTEGER NOT NULL, `installTime` INTEGER NOT NULL, `holderTime` INTEGER NOT NULL, `label` TEXT NOT NULL, `aliasLabel` TEXT NOT NULL, `slave` TEXT NOT NULL, `icon` TEXT NOT NULL, `aliasIcon` TEXT NOT NULL, `clone` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `pwd` TEXT NOT NULL, `launched` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`space`, `pkg`))")
        h9.a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // A fixed id of 42 with INSERT OR REPLACE keeps one row, so rerunning overwrites it rather
        // than adding another.
        h9.a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbc85465a7e98a1a8be4f6ce9272649a')")
      }

      override fun b(db: h9.b_2) {
        // Only the two data tables are dropped; room_master_table stays until the create step
        // replaces its row.
        h9.a_2.a(db, "DROP TABLE IF EXISTS `moon_info_space`")
        h9.a_2.a(db, "DROP TABLE IF EXISTS `moon_tb_app`")
      }

      override fun f(db: h9.b_2) {
      }

      override fun g(db: h9.b_2) {
        this@VirtualInfoDatabase_Impl.N(db)
      }

      override fun h(db: h9.b_2) {
      }

      override fun i(db: h9.b_2) {
        d9.b_2.a(db)
      }

      override
      fun j(db: h9.b_2): f0_2.a_2 {
        val _columnsSpaceInfo: MutableMap<String, r_2.a_2> = mutableMapOf()
        _columnsSpaceInfo.put("space", r_2.a_2("space", "INTEGER", true, 1, null, 1))
        _columnsSpaceInfo.put("hide", r_2.a_2("hide", "INTEGER", true, 0, null, 1))
        _columnsSpaceInfo.put("locked", r_2.a_2("locked", "INTEGER", true, 0, null, 1))
        _columnsSpaceInfo.put("pwd", r_2.a_2("pwd", "TEXT", true, 0, null, 1))
        _columnsSpaceInfo.put("aliasTitle", r_2.a_2("aliasTitle", "TEXT", true, 0, null, 1))
        val _foreignKeysSpaceInfo: MutableSet<r_2.c_2> = mutableSetOf()
        val _indicesSpaceInfo: MutableSet<r_2.d_2> = mutableSetOf()
        val _infoSpaceInfo: r_2 = r_2("moon_info_space", _columnsSpaceInfo,
            _foreignKeysSpaceInfo, _indicesSpaceInfo)
        val _existingSpaceInfo: r_2 = r_2.e.a(db, "moon_info_space")
        // Any mismatch returns a failed result with both descriptions. The early return means
        // moon_tb_app is not checked once this table fails.
        if (!_infoSpaceInfo.equals(_existingSpaceInfo)) {
          return f0_2.a_2(false,
              """
              |moon_info_space(org.jalbetro.play.core.data.db.entity.SpaceInfoEntity).
              | Expected:
              |""".trimMargin() + _infoSpaceInfo + """

              | Found:
              |""".trimMargin() + _existingSpaceInfo)
        }
        val _columnsAppInfo: MutableMap<String, r_2.a_2> = mutableMapOf()
        // The fourth argument follows the PRIMARY KEY order in the CREATE statement: space 1, pkg
        // 2, all others 0.
        _columnsAppInfo.put("space", r_2.a_2("space", "INTEGER", true, 1, null, 1))
        _columnsAppInfo.put("pkg", r_2.a_2("pkg", "TEXT", true, 2, null, 1))
        _columnsAppInfo.put("status", r_2.a_2("status", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("installTime", r_2.a_2("installTime", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("holderTime", r_2.a_2("holderTime", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("label", r_2.a_2("label", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("aliasLabel", r_2.a_2("aliasLabel", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("slave", r_2.a_2("slave", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("icon", r_2.a_2("icon", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("aliasIcon", r_2.a_2("aliasIcon", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("clone", r_2.a_2("clone", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("valid", r_2.a_2("valid", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("hide", r_2.a_2("hide", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("locked", r_2.a_2("locked", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("pwd", r_2.a_2("pwd", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("launched", r_2.a_2("launched", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("holder_str1", r_2.a_2("holder_str1", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("holder_str2", r_2.a_2("holder_str2", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("holder_long1", r_2.a_2("holder_long1", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("holder_long2", r_2.a_2("holder_long2", "INTEGER", true, 0, null, 1))
        val _foreignKeysAppInfo: MutableSet<r_2.c_2> = mutableSetOf()
        val _indicesAppInfo: MutableSet<r_2.d_2> = mutableSetOf()
        val _infoAppInfo: r_2 = r_2("moon_tb_app", _columnsAppInfo, _foreignKeysAppInfo,
            _indicesAppInfo)
        val _existingAppInfo: r_2 = r_2.e.a(db, "moon_tb_app")
        if (!_infoAppInfo.equals(_existingAppInfo)) {
          return f0_2.a_2(false,
              """
              |moon_tb_app(org.jalbetro.play.core.data.db.entity.AppInfoEntity).
              | Expected:
              |""".trimMargin() + _infoAppInfo + """

              | Found:
              |""".trimMargin() + _existingAppInfo)
        }
        // The result is valid only when both tables matched.
        return f0_2.a_2(true, null)
      }
    }
    return _openDelegate
  }

  public override fun q(): androidx.room.c_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // This lists the same two tables as the CREATE statements, with no shadow or view tables.
    return androidx.room.c_2(this, _shadowTablesMap, _viewTables, "moon_info_space", "moon_tb_app")
  }

  public override fun D(): MutableMap<KClass<*>, List<KClass<*>>>
      {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AppDao::class, AppDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SpaceDao::class, SpaceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InfoDao::class, InfoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun B(): MutableSet<KClass<out b9.a_2>> {
    // The set is empty because no auto-migration specs are declared.
    val _autoMigrationSpecsSet: MutableSet<KClass<out b9.a_2>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun n(autoMigrationSpecs: Map<KClass<out b9.a_2>, b9.a_2>): MutableList<b9.b_2>
      {
    // The list is empty because no auto-migrations are declared.
    val _autoMigrations: MutableList<b9.b_2> = mutableListOf()
    return _autoMigrations
  }

  public override val appDao: AppDao
    get() = _appDao.value

  public override val spaceDao: SpaceDao
    get() = _spaceDao.value

  public override val infoDao: InfoDao
    get() = _infoDao.value
}
