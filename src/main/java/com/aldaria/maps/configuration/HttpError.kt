package com.aldaria.maps.configuration

/**
 * HTTP part of a [ResponseError]; nothing builds or reads one yet.
 */
class HttpError
