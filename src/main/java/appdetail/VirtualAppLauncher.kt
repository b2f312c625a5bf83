package appdetail

import dao.AppDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import models.VirtualAppInfo

/** The app detail page's app: the store's row for the (space, pkg) last prepared. */
class VirtualAppLauncher(dao: AppDao) {

    private val key = MutableStateFlow<Pair<Int, String>?>(null)

    val space get() = key.value?.first ?: -1

    val app: Flow<VirtualAppInfo?> = combine(key, dao.appsFlow()) { key, apps ->
        apps.find { it.space == key?.first && it.pkg == key.second }
            ?.let { VirtualAppInfo(it.space, it.pkg, it.label, it.icon, it.hide) }
    }

    fun prepare(space: Int, pkg: String) {
        key.value = space to pkg
    }
}
