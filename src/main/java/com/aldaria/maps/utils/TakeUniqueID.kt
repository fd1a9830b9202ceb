package com.aldaria.maps.utils

import android.content.Context

/**
 * Registered in Koin (TakeUniqueIdFactory) with the application context; nothing asks it for a
 * value yet.
 */
class TakeUniqueID(context: Context)
