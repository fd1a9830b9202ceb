/*
 * Declares an empty public class with no fields or methods.
 */
package com.aldaria.maps;

public class DataBindingTriggerClass {}
