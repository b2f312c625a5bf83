/*
 * Shows the detail screen for one app in a virtual space and turns the user's choices into launch,
 * clear-data, uninstall and app-info calls on the host activity. onViewCreated prepares the
 * launcher with the space and package from the navigation arguments, wraps it in an
 * AppDetailController and hosts Compose content that renders AppDetailScreen while watching the
 * controller's state. Each screen callback is forwarded to a function in AppDetailContent, and
 * most launch paths first store a fresh random identifier on the controller. Items from a Success
 * state go back through handleIdentifierData, which drives the controller onward.
 */
package org.jalbetro.play.product.ma.ui.page.router.appDetail

import analytics.AnalyticsHelper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import applaunch.clearAppData
import applaunch.launchAppByRouter
import applaunch.launchWithIdentifier
import applaunch.launchWithImage
import applaunch.launchWithImageId
import applaunch.launchWithIntent
import applaunch.launchWithIntentDefault
import applaunch.launchWithSpace
import applaunch.showAppInfo
import applaunch.uninstallApp
import appdetail.AppDetailArgs
import appdetail.AppDetailComposables
import appdetail.AppDetailController
import appdetail.AppDetailScreen
import appdetail.BaseRouteFragment
import appdetail.VirtualAppLauncher
import dagger.Lazy
import databinding.VirtualAppDetailBinding
import identifiers.IdentifierCancelled
import identifiers.IdentifierData
import identifiers.IdentifierEmpty
import identifiers.IdentifierFailed
import identifiers.IdentifierPair
import identifiers.IdentifierPending
import identifiers.IdentifierSingle
import identifiers.IdentifierText
import models.VirtualAppInfo
import results.IdentifierResult
import states.IdentifierDataState
import java.util.UUID

class VirtualAppDetailFragment : BaseRouteFragment() {

    /**
     * Supplies the space and pkg values that onViewCreated hands to the launcher before any
     * controller exists.
     */
    val args: AppDetailArgs by navArgs()

    /**
     * Both fields are lateinit, so they must be set before onViewCreated runs; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var virtualAppDetailRepo: Lazy<VirtualAppLauncher>
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding!! calls in
     * onViewCreated rely on that window.
     */
    private var binding: VirtualAppDetailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return VirtualAppDetailBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dagger's Lazy builds the launcher on the first get() and returns that same instance on
        // later calls through the same Lazy.
        val launcher = virtualAppDetailRepo.get()
        // prepare runs before the controller is built, so the controller is always wrapped around
        // a launcher already bound to this space and package.
        launcher.prepare(args.space, args.pkg)
        // A new controller is made each time the view is created; the DisposableEffect below
        // disposes it when this content leaves the composition.
        val controller = AppDetailController(launcher)
        binding!!.headerCompose.setContent(AppDetailComposables.header())
        binding!!.contentCompose.setContent {
            // Collection pauses while the view's lifecycle is below STARTED, so new states are
            // only seen while the screen is visible.
            val identifierState = controller.state.collectAsStateWithLifecycle().value
            when (identifierState) {
                // Loading and Empty draw nothing extra here; AppDetailScreen below is composed in
                // every state.
                IdentifierDataState.Loading -> Unit
                IdentifierDataState.Empty -> Unit
                is IdentifierDataState.Success -> {
                    // Items in a Success state are passed to handleIdentifierData in list order,
                    // once per state and not on each recomposition.
                    LaunchedEffect(identifierState) {
                        for (identifierData in identifierState.items) {
                            AppDetailContent.handleIdentifierData(this@VirtualAppDetailFragment, controller, identifierData)
                        }
                    }
                }
            }
            // Each lambda closes over this fragment and the controller, so the handlers in
            // AppDetailContent always act on the current host activity.
            AppDetailScreen(
                appDetailController = controller,
                onVirtualAppAction = { action: Int, virtualAppInfo: VirtualAppInfo ->
                    AppDetailContent.handleVirtualAppAction(this@VirtualAppDetailFragment, action, virtualAppInfo)
                },
                onOpenAppInfo = { space: Int, pkg: String ->
                    AppDetailContent.openAppInfo(this@VirtualAppDetailFragment, space, pkg)
                },
                launchAppWithIntent = { space: Int, pkg: String ->
                    AppDetailContent.launchIntentForApp(controller, this@VirtualAppDetailFragment, space, pkg)
                },
                launchAppWithIntentDefault = { space: Int, pkg: String ->
                    AppDetailContent.launchIntentForAppDefault(controller, this@VirtualAppDetailFragment, space, pkg)
                },
                launchAppWithCustomId = { space: Int, pkg: String ->
                    AppDetailContent.launchAppWithCustomId(controller, this@VirtualAppDetailFragment, space, pkg)
                },
                launchAppWithRouter = (requireActivity() as AppCompatActivity)::launchAppByRouter,
                launchAppWithImage = { space: Int, pkg: String, label: String, image: Any ->
                    AppDetailContent.launchAppWithImage(this@VirtualAppDetailFragment, space, pkg, label, image)
                },
                launchAppWithIdentifier = { space: Int, pkg: String, label: String, image: Any ->
                    AppDetailContent.launchAppWithIdentifier(controller, this@VirtualAppDetailFragment, space, pkg, label, image)
                },
                launchAppWithSpace = { space: Int, hidden: Boolean ->
                    AppDetailContent.launchAppWithSpace(controller, this@VirtualAppDetailFragment, space, hidden)
                },
                onCancel = { space: Int, pkg: String ->
                    AppDetailContent.onCancel(controller, space, pkg)
                },
            )
            // The Unit key means the effect starts once when the content enters composition and is
            // not restarted when state changes.
            DisposableEffect(Unit) {
                AppDetailContent.createDisposableEffect(controller, this)
            }
        }
    }

    /**
     * Stateless helpers; each takes the fragment or controller it needs as a parameter instead of
     * holding references.
     */
    object AppDetailContent {

        /**
         * The identifier is stored on the controller before the activity is asked to launch, and
         * the same string travels in the intent's "identifier" extra, with pkg under "source".
         * Example: for space 0 and pkg p, the intent carries space=0, source=p and the new
         * identifier.
         */
        fun launchIntentForApp(controller: AppDetailController, fragment: VirtualAppDetailFragment, space: Int, pkg: String) {
            val identifier = UUID.randomUUID().toString()
            controller.setIdentifier(identifier)
            val intent = Intent().apply {
                putExtra("space", space)
                putExtra("source", pkg)
                putExtra("identifier", identifier)
            }
            (fragment.requireActivity() as AppCompatActivity).launchWithIntent(intent, false)
        }

        /**
         * Builds the same extras as launchIntentForApp but passes the intent to
         * launchWithIntentDefault, which takes no extra flag.
         */
        fun launchIntentForAppDefault(controller: AppDetailController, fragment: VirtualAppDetailFragment, space: Int, pkg: String) {
            val identifier = UUID.randomUUID().toString()
            controller.setIdentifier(identifier)
            val intent = Intent().apply {
                putExtra("space", space)
                putExtra("source", pkg)
                putExtra("identifier", identifier)
            }
            (fragment.requireActivity() as AppCompatActivity).launchWithIntentDefault(intent)
        }

        /**
         * Passes the identifier as a direct argument rather than as an intent extra.
         */
        fun launchAppWithCustomId(controller: AppDetailController, fragment: VirtualAppDetailFragment, space: Int, pkg: String) {
            val identifier = UUID.randomUUID().toString()
            controller.setIdentifier(identifier)
            (fragment.requireActivity() as AppCompatActivity).launchWithIdentifier(space, pkg, identifier)
        }

        /**
         * Unlike the other launch paths, this one sets no identifier on the controller.
         */
        fun launchAppWithImage(fragment: VirtualAppDetailFragment, space: Int, pkg: String, label: String, image: Any) {
            (fragment.requireActivity() as AppCompatActivity).launchWithImage(space, pkg, label, image)
        }

        fun launchAppWithIdentifier(controller: AppDetailController, fragment: VirtualAppDetailFragment, space: Int, pkg: String, label: String, image: Any) {
            val identifier = UUID.randomUUID().toString()
            controller.setIdentifier(identifier)
            (fragment.requireActivity() as AppCompatActivity).launchWithImageId(space, pkg, label, image, identifier)
        }

        /**
         * Needs no package: only the space, the hidden flag and the new identifier are passed on.
         */
        fun launchAppWithSpace(controller: AppDetailController, fragment: VirtualAppDetailFragment, space: Int, hidden: Boolean) {
            val identifier = UUID.randomUUID().toString()
            controller.setIdentifier(identifier)
            (fragment.requireActivity() as AppCompatActivity).launchWithSpace(space, hidden, identifier)
        }

        /**
         * Only actions 1 and 2 are handled: 1 clears the app's data and 2 uninstalls it, both
         * keyed by the app's package and user id; any other value does nothing.
         */
        fun handleVirtualAppAction(fragment: VirtualAppDetailFragment, action: Int, virtualAppInfo: VirtualAppInfo) {
            when (action) {
                1 -> {
                    val launcher = fragment.requireActivity() as AppCompatActivity
                    launcher.clearAppData(virtualAppInfo.pkg(), virtualAppInfo.userId())
                }

                2 -> {
                    val launcher = fragment.requireActivity() as AppCompatActivity
                    launcher.uninstallApp(virtualAppInfo.pkg(), virtualAppInfo.userId())
                }
            }
        }

        /**
         * Called once for each item of a Success state, so a list of several items may change the
         * controller several times in a row.
         */
        fun handleIdentifierData(fragment: VirtualAppDetailFragment, controller: AppDetailController, identifierData: IdentifierData) {
            val identifierRet = identifierData.result
            // Results other than Found are ignored, and nothing is logged for them.
            if (identifierRet is IdentifierResult.Found) {
                val identifier = identifierRet.value
                // Every found identifier is logged before its type is checked, including the
                // empty, failed and cancelled ones.
                fragment.analyticsHelper.logEvent(message = identifier.toString())
                if (identifier is IdentifierEmpty) {
                    controller.clear()
                } else if (identifier is IdentifierSingle) {
                    // For a single identifier the order matters: the package is set before
                    // prepareLaunch, and clear runs only after it.
                    controller.setPackage(identifier.value)
                    controller.prepareLaunch()
                    controller.clear()
                } else if (identifier is IdentifierPending) {
                    controller.setPackage(identifier.value)
                    controller.showDialog()
                } else if (identifier is IdentifierText) {
                    // Sets the package but starts no launch, dialog or clear, so the controller
                    // keeps its current identifier.
                    controller.setPackage(identifier.value)
                } else if (identifier is IdentifierPair) {
                    controller.setPackage(identifier.value)
                    controller.showConfirm()
                } else if (identifier is IdentifierFailed) {
                    // Failed and cancelled identifiers are handled the same way: the controller is
                    // cleared first, then the failure is shown.
                    controller.clear()
                    controller.showFailure()
                } else if (identifier is IdentifierCancelled) {
                    controller.clear()
                    controller.showFailure()
                }
            }
        }

        fun onCancel(controller: AppDetailController, space: Int, pkg: String) {
            controller.cancel()
        }

        /**
         * Disposes the controller when the effect leaves the composition.
         */
        fun createDisposableEffect(controller: AppDetailController, scope: DisposableEffectScope): DisposableEffectResult {
            return scope.onDispose {
                controller.dispose()
            }
        }

        /**
         * Passes the space and package straight to the activity's showAppInfo, without touching
         * the controller.
         */
        fun openAppInfo(fragment: VirtualAppDetailFragment, space: Int, pkg: String) {
            (fragment.requireActivity() as AppCompatActivity).showAppInfo(space, pkg)
        }
    }

}
