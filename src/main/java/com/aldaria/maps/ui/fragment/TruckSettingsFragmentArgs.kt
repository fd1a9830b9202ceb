/*
 * Carries the three arguments of the truck settings screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "settings", "session" and "blockSettings". The two writers
 * store every key, choosing the Parcelable or Serializable path by a runtime check of which
 * interface each model class implements. The two companion readers read the same keys back.
 * settings and session are required and non-null, so a missing or null entry makes the readers
 * throw IllegalArgumentException, while an absent blockSettings becomes false. Writers and readers
 * must keep identical key strings for a round trip to work.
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
 * Implements NavArgs so navigation code can hand it to the destination; the false default for
 * blockSettings matches the fallback both readers use when that key is absent.
 */
data class TruckSettingsFragmentArgs(
    val settings: RouteConfiguration,
    val session: Session,
    val blockSettings: Boolean = false
) : NavArgs {
    /**
     * The suppression covers the casts to Parcelable or Serializable below, whose safety rests on
     * the isAssignableFrom checks made at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // blockSettings is written even when false, so a Bundle built here always contains all
        // three keys.
        result.putBoolean("blockSettings", this.blockSettings)
        // Parcelable is tested first, so a class implementing both interfaces goes through
        // putParcelable; a class implementing neither throws before this key is stored, and the
        // partly filled Bundle is discarded.
        if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
            result.putParcelable("settings", this.settings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
            result.putSerializable("settings", this.settings as Serializable)
        } else {
            throw UnsupportedOperationException(RouteConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Same choice as for settings, made independently for the Session class.
        if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
            result.putParcelable("session", this.session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
            result.putSerializable("session", this.session as Serializable)
        } else {
            throw UnsupportedOperationException(Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // SavedStateHandle.set rejects values a Bundle cannot hold, so the same interface check
        // decides the path; either branch stores the same object and changes only its static type.
        result.set("blockSettings", this.blockSettings)
        if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
            result.set("settings", this.settings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
            result.set("settings", this.settings as Serializable)
        } else {
            throw UnsupportedOperationException(RouteConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
            result.set("session", this.session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
            result.set("session", this.session as Serializable)
        } else {
            throw UnsupportedOperationException(Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TruckSettingsFragmentArgs {
            // Setting the class loader before any read lets the Bundle rebuild the app's own
            // Parcelable or Serializable classes when settings and session are read.
            bundle.classLoader = TruckSettingsFragmentArgs::class.java.classLoader
            val __blockSettings: Boolean
            // A missing key yields false, and a present key returns its stored value.
            if (bundle.containsKey("blockSettings")) {
                __blockSettings = bundle.getBoolean("blockSettings")
            } else {
                __blockSettings = false
            }

            val __settings: RouteConfiguration?
            if (bundle.containsKey("settings")) {
                // The type check runs only when the key exists, so a missing key produces the
                // "Required argument" exception below instead of this one.
                if (!Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java) && !Serializable::class.java.isAssignableFrom(
                        RouteConfiguration::class.java
                    )
                ) {
                    throw UnsupportedOperationException(RouteConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast to the nullable type lets a stored null through so it can be rejected
                // explicitly; a value of an unrelated class throws ClassCastException here.
                __settings = bundle.get("settings") as RouteConfiguration?
                if (__settings == null) {
                    throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
            }

            val __session: Session?
            if (bundle.containsKey("session")) {
                if (!Parcelable::class.java.isAssignableFrom(Session::class.java) && !Serializable::class.java.isAssignableFrom(
                        Session::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same rules as for settings: the key must be present, the type supported and the
                // value non-null, or an exception names the argument.
                __session = bundle.get("session") as Session?
                if (__session == null) {
                    throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
            }

            // Example: a Bundle holding only settings and session gives args with blockSettings =
            // false.
            return TruckSettingsFragmentArgs(
                settings = __settings,
                session = __session,
                blockSettings = __blockSettings
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TruckSettingsFragmentArgs {
            // Unlike fromBundle, a present key holding null is rejected here, whereas getBoolean
            // in fromBundle would return false for such a value.
            val __blockSettings: Boolean?
            if (savedStateHandle.contains("blockSettings")) {
                __blockSettings = savedStateHandle.get<Boolean>("blockSettings")
                if (__blockSettings == null) {
                    throw IllegalArgumentException("Argument \"blockSettings\" of type boolean does not support null values")
                }
            } else {
                __blockSettings = false
            }

            val __settings: RouteConfiguration?
            if (savedStateHandle.contains("settings")) {
                if (!Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java) && !Serializable::class.java.isAssignableFrom(
                        RouteConfiguration::class.java
                    )
                ) {
                    throw UnsupportedOperationException(RouteConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __settings = savedStateHandle.get<RouteConfiguration>("settings")
                if (__settings == null) {
                    throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
            }

            val __session: Session?
            if (savedStateHandle.contains("session")) {
                if (!Parcelable::class.java.isAssignableFrom(Session::class.java) && !Serializable::class.java.isAssignableFrom(
                        Session::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A SavedStateHandle can hold an explicit null under a present key, which is why
                // contains and the null check are separate steps.
                __session = savedStateHandle.get<Session>("session")
                if (__session == null) {
                    throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
            }

            // Example: a handle with settings and session but no blockSettings returns the same
            // args as fromBundle, with blockSettings = false.
            return TruckSettingsFragmentArgs(
                settings = __settings,
                session = __session,
                blockSettings = __blockSettings
            )
        }
    }
}
