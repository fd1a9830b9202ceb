/*
 * Creates a TakeUniqueID from the Android context registered with Koin, and ignores injection
 * parameters.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.utils.TakeUniqueID
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TakeUniqueIdFactory: (Scope, ParametersHolder) -> TakeUniqueID = { scope, _ ->
    TakeUniqueID(scope.androidContext())
}
