/*
 * Carries the three arguments of NavigationOptionsFragment and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "settings", "session" and "blockSettings". For each object
 * argument, the writers and readers test at run time whether its class is Parcelable or
 * Serializable, and they throw UnsupportedOperationException when it is neither. On read, settings
 * and session are required and must be non-null, while blockSettings falls back to false when its
 * key is absent.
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
 * blockSettings defaults to false, matching the value both readers use when the key is missing.
 */
data class NavigationOptionsFragmentArgs(
  val settings: RouteConfiguration,
  val session: Session,
  val blockSettings: Boolean = false
) : NavArgs {
  /**
   * The casts below are guarded by the isAssignableFrom checks, so the warning about impossible
   * casts is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("blockSettings", this.blockSettings)
    // Parcelable is tested first, so a class that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.putParcelable("settings", this.settings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.putSerializable("settings", this.settings as Serializable)
    } else {
      // Reaching this branch aborts the whole conversion, and the partly filled Bundle is
      // discarded.
      throw UnsupportedOperationException(RouteConfiguration::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
      result.putParcelable("session", this.session as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
      result.putSerializable("session", this.session as Serializable)
    } else {
      throw UnsupportedOperationException(Session::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read back what this writes. set
   * stores each value directly, without the choice between put methods that a Bundle needs.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("blockSettings", this.blockSettings)
    if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.set("settings", this.settings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
      result.set("settings", this.settings as Serializable)
    } else {
      throw UnsupportedOperationException(RouteConfiguration::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
      result.set("session", this.session as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
      result.set("session", this.session as Serializable)
    } else {
      throw UnsupportedOperationException(Session::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavigationOptionsFragmentArgs {
      // Points the bundle at this class's loader, so Parcelable and Serializable values of the
      // app's own classes can be rebuilt when bundle.get unmarshals them.
      bundle.classLoader = NavigationOptionsFragmentArgs::class.java.classLoader
      val __blockSettings : Boolean
      if (bundle.containsKey("blockSettings")) {
        __blockSettings = bundle.getBoolean("blockSettings")
      } else {
        __blockSettings = false
      }
      // A missing key and a stored null are separate failures: the first fails here, the second at
      // the null check after the read.
      if (!bundle.containsKey("settings")) {
        throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
      }
      val __settings : RouteConfiguration?
      if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java) ||
          Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
        // The cast to RouteConfiguration? throws ClassCastException if the key holds a value of
        // another type, and it lets a stored null through to the check below.
        __settings = bundle.get("settings") as RouteConfiguration?
      } else {
        throw UnsupportedOperationException(RouteConfiguration::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__settings == null) {
        throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("session")) {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      val __session : Session?
      if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
          Serializable::class.java.isAssignableFrom(Session::class.java)) {
        __session = bundle.get("session") as Session?
      } else {
        throw UnsupportedOperationException(Session::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__session == null) {
        throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
      }
      // The constructor takes its arguments by position in the order settings, session,
      // blockSettings, not in the order they were read.
      return NavigationOptionsFragmentArgs(__settings, __session, __blockSettings)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavigationOptionsFragmentArgs {
      // Nullable because a handle can hold the key with a null value, which this Boolean argument
      // rejects. fromBundle's getBoolean would read such an entry as false instead.
      val __blockSettings : Boolean?
      if (savedStateHandle.contains("blockSettings")) {
        __blockSettings = savedStateHandle["blockSettings"]
        if (__blockSettings == null) {
          throw IllegalArgumentException("Argument \"blockSettings\" of type boolean does not support null values")
        }
      } else {
        __blockSettings = false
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
      if (!savedStateHandle.contains("session")) {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      val __session : Session?
      if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
          Serializable::class.java.isAssignableFrom(Session::class.java)) {
        __session = savedStateHandle["session"]
      } else {
        throw UnsupportedOperationException(Session::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__session == null) {
        throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value")
      }
      // Both readers apply the same required and default rules, so args taken from a Bundle or
      // from a handle written by toSavedStateHandle carry the same three values.
      return NavigationOptionsFragmentArgs(__settings, __session, __blockSettings)
    }
  }
}
