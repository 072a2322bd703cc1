/*
 * Stand-in of observeOnce from the locus-android library (not served by any registry here): observes
 * a LiveData until its first value, hands that value on and stops observing.
 */
package com.birjuvachhani.locus

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(onChanged: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onChanged(value)
        }
    })
}
