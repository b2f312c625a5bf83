package appdetail

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the app detail page (router graph destination "app_detail"). */
data class AppDetailArgs(val space: Int, val pkg: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AppDetailArgs(bundle.getInt("space"), bundle.getString("pkg")!!)
    }
}
