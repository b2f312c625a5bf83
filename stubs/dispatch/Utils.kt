// Stand-in for the virtual-app engine's provider channel, outside code that is not rebuilt here
// (see README): the proxy providers' calls share values between the apps of the engine.
package dispatch

import android.os.Bundle

class Utils private constructor() {

    private val values = HashMap<String, Bundle>()

    /**
     * 137 with (method, arg, extras): "put" stores a copy of extras under arg and returns it, "get"
     * returns what is stored under arg; other methods give null.
     */
    @Synchronized
    fun call(code: Int, args: Array<Any?>): Any? {
        require(code == PROVIDER_CALL) { "unknown code $code" }
        val key = args[1] as String? ?: return null
        return when (args[0] as String) {
            "put" -> Bundle(args[2] as Bundle? ?: Bundle()).also { values[key] = it }
            "get" -> values[key]
            else -> null
        }
    }

    companion object {
        const val PROVIDER_CALL = 137

        @JvmStatic
        val instance = Utils()
    }
}
