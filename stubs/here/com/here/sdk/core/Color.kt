// Stand-in for the HERE SDK written for this project (see stubs/here/README.md).
package com.here.sdk.core

class Color private constructor(val argb: Int) {
    companion object {
        @JvmStatic
        fun valueOf(argb: Int) = Color(argb)
    }
}
