/*
 * Exposes the stored conversation as model messages and inserts the user's new messages through
 * the DAO.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dao.ConversationDao
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mapper.MessageMapper
import model.Message
import util.Clock

/**
 * messages keeps the DAO query alive for 5 seconds after the last collector leaves, so a short
 * configuration change does not restart it. It starts as an empty list.
 */
class TicketViewModel(private val dao: ConversationDao) : ViewModel() {

    // The conversation, oldest first.
    val messages: StateFlow<List<Message>> = dao.getAllMessages()
        .map { entities -> entities.map(MessageMapper::toModel) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // Stores the user's message; an empty one is not sent.
    fun send(content: String) {
        // isBlank also rejects whitespace-only text, so a message of only spaces is dropped like
        // an empty one.
        if (content.isBlank()) return
        val message = Message(author = AUTHOR_ME, content = content, time = Clock.now())
        // The insert runs asynchronously, and messages is not changed here; a sent message appears
        // only once the DAO flow emits it.
        viewModelScope.launch { dao.insertAll(listOf(MessageMapper.toEntity(message))) }
    }

    companion object {
        /**
         * The author stored on every message sent from this screen.
         */
        const val AUTHOR_ME = "Me"
    }
}
