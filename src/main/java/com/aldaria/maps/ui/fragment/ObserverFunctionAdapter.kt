/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each value to it.
 * Equality and hashing follow the wrapped function, not the wrapper instance.
 */
package com.aldaria.maps.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter (
  private val function: Function1<*, Unit>
): Observer<Any?>, FunctionAdapter {

  @Suppress("unchecked_cast")
  override fun onChanged(value: Any?) {
    (function as Function1<Any?, Unit>).invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    return (other is Observer<*> && other is FunctionAdapter) && functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  override fun getFunctionDelegate(): Function<*> = function

}
