package bk

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import org.jalbetro.play.market.R

/** The device's installed packages, by label, for the Apps page to choose from. */
class AppsViewModel(application: Application) : AndroidViewModel(application) {

    data class AppItem(val pkg: String, val label: String)

    val apps: StateFlow<List<AppItem>> = flow {
        val pm = application.packageManager
        emit(pm.getInstalledApplications(0)
            .map { AppItem(it.packageName, it.loadLabel(pm).toString()) }
            .sortedBy { it.label.lowercase() })
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Whether [pkg] can be added, and the message to show when not. The one rule: this app cannot
     * be added to itself; any other package can.
     */
    fun checkPackageSupport(pkg: String): Pair<Boolean, String> {
        val app = getApplication<Application>()
        return if (pkg == app.packageName) {
            false to app.getString(R.string.apps_unsupported_self)
        } else {
            true to ""
        }
    }
}
