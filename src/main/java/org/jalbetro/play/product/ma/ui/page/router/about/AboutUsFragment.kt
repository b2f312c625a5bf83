/*
 * Shows the About Us screen by inflating a view binding and filling its header and content Compose
 * views with composables from AboutUsComposables; the binding is held only between onCreateView
 * and onDestroyView.
 */
package org.jalbetro.play.product.ma.ui.page.router.about

import aboutus.AboutUsComposables
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.AboutUsBinding

class AboutUsFragment : Fragment() {

    private var binding: AboutUsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AboutUsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be freed while the fragment itself
        // lives on; any binding!! use after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.headerCompose.setContent(AboutUsComposables.header())
        binding!!.contentCompose.setContent(AboutUsComposables.content())
    }
}
