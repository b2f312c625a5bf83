/*
 * Inflates layout virtual_device_info into a LinearLayout root and exposes its content and
 * identifier ComposeViews.
 */
package sj

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import org.jalbetro.play.market.R

/** View binding of layout virtual_device_info, in the generated style. */
class VirtualDeviceInfoBinding private constructor(val root: LinearLayout) {

    /**
     * Both lookups run at construction, and the !! throws there if the layout lacks either of the
     * two ids.
     */
    val contentView = root.findViewById<ComposeView>(R.id.content_view)!!
    val identifierView = root.findViewById<ComposeView>(R.id.identifier_view)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VirtualDeviceInfoBinding {
            val root = inflater.inflate(R.layout.virtual_device_info, parent, false) as LinearLayout
            // The root is inflated unattached and added here only on request; with a null parent
            // it stays detached.
            if (attachToParent) parent?.addView(root)
            return VirtualDeviceInfoBinding(root)
        }
    }
}
