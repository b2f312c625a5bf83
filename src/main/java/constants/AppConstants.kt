package constants

/**
 * What the main process checks itself against at start, and the action that opens the main screen.
 */
object AppConstants {

    fun expectedPackageName(): String = "org.jalbetro.play.market"

    fun expectedVersionCode(): Int = 1

    fun expectedVersionName(): String = "1.0"

    // The MD5, SHA-1 and SHA-256 digests of the release signing certificate, each kept in two
    // halves. The release certificate is not part of this repository, so its halves are left empty
    // and no certificate matches them.
    fun signatureOnePrefix(): String = ""

    fun signatureOneSuffix(): String = ""

    fun signatureTwoPrefix(): String = ""

    fun signatureTwoSuffix(): String = ""

    fun signatureThreePrefix(): String = ""

    fun signatureThreeSuffix(): String = ""

    fun mainActivityAction(): String = "org.jalbetro.play.market.action.MAIN"
}
