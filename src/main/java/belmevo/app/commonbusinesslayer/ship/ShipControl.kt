/*
 * Both getters always return null, so callers get no channel and no config.
 */
package belmevo.app.commonbusinesslayer.ship

/**
 * Settings of the send-parcel entry as the config server gives them; the entry is off in this build,
 * so none are given.
 */
class ShipControl {
    fun getChannelId(): String? = null

    fun getConfig(): Map<String, Any?>? = null
}
