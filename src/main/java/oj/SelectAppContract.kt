package oj

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the router's Apps page to pick an app for the space (input; -1: none yet). The result comes
 * back as it is: RESULT_OK carries the "space" and "source" extras.
 */
class SelectAppContract : ActivityResultContract<Int, ActivityResult>() {

    override fun createIntent(context: Context, input: Int) =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://router/apps?space=$input")).setPackage(context.packageName)

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
