package models

/** A virtual app of the store: its package in a space (the space is the engine's user id). */
class VirtualAppInfo(
    private val space: Int,
    private val pkg: String,
    val label: String,
    val icon: String,
    val hidden: Boolean,
) {
    fun pkg() = pkg

    fun userId() = space
}
