/*
 * Process-wide holder of one MapOptionsState LiveData. mapState() hands it out as mutable, so any
 * caller can post to it or observe it.
 */
package com.aldaria.maps.controller

import androidx.lifecycle.MutableLiveData

import com.aldaria.maps.utils.MapOptionsState

object MapOptionsPostValueController {
    private val mapState = MutableLiveData<MapOptionsState>()

    fun mapState() = mapState
}
