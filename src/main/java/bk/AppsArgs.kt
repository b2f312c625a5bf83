package bk

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the Apps page (router graph destination "apps"). */
data class AppsArgs(val space: Int = -1, val appName: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AppsArgs(bundle.getInt("space", -1), bundle.getString("appName"))
    }
}
