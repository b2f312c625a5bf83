package wh

import android.content.Context
import android.widget.Toast

/** Short toasts from anywhere, through the application context given to [init]. */
object ToastHelper {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun show(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
