/*
 * Parses a scheme link into host and path segments, after rewriting the two web prefixes to their
 * custom-scheme forms.
 */
package app.scheme

import android.net.Uri

class SchemeInfo(@JvmField val original: String) {
    @JvmField val normalized: String = original
            .replace("https://line.me/R/", "line://")
            .replace("https://line-beta.me/R/", "lineb://")

    val uri: Uri? = Uri.parse(normalized)

    val host: String = uri?.host ?: ""

    val pathSegments: List<String> = uri?.pathSegments ?: ArrayList()

    override fun toString(): String {
        return "[SchemeInfo $original, $normalized, $uri]"
    }
}
