/*
 * Holds the About screen's one required argument, a Session, and moves it in and out of a Bundle
 * or a SavedStateHandle under the key "session"; the navArgs delegate in AboutFragment builds it
 * through fromBundle. Writing picks Parcelable or Serializable storage from Session's class and
 * throws UnsupportedOperationException if it is neither. Reading throws IllegalArgumentException
 * when the key is missing or holds null, so an instance never has a null session.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldaria.maps.models.Session
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AboutFragmentArgs(
    val session: Session,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the Session class, not the instance, so every call takes the same branch;
        // Parcelable is tried first, so a class implementing both is stored as Parcelable.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle with the same key and the same branch order, so a handle and a bundle
        // built from one instance hold the session under one key.
        val result = SavedStateHandle()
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
        fun fromBundle(bundle: Bundle): AboutFragmentArgs {
            // Set before reading so that unparceling can load app classes like Session.
            bundle.classLoader = AboutFragmentArgs::class.java.classLoader
            val __session : Session?
            if (bundle.containsKey("session")) {
                if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
                        Serializable::class.java.isAssignableFrom(Session::class.java)) {
                    // The untyped value is cast; an entry of another type ends in a
                    // ClassCastException here.
                    __session = bundle.get("session") as Session?
                    if (__session == null) {
                        throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Session::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
            }
            return AboutFragmentArgs(__session)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AboutFragmentArgs {
            val __session : Session?
            if (savedStateHandle.contains("session")) {
                if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
                        Serializable::class.java.isAssignableFrom(Session::class.java)) {
                    __session = savedStateHandle.get<Session?>("session")
                    if (__session == null) {
                        throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Session::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
            }
            return AboutFragmentArgs(__session)
        }
    }
}
