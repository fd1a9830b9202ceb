/*
 * Holds the single optional argument blockSettings and converts it to and from a Bundle and a
 * SavedStateHandle under the same key. A missing key reads back as false on both paths, so
 * SettingsFragmentArgs() equals fromBundle(Bundle()).
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
  val blockSettings: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("blockSettings", this.blockSettings)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("blockSettings", this.blockSettings)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      // Sets the class loader before any read, so the bundle is unparcelled with this class's
      // loader.
      bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
      val __blockSettings : Boolean
      // An absent key falls back to the constructor default of false rather than failing.
      if (bundle.containsKey("blockSettings")) {
        __blockSettings = bundle.getBoolean("blockSettings")
      } else {
        __blockSettings = false
      }
      return SettingsFragmentArgs(__blockSettings)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsFragmentArgs {
      val __blockSettings : Boolean?
      if (savedStateHandle.contains("blockSettings")) {
        // Read as Boolean?, because a SavedStateHandle can hold an explicit null. A present but
        // null value throws below, while an absent key yields false.
        __blockSettings = savedStateHandle["blockSettings"]
        if (__blockSettings == null) {
          throw IllegalArgumentException("Argument \"blockSettings\" of type boolean does not support null values")
        }
      } else {
        __blockSettings = false
      }
      return SettingsFragmentArgs(__blockSettings)
    }
  }
}
