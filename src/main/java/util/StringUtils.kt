package util

object StringUtils {

    // Two nulls are the same; null and a string are not.
    fun isSame(first: String?, second: String?): Boolean = first == second
}
