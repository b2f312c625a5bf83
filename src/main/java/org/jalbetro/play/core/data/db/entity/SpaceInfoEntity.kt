package org.jalbetro.play.core.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The settings of one space (table moon_info_space).
 */
@Entity(tableName = "moon_info_space")
data class SpaceInfoEntity(
    @PrimaryKey val space: Int,
    val hide: Boolean = false,
    val locked: Boolean = false,
    val pwd: String = "",
    val aliasTitle: String = "",
)
