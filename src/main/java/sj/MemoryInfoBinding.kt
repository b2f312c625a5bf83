/*
 * Inflates layout memory_info into a LinearLayout root and exposes its app bar and content
 * ComposeViews.
 */
package sj

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import org.jalbetro.play.market.R

/** View binding of layout memory_info, in the generated style. */
class MemoryInfoBinding private constructor(val root: LinearLayout) {

    /**
     * Both lookups run at construction, and the !! throws there if either id is missing from the
     * layout.
     */
    val appBarComposeView = root.findViewById<ComposeView>(R.id.app_bar_compose_view)!!
    val contentComposeView = root.findViewById<ComposeView>(R.id.content_compose_view)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MemoryInfoBinding {
            val root = inflater.inflate(R.layout.memory_info, parent, false) as LinearLayout
            // The root is inflated unattached and added only on request; with a null parent it
            // stays detached.
            if (attachToParent) parent?.addView(root)
            return MemoryInfoBinding(root)
        }
    }
}
