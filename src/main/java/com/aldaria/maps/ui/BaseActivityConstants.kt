/*
 * Bundle key BaseActivity uses to save and restore a pending intent.
 */
package com.aldaria.maps.ui

const val KEY_ORIGINAL_INTENT = "KEY_ORIGINAL_INTENT"
