package belmevo.app.core.network

/**
 * Settings a module hands to each of its requests.
 */
interface PayModuleConfig {
    /** Milliseconds a request may take. */
    val requestTimeout: Int
}
