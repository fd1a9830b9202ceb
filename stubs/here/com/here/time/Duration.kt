// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): a duration in whole seconds.
package com.here.time

class Duration private constructor(val seconds: Long) {

    fun toMinutes(): Long = seconds / 60

    companion object {
        @JvmStatic
        fun ofSeconds(seconds: Long) = Duration(seconds)

        @JvmStatic
        fun ofMinutes(minutes: Long) = Duration(minutes * 60)
    }
}
