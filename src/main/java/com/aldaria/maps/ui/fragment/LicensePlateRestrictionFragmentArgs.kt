/*
 * Holds the two navigation arguments for a destination, a required RouteConfiguration and a
 * blockSettings flag that defaults to false, and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "settings" and "blockSettings". Writing checks at runtime
 * whether RouteConfiguration is Parcelable or Serializable and stores it that way. Reading rejects
 * a missing or null settings value. Both directions must share the same key names for a round trip
 * to work.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldaria.maps.models.RouteConfiguration
import java.io.Serializable

data class LicensePlateRestrictionFragmentArgs(
    val settings: RouteConfiguration,
    val blockSettings: Boolean = false
) : NavArgs {
    /**
     * blockSettings is always stored, so a Bundle returned from here always holds both keys;
     * otherwise the call throws.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("blockSettings", this.blockSettings)
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
            result.putParcelable("settings", this.settings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
            result.putSerializable("settings", this.settings as Serializable)
        } else {
            // Reached only when RouteConfiguration implements neither interface; the partly filled
            // Bundle is discarded.
            throw UnsupportedOperationException(RouteConfiguration::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and branch order as toBundle, so fromSavedStateHandle can read the result
     * back.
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
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LicensePlateRestrictionFragmentArgs {
            // Without this class loader, a Parcelable RouteConfiguration may not unmarshal with
            // the app's own classes.
            bundle.classLoader = LicensePlateRestrictionFragmentArgs::class.java.classLoader
            val __blockSettings : Boolean
            // A missing key falls back to false, matching the constructor default.
            if (bundle.containsKey("blockSettings")) {
                __blockSettings = bundle.getBoolean("blockSettings")
            } else {
                __blockSettings = false
            }
            // settings has no default, so a missing key is an error rather than a fallback.
            if (!bundle.containsKey("settings")) {
                throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java) ||
                Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
                 // Casting to the nullable type lets an explicitly stored null reach the check
                 // below instead of failing in the cast.
                 val __settings = bundle.get("settings") as RouteConfiguration?
                    if (__settings == null) {
                        throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value.")
                    }
                    return LicensePlateRestrictionFragmentArgs(
                        settings = __settings,
                        blockSettings = __blockSettings
                    )
            } else {
                throw UnsupportedOperationException(RouteConfiguration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LicensePlateRestrictionFragmentArgs {
            // Nullable because the handle can hold a null under this key; fromBundle never sees
            // one, since getBoolean turns a stored null into false, but here a null is rejected.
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
            // This is the same class check as on the write side; either interface allows a typed
            // read back.
            if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java) ||
                        Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
               val __settings = savedStateHandle.get<RouteConfiguration?>("settings")
                if (__settings == null) {
                    throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value")
                }
                return LicensePlateRestrictionFragmentArgs(
                    settings = __settings,
                    blockSettings = __blockSettings
                )
            } else {
                throw UnsupportedOperationException(RouteConfiguration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
