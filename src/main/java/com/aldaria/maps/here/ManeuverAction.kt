/*
 * Maps each routing manoeuvre from the HERE SDK to a drawable resource ID for a turn icon. The
 * object shares its name with the SDK enum, so the parameter uses the enum's fully qualified type,
 * while the star import brings its entries in unqualified for the branches. Most actions have a
 * dedicated icon. Both roundabout pass actions and roundabout exits 8 to 12 on either side share
 * the generic ic_end drawable.
 */
package com.aldaria.maps.here

import com.aldaria.maps.R
import com.here.sdk.routing.ManeuverAction.*

object ManeuverAction {

    // Returns a resource ID from R.drawable, not a Drawable. The caller still has to load it from
    // resources.
    fun getIconByManeuverAction(action: com.here.sdk.routing.ManeuverAction): Int {
        // The when has no else branch, so it must list every enum entry. If the SDK adds an entry,
        // this will no longer compile until a branch is added.
        return when (action) {
            DEPART -> R.drawable.depart
            ARRIVE -> R.drawable.arrive
            LEFT_U_TURN -> R.drawable.left_u_turn
            SHARP_LEFT_TURN -> R.drawable.sharp_left_turn
            LEFT_TURN -> R.drawable.left_turn
            SLIGHT_LEFT_TURN -> R.drawable.slight_left_turn
            CONTINUE_ON -> R.drawable.go_straight
            SLIGHT_RIGHT_TURN -> R.drawable.slight_right_turn
            RIGHT_TURN -> R.drawable.right_turn
            SHARP_RIGHT_TURN -> R.drawable.sharp_right_turn
            RIGHT_U_TURN -> R.drawable.right_u_turn
            LEFT_EXIT -> R.drawable.left_exit
            RIGHT_EXIT -> R.drawable.right_exit
            LEFT_RAMP -> R.drawable.left_ramp
            RIGHT_RAMP -> R.drawable.right_ramp
            LEFT_FORK -> R.drawable.left_fork
            MIDDLE_FORK -> R.drawable.middle_fork
            RIGHT_FORK -> R.drawable.right_fork
            ENTER_HIGHWAY_FROM_LEFT -> R.drawable.enter_highway_left
            ENTER_HIGHWAY_FROM_RIGHT -> R.drawable.enter_highway_right
            LEFT_ROUNDABOUT_ENTER -> R.drawable.left_roundabout_enter
            RIGHT_ROUNDABOUT_ENTER -> R.drawable.right_roundabout_enter
            // Passing a roundabout without exiting has no dedicated icon and falls back to ic_end.
            LEFT_ROUNDABOUT_PASS -> R.drawable.ic_end
            RIGHT_ROUNDABOUT_PASS -> R.drawable.ic_end
            LEFT_ROUNDABOUT_EXIT1 -> R.drawable.left_roundabout_exit1
            LEFT_ROUNDABOUT_EXIT2 -> R.drawable.left_roundabout_exit2
            LEFT_ROUNDABOUT_EXIT3 -> R.drawable.left_roundabout_exit3
            LEFT_ROUNDABOUT_EXIT4 -> R.drawable.left_roundabout_exit4
            LEFT_ROUNDABOUT_EXIT5 -> R.drawable.left_roundabout_exit5
            LEFT_ROUNDABOUT_EXIT6 -> R.drawable.left_roundabout_exit6
            LEFT_ROUNDABOUT_EXIT7 -> R.drawable.left_roundabout_exit7
            // Only exits 1 to 7 have numbered icons. For example, LEFT_ROUNDABOUT_EXIT7 gives
            // left_roundabout_exit7, but EXIT8 and higher give ic_end.
            LEFT_ROUNDABOUT_EXIT8 -> R.drawable.ic_end
            LEFT_ROUNDABOUT_EXIT9 -> R.drawable.ic_end
            LEFT_ROUNDABOUT_EXIT10 -> R.drawable.ic_end
            LEFT_ROUNDABOUT_EXIT11 -> R.drawable.ic_end
            LEFT_ROUNDABOUT_EXIT12 -> R.drawable.ic_end
            RIGHT_ROUNDABOUT_EXIT1 -> R.drawable.right_roundabout_exit1
            RIGHT_ROUNDABOUT_EXIT2 -> R.drawable.right_roundabout_exit2
            RIGHT_ROUNDABOUT_EXIT3 -> R.drawable.right_roundabout_exit3
            RIGHT_ROUNDABOUT_EXIT4 -> R.drawable.right_roundabout_exit4
            RIGHT_ROUNDABOUT_EXIT5 -> R.drawable.right_roundabout_exit5
            RIGHT_ROUNDABOUT_EXIT6 -> R.drawable.right_roundabout_exit6
            RIGHT_ROUNDABOUT_EXIT7 -> R.drawable.right_roundabout_exit7
            RIGHT_ROUNDABOUT_EXIT8 -> R.drawable.ic_end
            RIGHT_ROUNDABOUT_EXIT9 -> R.drawable.ic_end
            RIGHT_ROUNDABOUT_EXIT10 -> R.drawable.ic_end
            RIGHT_ROUNDABOUT_EXIT11 -> R.drawable.ic_end
            RIGHT_ROUNDABOUT_EXIT12 -> R.drawable.ic_end
        }
    }

}
