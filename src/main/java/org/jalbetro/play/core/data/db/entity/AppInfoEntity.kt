package org.jalbetro.play.core.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A virtual app installed into a space (table moon_tb_app), one row per space and package.
 */
@Entity(tableName = "moon_tb_app", primaryKeys = ["space", "pkg"])
data class AppInfoEntity(
    val space: Int,
    val pkg: String,
    val status: Int = 0,
    val installTime: Long = 0,
    val holderTime: Long = 0,
    val label: String = "",
    val aliasLabel: String = "",
    val slave: String = "",
    val icon: String = "",
    val aliasIcon: String = "",
    val clone: Boolean = false,
    val valid: Boolean = true,
    val hide: Boolean = false,
    val locked: Boolean = false,
    val pwd: String = "",
    val launched: Boolean = false,
    @ColumnInfo(name = "holder_str1") val holderStr1: String = "",
    @ColumnInfo(name = "holder_str2") val holderStr2: String = "",
    @ColumnInfo(name = "holder_long1") val holderLong1: Long = 0,
    @ColumnInfo(name = "holder_long2") val holderLong2: Long = 0,
)
