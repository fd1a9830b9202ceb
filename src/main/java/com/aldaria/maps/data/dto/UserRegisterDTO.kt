/*
 * Carries a user id and external flag; omitted arguments default to -1 and false.
 */
package com.aldaria.maps.data.dto

data class UserRegisterDTO(
    val id: Int? = -1,
    val externalUser: Boolean? = false
)
