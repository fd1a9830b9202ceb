/*
 * Bundles a device id supplied by the caller with OS, hardware and app version details, which
 * default to the running build's values.
 */
package com.aldaria.maps.data.log

import android.os.Build
import com.aldaria.maps.BuildConfig

data class DeviceDetails(
    val deviceId: String,
    val osVersion: String = Build.VERSION.RELEASE,
    val manufacturer: String = Build.MANUFACTURER,
    val brand: String = Build.BRAND,
    val device: String = Build.DEVICE,
    val model: String = Build.MODEL,
    val appVersionName: String = BuildConfig.VERSION_NAME,
    val appVersionCode: Int = BuildConfig.VERSION_CODE,
)
