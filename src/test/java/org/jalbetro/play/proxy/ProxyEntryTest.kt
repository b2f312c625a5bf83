/*
 * Exercises the host's proxy entry points: AssistActivity's relay-and-finish timing, the numbered
 * proxy activities that Dispatcher.launch starts, the proxy content providers that forward calls
 * to one shared store, and CornerLabelView's inflation, measuring and drawing. Timing is driven by
 * idling the main looper for exact durations, so each assertion pins a boundary in milliseconds.
 */
package org.jalbetro.play.proxy

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import dispatch.Dispatcher
import org.jalbetro.play.core.designSystem.widget.CornerLabelView
import org.jalbetro.play.market.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class ProxyEntryTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun assistActivityShowsSpinnerAndFinishesWhenNothingIsRelayed() {
        val activity = Robolectric.buildActivity(AssistActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The spinner is the first child of the activity's root view, not a direct child of
        // android.R.id.content.
        assertTrue((content.getChildAt(0) as ViewGroup).getChildAt(0) is ProgressBar)
        // With no target extra, the activity is expected to finish on its own between 400 and 500
        // ms.
        ShadowLooper.idleMainLooper(400, MILLISECONDS)
        assertFalse(activity.isFinishing)
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun assistActivityRelaysItsTargetAndFinishesOnlyAfterPause() {
        val target = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.invalid/"))
        val intent = Intent(context, AssistActivity::class.java).putExtra(Dispatcher.EXTRA_TARGET, target)
        val controller = Robolectric.buildActivity(AssistActivity::class.java, intent).setup()
        val activity = controller.get()
        // The relayed intent is started as given, so its data URI passes through unchanged.
        assertEquals(target.data, shadowOf(activity).nextStartedActivity.data)
        // While resumed, it stays open indefinitely; two seconds prove no timer is running before
        // pause.
        ShadowLooper.idleMainLooper(2, SECONDS)
        assertFalse(activity.isFinishing)
        controller.pause()
        // After pause, finishing is due exactly 1000 ms later, so it must not finish at 999 ms but
        // must at 1000 ms.
        ShadowLooper.idleMainLooper(999, MILLISECONDS)
        assertFalse(activity.isFinishing)
        ShadowLooper.idleMainLooper(1, MILLISECONDS)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun proxyActivityHostsTheAppTheEngineLaunches() {
        // Installing the host's own package gives launch a package that the real package manager
        // resolves.
        Dispatcher.instance.install(context, 3, "package://${context.packageName}")
        assertTrue(Dispatcher.instance.launch(context, 3, context.packageName))
        val started = shadowOf(context).nextStartedActivity
        assertTrue(started.component!!.className.startsWith("org.jalbetro.play.proxy.AssistActivity\$P"))
        val proxy = Robolectric.buildActivity(
            Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started
        ).setup().get()
        assertFalse(proxy.isFinishing)
        // Creating the proxy activity is what adds the app to runningApps, keyed by the space and
        // package from its extras.
        assertTrue(Dispatcher.instance.runningApps().any { it.space == 3 && it.pkg == context.packageName })
    }

    @Test
    fun proxyProvidersPassCallsToTheEngine() {
        val resolver = context.contentResolver
        val extras = Bundle().apply { putString("value", "shared") }
        // "put" returns a copy of the extras; reading them through another authority proves every
        // proxy provider shares one store.
        val stored = resolver.call(Uri.parse("content://org.jalbetro.play.market.proxy.P7"), "put", "key", extras)
        assertEquals("shared", stored!!.getString("value"))
        val read = resolver.call(Uri.parse("content://org.jalbetro.play.market.proxy.P499"), "get", "key", null)
        assertEquals("shared", read!!.getString("value"))
        // Methods other than "put" and "get" return null rather than failing.
        assertNull(resolver.call(Uri.parse("content://org.jalbetro.play.market.proxy.P0"), "other", "key", null))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cornerLabelInflatesWithItsAttributesMeasuresAndDraws() {
        val view = LayoutInflater.from(context).inflate(R.layout.corner_label, null) as CornerLabelView
        assertEquals("Clone", view.primaryLabel.text)
        assertTrue(view.isTriangular)
        assertTrue(view.isTopCorner)
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val density = context.resources.displayMetrics.density
        val corner = (33 * density).toInt()
        // The 33dp corner is rounded down to whole pixels before it is multiplied by SQRT_2, and
        // the product is rounded down again, so both truncations must match the view's own
        // arithmetic.
        assertEquals((corner * CornerLabelView.SQRT_2).toInt(), view.measuredWidth)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(Canvas(bitmap))
        // A pixel just inside the top-left corner must be opaque 0xFFC62828, showing that the
        // triangle is drawn at the top corner.
        assertEquals(0xFFC62828.toInt(), bitmap.getPixel(2, 2))
    }
}
