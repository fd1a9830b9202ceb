/*
 * Builds the navigation requests for leaving the settings screen, each pairing a fixed action id
 * with arguments packed into a Bundle. The private data classes hold the values, and the
 * companion's factory functions are the only way callers can create them, receiving only the
 * NavDirections interface. Each `arguments` read builds a new Bundle under the fixed keys
 * "settings", "session" and "blockSettings", so the receiving destinations must read those same
 * keys. The login action carries no arguments and uses the library's ActionOnlyNavDirections
 * instead of a class of its own.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldaria.maps.R
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.models.Session
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class SettingsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal settings, session and flag are equal and hash
   * alike. blockSettings defaults to false when the caller omits it.
   */
  private data class ActionSettingsFragmentToNavigationOptionsFragment(
    public val settings: RouteConfiguration,
    public val session: Session,
    public val blockSettings: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.action_settingsFragment_to_navigationOptionsFragment

    /**
     * The getter runs on every access and returns a new Bundle each time, so changing a returned
     * Bundle does not alter this object or later reads.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always stored, including false, so the receiver always finds a
        // "blockSettings" entry from this action.
        result.putBoolean("blockSettings", this.blockSettings)
        // The test is on the declared class RouteConfiguration, not on the runtime object, so one
        // branch is chosen for every instance. Parcelable wins if the type implements both
        // interfaces. If it implements neither, the exception is thrown when arguments is read,
        // not when the directions object is built.
        if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
          result.putParcelable("settings", this.settings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
          result.putSerializable("settings", this.settings as Serializable)
        } else {
          throw UnsupportedOperationException(RouteConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Session is checked in the same way and also only when the Bundle is built.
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
  }

  /**
   * Carries the same three values as the navigation options action; only actionId differs.
   */
  private data class ActionSettingsFragmentToTruckSettingsFragment(
    public val settings: RouteConfiguration,
    public val session: Session,
    public val blockSettings: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.action_settingsFragment_to_truckSettingsFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("blockSettings", this.blockSettings)
        if (Parcelable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
          result.putParcelable("settings", this.settings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RouteConfiguration::class.java)) {
          result.putSerializable("settings", this.settings as Serializable)
        } else {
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
  }

  /**
   * Takes session before settings. Because the Bundle is keyed by name, this order does not change
   * what the receiver reads.
   */
  private data class ActionSettingsFragmentToHazardMaterialFragment(
    public val session: Session,
    public val settings: RouteConfiguration,
    public val blockSettings: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.action_settingsFragment_to_hazardMaterialFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("blockSettings", this.blockSettings)
        // Session is written before settings here. Since both go under separate keys, swapping
        // this order would make no difference to the Bundle's contents.
        if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
          result.putParcelable("session", this.session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
          result.putSerializable("session", this.session as Serializable)
        } else {
          throw UnsupportedOperationException(Session::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
  }

  /**
   * Has no session field, so the resulting Bundle holds only "blockSettings" and "settings".
   */
  private data class ActionSettingsFragmentToLicensePlateRestriction(
    public val settings: RouteConfiguration,
    public val blockSettings: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.action_settingsFragment_to_licensePlateRestriction

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("blockSettings", this.blockSettings)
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
  }

  /**
   * Has neither session nor blockSettings, so its Bundle holds only the "settings" entry.
   */
  private data class ActionSettingsFragmentToVoiceSkinFragment(
    public val settings: RouteConfiguration
  ) : NavDirections {
    override public val actionId: Int = R.id.action_settingsFragment_to_voiceSkinFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  /**
   * Carries only the session; its Bundle holds a single "session" entry.
   */
  private data class ActionSettingsFragmentToAboutFragment(
    public val session: Session
  ) : NavDirections {
    override public val actionId: Int = R.id.action_settingsFragment_to_aboutFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  /**
   * Each factory returns the NavDirections interface, so callers never name the private classes
   * and default values for blockSettings apply here as well.
   */
  public companion object {
    public fun actionSettingsFragmentToNavigationOptionsFragment(
      settings: RouteConfiguration,
      session: Session,
      blockSettings: Boolean = false
    ): NavDirections = ActionSettingsFragmentToNavigationOptionsFragment(settings, session,
        blockSettings)

    public fun actionSettingsFragmentToTruckSettingsFragment(
      settings: RouteConfiguration,
      session: Session,
      blockSettings: Boolean = false
    ): NavDirections = ActionSettingsFragmentToTruckSettingsFragment(settings, session,
        blockSettings)

    /**
     * Its parameters run session, settings, unlike the two functions above, so positional callers
     * must pass them in this order or the call will not type-check.
     */
    public fun actionSettingsFragmentToHazardMaterialFragment(
      session: Session,
      settings: RouteConfiguration,
      blockSettings: Boolean = false
    ): NavDirections = ActionSettingsFragmentToHazardMaterialFragment(session, settings,
        blockSettings)

    /**
     * Defaults blockSettings to false, giving a Bundle of two entries when only settings is
     * passed.
     */
    public fun actionSettingsFragmentToLicensePlateRestriction(settings: RouteConfiguration,
        blockSettings: Boolean = false): NavDirections = ActionSettingsFragmentToLicensePlateRestriction(settings,
        blockSettings)

    /**
     * Only settings is accepted; no blocking flag can be passed to this destination.
     */
    public fun actionSettingsFragmentToVoiceSkinFragment(settings: RouteConfiguration): NavDirections =
        ActionSettingsFragmentToVoiceSkinFragment(settings)

    /**
     * Only the session is passed on to the about destination.
     */
    public fun actionSettingsFragmentToAboutFragment(session: Session): NavDirections =
        ActionSettingsFragmentToAboutFragment(session)

    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle, so this action passes no
     * settings, session or flag.
     */
    public fun actionSettingsFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_loginFragment)
  }
}
