/*
 * Hosts the home UI in a ComposeView: a modal navigation drawer wrapped around the home screen,
 * themed from the collected settings. Settings, update info and the drawer-open request are
 * collected as lifecycle-aware state from two repositories and MainViewModel. Drawer and
 * home-screen callbacks become Intents carrying "space", "source", "clone" and "identifier"
 * extras, which go to installApp or launchApp. The first non-null update info runs
 * startUpdateCheck once. That method builds the manager and passes it on.
 */
package org.jalbetro.play.product.ma

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ej.BaseActivity
import ej.MainViewModel

import ij.UpdateRepository

import java.util.UUID

import jj.handleAboutUsRequest
import jj.handleAppDetailRequest
import jj.handleHelperRequest
import jj.handleSpaceDeviceInfoRequest
import jj.initActivity
import jj.installApp
import jj.launchApp
import applaunch.launchAppByRouter
import jj.updateVendingInstallerState

import kotlinx.coroutines.launch

import oj.SelectAppContract

import rk.b_2

import th.ScreenContainer

import tk.a_2

import theme.AppTheme

import ui.shouldUseDarkTheme

import yj.DrawerContent
import yj.HomeScreen
import yj.HomeViewModel

import zh.SettingsRepository

class MainActivity : BaseActivity() {

    /**
     * Assigned only in startUpdateCheck, so reading it before the first update check throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manager: b_2

    /**
     * Activity-scoped via viewModels(), so the same instances survive configuration changes and
     * are shared by every callback below.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Runs before any content is set, so its setup is in place when the Compose tree first
        // composes.
        initActivity()
        val composeView = ComposeView(this)
        composeView.isTransitionGroup = false // 不让 ComposeView 参与 Transition 或共享元素
        composeView.setContent {
            val activity = this@MainActivity
            val keyboardController = LocalSoftwareKeyboardController.current
            val settings by SettingsRepository.getInstance().settings.collectAsStateWithLifecycle()
            val darkTheme = shouldUseDarkTheme(settings)
            val drawerState = rememberDrawerState(DrawerValue.Closed)
            val updateInfo by UpdateRepository.getInstance().updateInfo.collectAsStateWithLifecycle()
            // Saved across recreation, so a rotated activity that collects the same update info
            // again does not start a second check.
            var updateChecked by rememberSaveable { mutableStateOf(false) }
            val openDrawer by mainViewModel.openDrawerRequest.collectAsStateWithLifecycle()

            if (openDrawer) {
                // Keyed on Unit, so it runs once each time openDrawer turns true. It restarts only
                // after openDrawer goes false and then true again.
                LaunchedEffect(Unit) {
                    try {
                        drawerState.open()
                    } finally {
                        // Inside finally, so the request is acknowledged even when open() is
                        // cancelled, for example by leaving composition.
                        mainViewModel.onDrawerOpened()
                    }
                }
            }

            // 收到更新信息后只检查一次
            LaunchedEffect(updateInfo) {
                val info = updateInfo ?: return@LaunchedEffect
                if (!updateChecked) {
                    // Set before starting the check, so a later updateInfo emission, which
                    // restarts this effect, finds the flag set and does nothing.
                    updateChecked = true
                    startUpdateCheck(
                        info.url,
                        info.versionName,
                        info.versionCode,
                        info.description,
                        info.forceUpdate
                    )
                }
            }

            val coroutineScope = rememberCoroutineScope()

            BackHandler {
                // Back first closes an open drawer. Otherwise it sends the user to the launcher
                // home screen, so this activity is left in place instead of finished.
                if (drawerState.isOpen) {
                    coroutineScope.launch {
                        drawerState.close()
                    }
                } else {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    startActivity(intent)
                }
            }

            val launcher = rememberLauncherForActivityResult(SelectAppContract()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A new identifier is made only when the launching intent has no "space"
                    // extra. A space value of exactly -1 is treated as absent too. For example,
                    // space=3 gives null, and no "space" extra gives a fresh UUID.
                    val identifier = if (activity.intent.getIntExtra("space", -1) == -1) {
                        UUID.randomUUID().toString()
                    } else {
                        null
                    }
                    if (identifier != null) {
                        homeViewModel.addIdentifier(identifier)
                    }
                    // An OK result must carry data.
                    val data = result.data!!
                    // When identifier is null, the extra is stored with a null value.
                    data.putExtra("identifier", identifier)
                    activity.installApp(data)
                }
            }

            AppTheme(darkTheme) {
                ScreenContainer {
                    ModalNavigationDrawer(
                        drawerContent = {
                            DrawerContent(
                                settings = settings,
                                onInverseShowHidden = homeViewModel::inverseShowHidden,
                                onHelperRequest = activity::handleHelperRequest,
                                onAboutUsRequest = activity::handleAboutUsRequest
                            )
                        },
                        drawerState = drawerState
                    ) {
                        // The clone and install callbacks each make a fresh UUID and register it
                        // with homeViewModel before calling installApp. Launching reuses none.
                        HomeScreen(
                            viewModel = homeViewModel,
                            onOpenDrawer = mainViewModel::openDrawer,
                            onLaunchAppByRouter = activity::launchAppByRouter,
                            launcher = launcher,
                            onAppDetail = activity::handleAppDetailRequest,
                            onCloneApp = { source ->
                                val identifier = UUID.randomUUID().toString()
                                homeViewModel.addIdentifier(identifier)
                                val intent = Intent()
                                intent.putExtra("source", source)
                                intent.putExtra("clone", true)
                                intent.putExtra("identifier", identifier)
                                activity.installApp(intent)
                            },
                            onInstallApp = { space, source, clone ->
                                val identifier = UUID.randomUUID().toString()
                                homeViewModel.addIdentifier(identifier)
                                val intent = Intent()
                                if (source == "package://com.android.vending") {
                                    // Set only for that exact source string. The launch callback
                                    // below compares against the bare package name instead.
                                    intent.putExtra("forceHideDialog", true)
                                }
                                intent.putExtra("space", space)
                                intent.putExtra("source", source)
                                intent.putExtra("clone", clone)
                                intent.putExtra("identifier", identifier)
                                activity.installApp(intent)
                            },
                            onLaunchApp = { space, source ->
                                val intent = Intent()
                                if (source == "com.android.vending") {
                                    intent.putExtra("forceHideDialog", true)
                                }
                                intent.putExtra("space", space)
                                intent.putExtra("source", source)
                                activity.launchApp(intent)
                            },
                            onVendingInstallerStateChange = activity::updateVendingInstallerState,
                            onSpaceDeviceInfo = activity::handleSpaceDeviceInfoRequest
                        )
                    }
                }
            }
        }
        // The content lambda is already registered and composes once the view is attached here.
        setContentView(composeView)
    }

    // 配置更新管理器并开始检查更新
    private fun startUpdateCheck(
        url: String?,
        versionName: String?,
        versionCode: String?,
        description: String?,
        forceUpdate: Boolean?
    ) {
        // The builder reads the update fields with null defaults. versionCode "12" gives 12 and
        // null gives 0, while a non-numeric value such as "1.2" throws NumberFormatException. A
        // null versionName or description becomes an empty string, and a null forceUpdate becomes
        // false.
        manager = b_2.g.a(application) {
            // A null url becomes an empty string.
            E(url ?: "")
            // 下载的APK文件名
            C("appupdate.apk")
            F(versionCode?.toInt() ?: 0)
            G("")
            D("")
            A(versionName.orEmpty())
            B(description.orEmpty())
            L(true)
            c(false)
            J(false)
            N(false)
            a {
                f(-1)
            }
            O(true)
            M(false)
            H(forceUpdate ?: false)
        }
        // Receives this activity, the manager built above and the value 1.
        a_2.a(this, manager, 1)
    }

}
