/*
 * Turns a nullable URL into text, with null becoming the empty string.
 */
package belmevo.app.fundamental.Tools

object UrlTools {
    /**
     * The URL a navigation payload names; no payload names the empty one.
     */
    fun toUrlString(url: String?): String = url.orEmpty()
}
