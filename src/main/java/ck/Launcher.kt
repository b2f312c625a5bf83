package ck

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavArgs
import dispatch.Dispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import org.jalbetro.play.core.data.db.VirtualInfoDatabase

/** Arguments of the virtual launcher page (router graph destination "launcher"). */
data class LauncherArgs(val userId: Int, val pkg: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LauncherArgs(bundle.getInt("userId"), bundle.getString("pkg")!!)
    }
}

/** The virtual launcher page's app: launched in its space by the engine. */
class LauncherRepository(private val context: Context) {

    var userId = -1
        private set
    var pkg = ""
        private set

    /** Whether the engine started the app; false when it is not installed in the space. */
    var launched = false
        private set

    fun launch(userId: Int, pkg: String) {
        this.userId = userId
        this.pkg = pkg
        launched = Dispatcher.instance.launch(context, userId, pkg)
    }
}

/** What the page shows of the repo's launch, with the app's label from the store until released. */
class LauncherSession(val repo: LauncherRepository) {

    private val scope = MainScope()

    val label: StateFlow<String?> = flow { emit(VirtualInfoDatabase.database.appDao.get(repo.userId, repo.pkg)?.label) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    fun release() = scope.cancel()
}
