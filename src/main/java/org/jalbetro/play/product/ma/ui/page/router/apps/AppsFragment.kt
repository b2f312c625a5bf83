/*
 * Lets the user pick either an APK file or an installed package and hands the choice back to the
 * hosting activity as its result. The header and the package list are Compose views placed in two
 * containers of the inflated binding. Either pick sets RESULT_OK with the "space" argument and a
 * "source" string, then finishes the activity.
 */
package org.jalbetro.play.product.ma.ui.page.router.apps

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bk.AppsArgs
import bk.AppsViewModel
import bk.AppsHeader
import bk.AppsList
import bk.AppsBaseFragment
import analytics.AnalyticsHelper
import eh.logError
import sj.AppsFragmentBinding
import wh.ToastHelper

class AppsFragment : AppsBaseFragment() {
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the !! uses depend on that order.
     */
    private var binding: AppsFragmentBinding? = null
    private val navArgs by navArgs<AppsArgs>()
    private val viewModel: AppsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AppsFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.headerCompose.setContent {
            // The close control shows only when space is zero or more, so a space of -1 hides it.
            AppsHeader(
                showClose = navArgs.space >= 0,
                appName = navArgs.appName,
                onSelectFileApk = ::onSelectFileApk,
            )
        }
        binding!!.listCompose.setContent {
            AppsList(
                viewModel = viewModel,
                onSelectPackage = fun(packageName: String) {
                    // An unsupported package only shows the returned message as a toast and keeps
                    // this screen open.
                    val (support, message) = viewModel.checkPackageSupport(packageName)
                    if (support) {
                        onSelectPackage(packageName)
                    } else {
                        ToastHelper.show(message)
                    }
                },
            )
        }
    }

    fun onSelectFileApk(uri: Uri?) {
        // A null uri skips the result entirely, but the activity still finishes below.
        if (uri != null) {
            // Keep read access to the chosen file after this screen is gone
            runCatching {
                context?.contentResolver?.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }.onFailure {
                // A failed grant is only logged, and the result is still returned.
                analyticsHelper.logError(message = "takeUriPermission error")
            }

            requireActivity().setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("space", navArgs.space)
                    putExtra("source", uri.toString())
                }
            )
        }
        requireActivity().finish()
    }

    fun onSelectPackage(packageName: String) {
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("space", navArgs.space)
                putExtra("source", "package://$packageName")
            }
        )
        requireActivity().finish()
    }
}
