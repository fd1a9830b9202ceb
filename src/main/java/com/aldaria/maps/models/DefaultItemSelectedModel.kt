/*
 * A selectable list entry made of its label, its checked state and an optional value of any type.
 */
package com.aldaria.maps.models

data class DefaultItemSelectedModel(
        var item: String,
        var isChecked: Boolean,
        var response: Any? = null
)
