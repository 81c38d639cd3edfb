/*
 * Wraps the single-use UI event with ready-made messages, and each set call becomes one toast on
 * the page that observes it.
 */
package belmevo.app.uikit.framework.toolbox

import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.resource.keys.CommonStrings

/**
 * A message for the user; the page shows each one as a toast.
 */
class MessageEvent : SingleUIEvent<String>() {
    fun show(message: String?) = set(message)

    /**
     * Both canned messages take their text from CommonStrings at the moment they are shown.
     */
    fun showNetworkError() = set(CommonStrings.requestFailed.text)

    fun showSuccess() = set(CommonStrings.success.text)
}
