/*
 * Inserts two fixed help-desk messages into the chat message table as a background job, so a newly
 * created database opens with content. It gets the shared database from
 * ConversationDatabase.getDatabase, turns each Message into its entity with MessageMapper, and
 * writes the two messages through the DAO in two separate inserts. If any step throws, the error
 * is logged and the job reports failure instead of letting the exception escape.
 */
package com.example.compose.jetchat.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import model.Message
import com.garbenix.ma.feedback.ConversationDatabase
import util.Clock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import mapper.MessageMapper

class SeedDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        try {
            val database = ConversationDatabase.getDatabase(applicationContext)
            val conversationDao = database.conversationDao()
            val initialMessage = listOf(
                Message(
                    author = "Helpdesk",
                    content = "If you are newbie of MultiApp: I have posted some tutorials in the telegram group. I hope it will be helpful to you  \uD83D\uDC49 https://chat.example/group",
                    time = Clock.now()
                )
            )
            conversationDao.insertAll(initialMessage.map { MessageMapper.toEntity(it) })

            // The short pause separates the two Clock.now() readings, so the second message can
            // carry a later time than the first and sort after it.
            delay(20)

            val initialMessage2 = listOf(
                Message(
                    author = "Helpdesk",
                    content = "If you have other questions, please provide detailed information and attach pictures \uD83E\uDEE0 \uD83D\uDE36\u200D\uD83C\uDF2B\uFE0F . So that we can better understand your problem and we will reply to you as soon as possible.",
                    time = Clock.now()
                )
            )
            conversationDao.insertAll(initialMessage2.map { MessageMapper.toEntity(it) })
            Result.success()
        } catch (ex: Exception) {
            Log.e(TAG, "Error seeding db", ex)
            Result.failure()
        }
    }

    companion object {
        private const val TAG = "SeedDatabaseWorker"
    }
}
