// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): keeps the shared engine and its context.
package com.here.sdk.core.engine

import android.content.Context

class SDKOptions(val accessKeyId: String, val accessKeySecret: String)

class SDKNativeEngine(val context: Context, val options: SDKOptions) {

    /** Nothing native is held, so there is nothing to release. */
    fun dispose() = Unit

    companion object {
        private var sharedInstance: SDKNativeEngine? = null

        @JvmStatic
        fun makeSharedInstance(context: Context, options: SDKOptions) {
            sharedInstance = SDKNativeEngine(context.applicationContext, options)
        }

        @JvmStatic
        fun getSharedInstance(): SDKNativeEngine? = sharedInstance

        @JvmStatic
        fun setSharedInstance(engine: SDKNativeEngine?) {
            sharedInstance = engine
        }
    }
}
