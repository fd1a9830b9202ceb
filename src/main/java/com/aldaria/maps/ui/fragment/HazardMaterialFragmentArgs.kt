/*
 * Carries the hazard-material screen's three navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "session", "settings" and "blockSettings". toBundle
 * and toSavedStateHandle write every field, and fromBundle and fromSavedStateHandle read them
 * back. A missing "blockSettings" becomes false, while a missing or null "session" or "settings"
 * throws IllegalArgumentException. Session and RouteConfiguration are stored as Parcelable when
 * their classes implement it, otherwise as Serializable. Every method throws
 * UnsupportedOperationException when a class implements neither.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import java.io.Serializable

/**
 * session and settings have no default and must always be supplied; blockSettings defaults to
 * false, the same value both from methods use when its key is absent.
 */
data class HazardMaterialFragmentArgs(
    val session: Session,
    val settings: RouteConfiguration,
    val blockSettings: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("blockSettings", this.blockSettings)
    // The test is on the declared class, not the runtime object, so every instance takes the same
    // branch; Parcelable is tried first, so a class implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
      result.putParcelable("session", this.session as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
      result.putSerializable("session", this.session as Serializable)
    } else {
      throw UnsupportedOperationException("${Session::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }

    // settings follows the same Parcelable-before-Serializable choice as session, and has its own
    // exception naming RouteConfiguration.
    if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.putParcelable("settings", this.settings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.putSerializable("settings", this.settings as Serializable)
    } else {
      throw UnsupportedOperationException("${RouteConfiguration::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  /**
   * Writes the same three keys as toBundle, so the result can be read back by fromSavedStateHandle
   * under identical names.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["blockSettings"] = this.blockSettings
    if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
      result["session"] = this.session as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
      result["session"] = this.session as Serializable
    } else {
      throw UnsupportedOperationException("${Session::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result["settings"] = this.settings as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result["settings"] = this.settings as Serializable
    } else {
      throw UnsupportedOperationException("${RouteConfiguration::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HazardMaterialFragmentArgs {
      // The class loader is set before any read so the bundle can rebuild the app's own Session
      // and RouteConfiguration classes when it unparcels them.
      bundle.setClassLoader(HazardMaterialFragmentArgs::class.java.classLoader)
      val __blockSettings : Boolean
      // An absent key yields false; getBoolean cannot return null, so unlike fromSavedStateHandle
      // there is no null check here.
      if (bundle.containsKey("blockSettings")) {
        __blockSettings = bundle.getBoolean("blockSettings")
      } else {
        __blockSettings = false
      }
      // Presence is checked before the value so a missing key and a key stored with null produce
      // different messages.
      if (!bundle.containsKey("session")) {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      val __session : Session?
      if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
          Serializable::class.java.isAssignableFrom(Session::class.java)) {
        // The nullable cast throws ClassCastException if the stored object has another type, and
        // lets a stored null through to the explicit check below.
        __session = bundle.get("session") as Session?
      } else {
        throw UnsupportedOperationException(Session::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__session == null) {
        throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("settings")) {
        throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
      }
      val __settings : RouteConfiguration?
      if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java) ||
          Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
        __settings = bundle.get("settings") as RouteConfiguration?
      } else {
        throw UnsupportedOperationException(RouteConfiguration::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__settings == null) {
        throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value.")
      }
      // Arguments are passed in declaration order: session, settings, blockSettings.
      return HazardMaterialFragmentArgs(__session, __settings, __blockSettings)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HazardMaterialFragmentArgs {
      // A SavedStateHandle can hold null under a boolean key, so a present null is rejected rather
      // than defaulted; only an absent key becomes false.
      val __blockSettings : Boolean?
      if (savedStateHandle.contains("blockSettings")) {
        __blockSettings = savedStateHandle["blockSettings"]
        if (__blockSettings == null) {
          throw IllegalArgumentException("Argument \"blockSettings\" of type boolean does not support null values")
        }
      } else {
        __blockSettings = false
      }
      if (!savedStateHandle.contains("session")) {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      val __session : Session?
      if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
          Serializable::class.java.isAssignableFrom(Session::class.java)) {
        // The typed get operator takes Session? as its result type from the declared variable; the
        // null check that follows turns a stored null into IllegalArgumentException.
        __session = savedStateHandle["session"]
      } else {
        throw UnsupportedOperationException(Session::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__session == null) {
        throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value")
      }
      if (!savedStateHandle.contains("settings")) {
        throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
      }
      val __settings : RouteConfiguration?
      if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java) ||
          Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
        __settings = savedStateHandle["settings"]
      } else {
        throw UnsupportedOperationException(RouteConfiguration::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__settings == null) {
        throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value")
      }
      return HazardMaterialFragmentArgs(__session, __settings, __blockSettings)
    }
  }
}
