/*
 * Groups bottom-sheet callbacks: voice receives a Boolean, the other five take nothing; Parcelize
 * generates the Parcelable code.
 */
package com.aldaria.maps.data.props

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomSheetActionProps(
    val voice: (voice: Boolean) -> Unit,
    val stop: () -> Unit,
    val search: () -> Unit,
    val alternative: () -> Unit,
    val settings: () -> Unit,
    val start: () -> Unit
): Parcelable
