/*
 * Builds the navigation request from the provider screen to the HERE map view. It carries two key
 * strings and a Location as Bundle arguments. Callers cannot construct the outer class and go
 * through the companion factory, which hides the private data class behind the NavDirections type.
 */
package com.aldaria.maps.ui.fragment

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldaria.maps.R
import java.io.Serializable

class ProviderFragmentDirections private constructor() {
  private data class ActionProviderFragmentToHereMapViewFragment(
    val accessKey: String,
    val secretKey: String,
    val location: Location
  ) : NavDirections {
    override val actionId: Int = R.id.action_providerFragment_to_hereMapViewFragment

    /**
     * A fresh Bundle is built on every read, so changes to a returned Bundle never affect this
     * object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accessKey", this.accessKey)
        result.putString("secretKey", this.secretKey)
        // Android's Location implements Parcelable, so this first branch is the one taken. The
        // other branches only matter for a type implementing neither interface.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("location", this.location as Serializable)
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The only way to create this action; its return type exposes nothing beyond actionId and
     * arguments.
     */
    fun actionProviderFragmentToHereMapViewFragment(
      accessKey: String,
      secretKey: String,
      location: Location
    ): NavDirections =
        ActionProviderFragmentToHereMapViewFragment(accessKey, secretKey, location)
  }
}
