/*
 * Carries the single required RouteConfiguration argument under the key "settings", converting it
 * to and from a Bundle or a SavedStateHandle. Writing takes the Parcelable path when
 * RouteConfiguration is assignable to Parcelable, else the Serializable path, else it throws
 * UnsupportedOperationException; the same class check gates reading. Both readers throw
 * IllegalArgumentException when the key is absent or maps to null, so a built instance always
 * holds a non-null configuration.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldaria.maps.models.RouteConfiguration
import java.io.Serializable

data class VoiceSkinFragmentArgs(
  val settings: RouteConfiguration
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a RouteConfiguration that implements both interfaces is
    // stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.putParcelable("settings", this.settings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.putSerializable("settings", this.settings as Serializable)
    } else {
      throw UnsupportedOperationException(RouteConfiguration::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same type choice as toBundle, so both forms store the value the same way under
    // the same key.
    if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.set("settings", this.settings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.set("settings", this.settings as Serializable)
    } else {
      throw UnsupportedOperationException(RouteConfiguration::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VoiceSkinFragmentArgs {
      // The loader is set before any read so that the stored RouteConfiguration can be rebuilt
      // with this class's loader.
      bundle.setClassLoader(VoiceSkinFragmentArgs::class.java.classLoader)
      val __settings : RouteConfiguration?
      if (bundle.containsKey("settings")) {
        if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java) ||
            Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
          // The value is cast back to RouteConfiguration whichever interface was used to store it.
          __settings = bundle.get("settings") as RouteConfiguration?
        } else {
          throw UnsupportedOperationException(RouteConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, with its
        // own message.
        if (__settings == null) {
          throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
      }
      return VoiceSkinFragmentArgs(__settings)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoiceSkinFragmentArgs {
      val __settings : RouteConfiguration?
      if (savedStateHandle.contains("settings")) {
        if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java) ||
            Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
          // Unlike fromBundle, no class loader is set here; the value is read straight from the
          // handle.
          __settings = savedStateHandle.get<RouteConfiguration?>("settings")
        } else {
          throw UnsupportedOperationException(RouteConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__settings == null) {
          throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
      }
      return VoiceSkinFragmentArgs(__settings)
    }
  }
}
