/*
 * Delivers each set value at most once: setValue raises a pending flag, and an observer's wrapper
 * forwards the value only if it clears that flag first.
 */
package com.aldaria.maps.data

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A SingleEvent Event observable that can only be used once by one observer.
 */
@SuppressLint("NullSafeMutableLiveData")
class SingleEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    /**
     * With several observers, only the first to clear the flag gets the value; the rest skip it.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(
            owner,
            { t ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            },
        )
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * postValue later reaches setValue on the main thread, which raises the flag, so observers
     * receive a null event.
     */
    fun call() {
        postValue(null)
    }
}
