package util

import android.content.Context
import java.io.File

/**
 * Names processes by the command line the system gave them, which for an app's process is its
 * process name.
 */
object ProcessHelper {

    // Nothing is cached: every name is read when asked for.
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context) {
    }

    // Null when the process is gone or its command line cannot be read.
    fun processNameOf(pid: Int): String? =
        runCatching { File("/proc/$pid/cmdline").readText().substringBefore('\u0000').trim() }
            .getOrNull()
            ?.takeIf { it.isNotEmpty() }
}
