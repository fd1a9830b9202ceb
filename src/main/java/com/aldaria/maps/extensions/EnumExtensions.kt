/*
 * Looks up enum constants by their exact name and gives null or a default instead of throwing.
 */
package com.aldaria.maps.extensions

inline fun <reified T : Enum<T>> valueOf(type: String): T? {
    return runCatching { enumValueOf<T>(type) }.getOrNull()
}

inline fun <reified T : Enum<T>> valueOf(type: String?, default: T): T {
    return runCatching { enumValueOf<T>(type ?: "") }.getOrNull() ?: default
}
