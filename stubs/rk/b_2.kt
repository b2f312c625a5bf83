// Stand-in for an outside app-update library (its obfuscated names kept), not rebuilt here; see
// README. The update manager: what to offer, set through the builder calls the app makes.
package rk

import android.app.Application

class b_2 private constructor(val application: Application) {

    var url = ""
    var apkName = ""
    var versionCode = 0
    var versionName = ""
    var description = ""
    var forced = false

    /** The settings whose meaning is not known here, by call name, as given. */
    val others = mutableMapOf<String, Any>()

    fun E(url: String) { this.url = url }
    fun C(apkName: String) { this.apkName = apkName }
    fun F(versionCode: Int) { this.versionCode = versionCode }
    fun A(versionName: String) { this.versionName = versionName }
    fun B(description: String) { this.description = description }
    fun H(forced: Boolean) { this.forced = forced }
    fun G(value: String) { others["G"] = value }
    fun D(value: String) { others["D"] = value }
    fun L(value: Boolean) { others["L"] = value }
    fun c(value: Boolean) { others["c"] = value }
    fun J(value: Boolean) { others["J"] = value }
    fun N(value: Boolean) { others["N"] = value }
    fun O(value: Boolean) { others["O"] = value }
    fun M(value: Boolean) { others["M"] = value }
    fun a(block: Sub.() -> Unit) = Sub().block()

    inner class Sub {
        fun f(value: Int) { others["a.f"] = value }
    }

    companion object g {
        fun a(application: Application, block: b_2.() -> Unit) = b_2(application).apply(block)
    }
}
