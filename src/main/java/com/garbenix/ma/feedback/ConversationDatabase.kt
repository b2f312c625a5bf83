/*
 * Declares the Room database that holds the MessageEntity table and gives out one shared instance
 * per process. getDatabase builds that instance lazily. The build adds a callback that enqueues
 * SeedDatabaseWorker when the file is first created, which fills in the starter messages.
 */
package com.garbenix.ma.feedback

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.example.compose.jetchat.workers.SeedDatabaseWorker
import dao.ConversationDao
import entity.MessageEntity

/**
 * The Room database that contains the Message table
 *
 */
@Database(
    entities = [MessageEntity::class],
    version = 1,
    exportSchema = true
)
abstract class ConversationDatabase : RoomDatabase() {

    abstract fun conversationDao(): ConversationDao

    companion object {
        @Volatile
        private var INSTANCE: ConversationDatabase? = null

        // Seeds the database with the initial messages once it is first created
        fun buildDatabase(context: Context): ConversationDatabase =
            Room.databaseBuilder(
                context,
                ConversationDatabase::class.java,
                "fd-chat"
            ).addCallback(
                object : Callback() {
                    // Room calls this only when it creates the "fd-chat" file, not on later opens,
                    // so seeding is queued once for each new database file.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        val request = OneTimeWorkRequestBuilder<SeedDatabaseWorker>().build()
                        WorkManager.getInstance(context).enqueue(request)
                    }
                }
            ).build()

        fun getDatabase(context: Context): ConversationDatabase {
            // The @Volatile field lets the fast path skip the lock. The second null check inside
            // synchronized stops two threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }
}
