package org.jalbetro.play.apk.tools.apksigner

import java.security.MessageDigest
import java.util.jar.JarFile

object ApkSignatureReader {

    /**
     * The MD5, SHA-1 and SHA-256 digests, in lower-case hex, of the certificate that signed the APK
     * at [path] (its JAR signature), or null when the file cannot be read or is not signed.
     */
    fun readSignatures(path: String): Array<String>? = runCatching {
        JarFile(path, true).use { jar ->
            val entry = jar.getJarEntry("AndroidManifest.xml") ?: return null
            // Certificates are known only once the entry has been read to its end.
            jar.getInputStream(entry).use { it.readBytes() }
            val certificate = entry.certificates?.firstOrNull() ?: return null
            arrayOf("MD5", "SHA-1", "SHA-256").map { algorithm ->
                MessageDigest.getInstance(algorithm).digest(certificate.encoded)
                    .joinToString("") { "%02x".format(it) }
            }.toTypedArray()
        }
    }.getOrNull()
}
