/*
 * Inflates layout virtual_launcher, whose root is itself the ComposeView, so composeView and root
 * are the same view.
 */
package sj

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.jalbetro.play.market.R

/** View binding of layout virtual_launcher, in the generated style. */
class VirtualLauncherBinding private constructor(val root: ComposeView) {

    val composeView = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VirtualLauncherBinding {
            // The cast throws if the layout's root is not a ComposeView. The root is added to the
            // parent only when attachToParent is true.
            val root = inflater.inflate(R.layout.virtual_launcher, parent, false) as ComposeView
            if (attachToParent) parent?.addView(root)
            return VirtualLauncherBinding(root)
        }
    }
}
