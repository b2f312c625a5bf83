/*
 * Inflates layout apps_fragment into a LinearLayout root and exposes its header and list
 * ComposeViews.
 */
package sj

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import org.jalbetro.play.market.R

/** View binding of layout apps_fragment, in the generated style. */
class AppsFragmentBinding private constructor(val root: LinearLayout) {

    /**
     * Both lookups run at construction, and the !! throws there if the layout lacks either id.
     */
    val headerCompose = root.findViewById<ComposeView>(R.id.header_compose)!!
    val listCompose = root.findViewById<ComposeView>(R.id.list_compose)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AppsFragmentBinding {
            val root = inflater.inflate(R.layout.apps_fragment, parent, false) as LinearLayout
            // The root is inflated unattached and added here, so a null parent just leaves it
            // detached.
            if (attachToParent) parent?.addView(root)
            return AppsFragmentBinding(root)
        }
    }
}
