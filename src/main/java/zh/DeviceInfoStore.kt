package zh

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A space's device identity: the app shown for it and the space's Android ID, null until known. */
data class DeviceInfo(val userId: Int = -1, val pkg: String = "", val androidId: String? = null)

/** The device identity the device info page shows, as ek.DeviceInfoRepository last read it. */
class DeviceInfoStore private constructor() {

    private val info = MutableStateFlow(DeviceInfo())

    val state: StateFlow<DeviceInfo> = info.asStateFlow()

    fun publish(value: DeviceInfo) {
        info.value = value
    }

    companion object {
        private val instance = DeviceInfoStore()

        fun getInstance() = instance
    }
}
