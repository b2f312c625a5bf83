package org.jalbetro.play.core.data.db

import android.content.Context
import dao.AppDao
import dao.InfoDao
import dao.SpaceDao
import i9.c_2
import x8.b0_2
import x8.s_2

abstract class VirtualInfoDatabase : b0_2() {

    abstract val appDao: AppDao
    abstract val spaceDao: SpaceDao
    abstract val infoDao: InfoDao

    companion object {
        @Volatile
        private var instance: VirtualInfoDatabase? = null

        /**
         * Throws until initialize has run, so every caller must initialize first.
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
         * The lock plus the null check mean repeated or concurrent calls keep the first instance,
         * and later contexts are ignored.
         */
        @Synchronized
        fun initialize(context: Context) {
            if (instance != null) {
                return
            }

            instance = s_2.a(
                context, VirtualInfoDatabase::class.java, "core-vi"
            )
                .a(OpenCallback())
                .d()
        }

        // Database callback that only defers to the base implementation.
        class OpenCallback : b0_2.b_2() {
            override fun b(db: c_2) {
                super.b(db)
            }
        }
    }
}
