package ui

import androidx.activity.ComponentActivity

/** The launch request activity's base. */
open class BaseActivity : ComponentActivity()
