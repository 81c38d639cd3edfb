/*
 * Keeps one live-data object per channel name, made as a SingleLiveEvent on first request and
 * returned for every later one.
 */
package belmevo.app.fundamental.databus

import androidx.lifecycle.MutableLiveData

/**
 * Named channels between pages: what one posts on a channel, the observers of that channel get.
 */
object LiveDataBus {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    fun getChannel(name: String): MutableLiveData<Any?> = channels.getOrPut(name) { SingleLiveEvent() }
}
