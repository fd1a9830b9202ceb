/*
 * Holds a resource id with the arguments used to format it.
 */
package com.aldaria.maps.data.text

data class TextComponent(
    val resource: Int,
    val formatArgs: List<Any>
)
