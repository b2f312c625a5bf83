/*
 * Current wall-clock time in epoch milliseconds.
 */
package util

object Clock {
    fun now(): Long = System.currentTimeMillis()
}
