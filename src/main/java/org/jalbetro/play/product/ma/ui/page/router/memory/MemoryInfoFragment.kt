/*
 * Shows information for the space given by the navigation argument, using two Compose views inside
 * a view-binding layout. onViewCreated gets the injected repository, sets the requested space on
 * it, wraps it in a presenter and starts it, and the app bar and the content both use that one
 * presenter. The app bar's play button and the content's launch callback each pass a non-empty
 * list of entries to openSpaces. openSpaces marks each entry handled and launches it. The
 * presenter is released when the content composition is disposed.
 */
package org.jalbetro.play.product.ma.ui.page.router.memory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsHelper
import dagger.Lazy
import dk.BaseMemoryFragment
import dk.MemoryInfoFragmentArgs
import dk.MemoryInfoPresenter
import dk.MemoryInfoRepository
import dk.MemoryInfoScreen
import dk.SpaceEntry
import javax.inject.Inject
import jj.AppLauncher
import kotlinx.coroutines.launch
import rj.R
import sj.MemoryInfoBinding
import th.MarketNavAppBar
import th.MarketSurface
import theme.AppTheme
import ui.shouldUseDarkTheme
import zh.AppSettingsRepository

class MemoryInfoFragment : BaseMemoryFragment() {

    @Inject
    lateinit var virtualMemoryInfoRepo: Lazy<MemoryInfoRepository>

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertions in
     * onViewCreated depend on that window.
     */
    private var binding: MemoryInfoBinding? = null

    private val args by navArgs<MemoryInfoFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MemoryInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view tree, which the fragment
        // instance can outlive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Lazy creates the repository here, on first use, and its space is set before the
        // presenter wraps and starts it.
        val source = virtualMemoryInfoRepo.get().apply { setSpace(args.space) }
        val presenter = MemoryInfoPresenter(source)
        presenter.start()
        binding!!.appBarComposeView.setContent {
            val coroutineScope = rememberCoroutineScope()
            // Settings are collected only to choose the dark or light theme, and collection pauses
            // while the lifecycle is below STARTED.
            val appSettings by AppSettingsRepository.getInstance().settingsFlow.collectAsStateWithLifecycle()
            AppTheme(shouldUseDarkTheme(appSettings)) {
                MarketSurface {
                    // If no back-press dispatcher owner is provided, this is null and the back
                    // action does nothing.
                    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    MarketNavAppBar(
                        onBack = { backDispatcher?.onBackPressed() },
                        title = {
                            // -1 stands for all spaces; other values are shown one-based
                            if (args.space == -1) {
                                Text(text = stringResource(R.string.memory_all))
                            } else {
                                // Example: space 0 shows the all-spaces label followed by "-1",
                                // and space 2 shows it followed by "-3".
                                Text(text = stringResource(R.string.memory_all) + "-" + (args.space + 1))
                            }
                        },
                        actions = {
                            IconButton(onClick = {
                                val pendingSpaces = presenter.selectedSpaces()
                                if (pendingSpaces.isNotEmpty()) {
                                    // The scope belongs to this composition, so a launch still
                                    // running when the composition leaves is cancelled at its next
                                    // suspension point.
                                    coroutineScope.launch {
                                        openSpaces(presenter, pendingSpaces, this@MemoryInfoFragment)
                                    }
                                }
                            }) {
                                Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                            }
                        },
                    )
                }
            }
        }
        binding!!.contentComposeView.setContent {
            val coroutineScope = rememberCoroutineScope()
            val uiState by presenter.uiState.collectAsStateWithLifecycle()
            // Any non-negative space counts as a single space; -1 and any other negative value
            // mean all spaces.
            val singleSpace = args.space >= 0
            MemoryInfoScreen(
                uiState,
                presenter::updateSpacePkgSelection,
                presenter::updateAllSpaceSelection,
                {
                    val pendingSpaces = presenter.checkedSpaces()
                    if (pendingSpaces.isNotEmpty()) {
                        coroutineScope.launch {
                            openSpaces(presenter, pendingSpaces, this@MemoryInfoFragment)
                        }
                    }
                },
                presenter::updateSpaceItemExpand,
                singleSpace,
            )

            // Keyed on Unit, the effect is set up once, and the presenter is released only when
            // this content composition is disposed.
            DisposableEffect(Unit) {
                onDispose {
                    presenter.release()
                }
            }
        }
    }

    // Starts every given space package in its own activity.
    private suspend fun openSpaces(
        presenter: MemoryInfoPresenter,
        pendingSpaces: List<SpaceEntry>,
        fragment: MemoryInfoFragment,
    ) {
        // Entries are handled in list order, with one launch per entry, and each entry is marked
        // handled before its intent is sent.
        pendingSpaces.forEach { entry ->
            presenter.markSpaceHandled(entry.space, entry.source)
            val intent = Intent()
            intent.putExtra("space", entry.space)
            intent.putExtra("source", entry.source)
            intent.putExtra("forceHideIndicator", true)
            // requireActivity throws if the fragment is no longer attached, and the cast fails if
            // the host is not an AppCompatActivity.
            AppLauncher.launch(fragment.requireActivity() as AppCompatActivity, intent)
        }
    }
}
