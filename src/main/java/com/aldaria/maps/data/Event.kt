package com.aldaria.maps.data

/**
 * Wraps a value meant to be handled once: getContentIfNotHandled hands it out a single time and
 * null afterwards, while peekContent reads it without consuming it.
 */
class Event<out T>(private val content: T) {

    /**
     * Set once and never cleared, so the content is handed out only once.
     */
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
