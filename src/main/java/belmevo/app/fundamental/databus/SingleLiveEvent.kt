package belmevo.app.fundamental.databus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private var version = 0
    private val pendingCount = AtomicInteger(0)

    // Each new value is handed out once per registered observer; an overdrawn count is reset to zero.
    private fun dispatchPending(observer: Observer<in T>, t: T?) {
        if (pendingCount.decrementAndGet() >= 0) {
            observer.onChanged(t)
        } else {
            pendingCount.addAndGet(abs(pendingCount.get()))
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Counts the registered observers; removeObserver lowers it when an owner is destroyed.
        version++
        super.observe(owner, Observer {
            dispatchPending(observer, it)
        })
    }

    override fun removeObserver(observer: Observer<in T>) {
        version--
        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        // Refills only after the last value's deliveries are used up. For example, with two
        // observers version is 2, so each wrapper passes one value.
        pendingCount.compareAndSet(0, version)
        super.setValue(value)
    }

}
