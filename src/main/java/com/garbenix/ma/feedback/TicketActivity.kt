/*
 * Shows the ticket chat screen and connects it to the stored conversation. A custom factory builds
 * TicketViewModel with the DAO from the shared database, and viewModels keeps that view model
 * across configuration changes. The back action passed to TicketScreen simply finishes the
 * activity.
 */
package com.garbenix.ma.feedback

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import theme.AppTheme
import screen.TicketScreen
import viewmodel.TicketViewModel

class TicketActivity : ComponentActivity() {

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // applicationContext is used because the database singleton and its seeding callback
            // keep the context they were built with for the life of the process.
            val dao = ConversationDatabase.getDatabase(applicationContext).conversationDao()
            // Every requested class gets a TicketViewModel through an unchecked cast, so this
            // factory only fits TicketViewModel.
            return TicketViewModel(dao) as T
        }
    }

    private val viewModel: TicketViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme {
                TicketScreen(
                    onBack = ::handleBackPress,
                    viewModel = viewModel
                )
            }
        }
    }

    private fun handleBackPress() {
        finish()
    }
}
