package com.aldaria.maps.data

import java.util.Locale

/**
 * A voice locale offered on the voice screen. checked sits outside the constructor, so equality
 * is by locale only.
 */
data class VoiceSkin(val locale: Locale) {
    /**
     * Mutable and outside equals and hashCode, so toggling it keeps the item's identity in lists.
     */
    var checked: Boolean = false
}
