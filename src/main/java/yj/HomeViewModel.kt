package yj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.ConfigRepository
import identifiers.IdentifierResults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.jalbetro.play.core.data.db.VirtualInfoDatabase
import org.jalbetro.play.core.data.db.entity.AppInfoEntity
import states.IdentifierDataState
import zh.SettingsRepository

/** A space of the home list with its apps. */
data class SpaceApps(val space: Int, val apps: List<AppInfoEntity>)

/**
 * The home list: the store's spaces with their apps, the hidden ones only while "show hidden" is
 * on; and the reports of the request last added ([addIdentifier]).
 */
class HomeViewModel : ViewModel() {

    private val db = VirtualInfoDatabase.database
    private val identifier = MutableStateFlow<String?>(null)

    val spaces: StateFlow<List<SpaceApps>> = combine(
        db.spaceDao.spacesFlow(), db.appDao.appsFlow(), SettingsRepository.getInstance().settings
    ) { spaces, apps, settings ->
        val hidden = spaces.filter { it.hide }.map { it.space }
        (spaces.map { it.space } + apps.map { it.space }).distinct().sorted()
            .filter { settings.showHidden || it !in hidden }
            .map { space -> SpaceApps(space, apps.filter { it.space == space && (settings.showHidden || !it.hide) }) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val request: StateFlow<IdentifierDataState> = IdentifierResults.follow(identifier)
        .stateIn(viewModelScope, SharingStarted.Eagerly, IdentifierDataState.Empty)

    fun addIdentifier(identifier: String) {
        this.identifier.value = identifier
    }

    fun inverseShowHidden() {
        val config = ConfigRepository.getInstance()
        config.setShowHidden(!config.configFlow().value.showHidden)
    }
}
