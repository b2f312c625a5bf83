package appdetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import identifiers.IdentifierResults
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import models.VirtualAppInfo
import states.IdentifierDataState

/**
 * The app detail page's state: the app ([launcher]), the reports of the request it follows (the
 * identifier last set) and the notice those reports raised.
 */
class AppDetailController(private val launcher: VirtualAppLauncher) {

    enum class Notice { DIALOG, CONFIRM, FAILURE }

    private val scope = MainScope()
    private val identifier = MutableStateFlow<String?>(null)

    val app: StateFlow<VirtualAppInfo?> = launcher.app.stateIn(scope, SharingStarted.Eagerly, null)

    val state: StateFlow<IdentifierDataState> = IdentifierResults.follow(identifier)
        .stateIn(scope, SharingStarted.Eagerly, IdentifierDataState.Empty)

    /** The package the last report named. */
    var pkg by mutableStateOf<String?>(null)
        private set
    var notice by mutableStateOf<Notice?>(null)
        private set

    fun setIdentifier(identifier: String) {
        notice = null
        this.identifier.value = identifier
    }

    /** Stops following the request. */
    fun clear() {
        identifier.value = null
    }

    fun setPackage(pkg: String) {
        this.pkg = pkg
    }

    /** Points the launcher at the reported package, in the page's space. */
    fun prepareLaunch() {
        pkg?.let { launcher.prepare(launcher.space, it) }
    }

    fun showDialog() {
        notice = Notice.DIALOG
    }

    fun showConfirm() {
        notice = Notice.CONFIRM
    }

    fun showFailure() {
        notice = Notice.FAILURE
    }

    /** Drops the request and its notice. */
    fun cancel() {
        clear()
        notice = null
    }

    fun dispose() = scope.cancel()
}
