/*
 * Keeps one process-wide Room database named "core-vi" that hands out the app, space and info
 * DAOs. `initialize` must run before `database` is read, and any later `initialize` call keeps the
 * first instance.
 */
package org.jalbetro.play.core.data.db

import android.content.Context
import dao.AppDao
import dao.InfoDao
import dao.SpaceDao
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class VirtualInfoDatabase : RoomDatabase() {

    abstract val appDao: AppDao
    abstract val spaceDao: SpaceDao
    abstract val infoDao: InfoDao

    companion object {
        /**
         * Volatile, so a thread reading `database` sees the instance written inside the
         * synchronized `initialize`.
         */
        @Volatile
        private var instance: VirtualInfoDatabase? = null

        /**
         * Never builds the database on demand: it throws IllegalStateException until `initialize`
         * has run.
         */
        val database: VirtualInfoDatabase
            get() {
                val database = instance
                if (database == null) {
                    throw IllegalStateException("Failed to create instance of VirtualInfoDatabase.")
                }
                return database
            }

        /**
         * Synchronized plus the null check means concurrent first calls build the database once,
         * using the Context of whichever call wins.
         */
        @Synchronized
        fun initialize(context: Context) {
            if (instance != null) {
                return
            }

            instance = Room.databaseBuilder(
                context, VirtualInfoDatabase::class.java, "core-vi"
            )
                .addCallback(OpenCallback())
                .build()
        }

        // Database callback that only defers to the base implementation.
        class OpenCallback : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
            }
        }
    }
}
