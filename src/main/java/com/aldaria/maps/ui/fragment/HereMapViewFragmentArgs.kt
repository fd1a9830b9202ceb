/*
 * Carries the HERE map screen's navigation arguments, two required strings and a required
 * Location, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "accessKey", "secretKey" and "location". HereMapViewFragment passes accessKey and secretKey into
 * SDKOptions and location to its view model. No field has a default, so each from method throws
 * IllegalArgumentException when a key is missing or holds null. Location is stored as Parcelable
 * when its class implements it, otherwise as Serializable.
 */
package com.aldaria.maps.ui.fragment

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class HereMapViewFragmentArgs(
    val accessKey: String,
    val secretKey: String,
    val location: Location
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("accessKey", this.accessKey)
    result.putString("secretKey", this.secretKey)
    // The choice depends on Location's class, not the instance, so it is the same for every value;
    // Parcelable wins when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result.putParcelable("location", this.location as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.putSerializable("location", this.location as Serializable)
    } else {
      throw UnsupportedOperationException("${Location::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["accessKey"] = this.accessKey
    result["secretKey"] = this.secretKey
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result["location"] = this.location as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result["location"] = this.location as Serializable
    } else {
      throw UnsupportedOperationException("${Location::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HereMapViewFragmentArgs {
      // The class loader is set before any read so the Location parcel can be rebuilt.
      bundle.setClassLoader(HereMapViewFragmentArgs::class.java.classLoader)
      // Keys are checked in declaration order, so a bundle missing all three reports accessKey
      // first.
      val __accessKey : String?
      if (bundle.containsKey("accessKey")) {
        __accessKey = bundle.getString("accessKey")
        if (__accessKey == null) {
          throw IllegalArgumentException("Argument \"accessKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accessKey\" is missing and does not have an android:defaultValue")
      }
      val __secretKey : String?
      if (bundle.containsKey("secretKey")) {
        __secretKey = bundle.getString("secretKey")
        if (__secretKey == null) {
          throw IllegalArgumentException("Argument \"secretKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"secretKey\" is missing and does not have an android:defaultValue")
      }
      if (!bundle.containsKey("location")) {
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      val __location : Location?
      if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
          Serializable::class.java.isAssignableFrom(Location::class.java)) {
        // The nullable cast throws ClassCastException when the stored value has another type, and
        // lets a null through to the check below.
        __location = bundle.get("location") as Location?
      } else {
        throw UnsupportedOperationException(Location::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__location == null) {
        throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
      }
      return HereMapViewFragmentArgs(__accessKey, __secretKey, __location)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HereMapViewFragmentArgs {
      // Uses the same order and the same missing-versus-null checks as fromBundle, reading through
      // the typed get operator of SavedStateHandle.
      val __accessKey : String?
      if (savedStateHandle.contains("accessKey")) {
        __accessKey = savedStateHandle["accessKey"]
        if (__accessKey == null) {
          throw IllegalArgumentException("Argument \"accessKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accessKey\" is missing and does not have an android:defaultValue")
      }
      val __secretKey : String?
      if (savedStateHandle.contains("secretKey")) {
        __secretKey = savedStateHandle["secretKey"]
        if (__secretKey == null) {
          throw IllegalArgumentException("Argument \"secretKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"secretKey\" is missing and does not have an android:defaultValue")
      }
      if (!savedStateHandle.contains("location")) {
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      val __location : Location?
      if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
          Serializable::class.java.isAssignableFrom(Location::class.java)) {
        __location = savedStateHandle["location"]
      } else {
        throw UnsupportedOperationException(Location::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__location == null) {
        throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value")
      }
      return HereMapViewFragmentArgs(__accessKey, __secretKey, __location)
    }
  }
}
