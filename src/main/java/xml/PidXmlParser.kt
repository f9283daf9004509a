package xml

import config.ServerConfig

/** Reads the answer of the fingerprint or face capture device (ServerConfig.parse). */
object PidXmlParser {

    /** The error code and error text of the capture's Resp element, or null when it is no capture answer. */
    fun parseResponse(pidData: String): Pair<String, String>? {
        val result = ServerConfig.parse(pidData) ?: return null
        // A missing code or text becomes an empty string, so callers never get null parts.
        return Pair(result.first ?: "", result.second ?: "")
    }
}
