package com.aldaria.maps.extensions

/**
 * Use these kind of mapper to convert remote data objects to domain entities
 *
 */
abstract class DataRemoteMapper<R : Any, D : Any> {
    abstract fun toDomain(data: R): D

    /**
     * Maps in iteration order; an empty input gives an empty list.
     */
    fun mapList(data: Iterable<R>): List<D> {
        return data.map { toDomain(it) }
    }

}
