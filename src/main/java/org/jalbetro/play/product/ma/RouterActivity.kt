/*
 * Hosts a Compose RouterScreen and sends up-navigation and later intents to the NavController of
 * the fragment with id nav_host_fragment.
 */
package org.jalbetro.play.product.ma

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import entry.BaseRouterActivity
import entry.RouterScreen
import org.jalbetro.play.market.R

class RouterActivity : BaseRouterActivity() {

    override fun onSupportNavigateUp(): Boolean {

        // Falls back to the default behaviour when the navigation stack cannot go up any further.
        return getNavHostFragment()
            .navigateUp() || super.onSupportNavigateUp()

    }

    private fun getNavHostFragment(): NavController {

        // The cast throws if no fragment with this id exists yet or if it is not a
        // NavHostFragment, so callers depend on the content already containing it.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        return navHostFragment
            .navController

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        val composeView = ComposeView(this)
        composeView.consumeWindowInsets = false
        composeView.setContent {
            RouterScreen()
        }
        setContentView(composeView)

    }

    override fun onNewIntent(intent: Intent) {

        super.onNewIntent(intent)

        // Deep links that arrive with a later intent are handled by the existing controller
        // without recreating the activity.
        getNavHostFragment()
            .handleDeepLink(intent)

    }

}
