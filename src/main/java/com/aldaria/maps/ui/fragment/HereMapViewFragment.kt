package com.aldaria.maps.ui.fragment

/**
 * Delay in milliseconds: 2_000 ms is 2 seconds.
 */
const val DELAY_TIME = 2_000L // 2 seconds
