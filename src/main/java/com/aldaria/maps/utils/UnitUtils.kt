package com.aldaria.maps.utils

/**
 * Conversão de pés para centímetros
 */
fun Double.feetToCentimeters() =  this * 30.48

/**
 * Conversão de pés para metros
 */
fun Float.feetToMeters() = this / 3.281

/**
 * Conversão de quilogramas para libras
 */
fun Double.kgToPounds() = this / 0.45359237

/**
 * Conversão de metros para centímetros
 */
fun Double.metersToCentimeters() = this * 100

/**
 * Conversão de metros para pés
 */
fun Float.metersToFeet() = this * 3.281


/**
 * Conversão de metros para milhas
 */
fun Float.metersToMiles() = this / 1609.344


/**
 * Conversão de metros para milhas
 */
fun Int.metersToMiles() = this / 1609.344

/**
 * Conversão de libras para quilos
 */
fun Double.poundsToKg() = this * 0.45359237

/**
 * Conversão de libras para quilos
 */
fun Float.poundsToKg() = this * 0.45359237

/**
 * Conversão de centímetros para metros
 */
fun Double.centimetersToMeters() = this / 100

/**
 * Conversão de centímetros para pés
 */
fun Double.centimetersToFeet() = this / 30.48

/**
 * Formata o número para ter apenas duas casas decimais de acordo com a localidade setada
 */

fun Double.getFormattedNumber(): String =
    String.format(LocaleUtils.getLocale(), "%.2f", this)
