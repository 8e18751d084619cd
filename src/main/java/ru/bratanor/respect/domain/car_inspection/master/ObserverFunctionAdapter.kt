/*
 * Adapts a one-argument Kotlin function to a LiveData Observer and forwards each value to it.
 */
package ru.bratanor.respect.domain.car_inspection.master

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData Observer; equality follows the wrapped function.
internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(t: Any?) { function(t) }
  /**
   * The other object must be both an Observer and a FunctionAdapter. A bare function or any other
   * type is never equal.
   */
  override fun equals(other: Any?): Boolean { if (other is Observer<*> && other is FunctionAdapter) { return this.functionDelegate == other.functionDelegate };  return false }
  override fun getFunctionDelegate(): Function<*> = function
  /**
   * The hash comes from the same delegate as equals, so equal adapters hash alike.
   */
  override fun hashCode(): Int { return functionDelegate.hashCode() }
}
