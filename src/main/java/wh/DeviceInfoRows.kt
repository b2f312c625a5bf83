package wh

import org.jalbetro.play.market.R
import zh.DeviceInfo

/** The device info page's rows: a label and the value, null when not known yet. */
fun mapDeviceInfo(info: DeviceInfo): List<Pair<Int, String?>> =
    listOf(R.string.device_pkg to info.pkg, R.string.device_android_id to info.androidId)
