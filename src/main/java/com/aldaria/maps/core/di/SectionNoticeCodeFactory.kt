/*
 * Creates a new SectionNoticeCodeClass with no arguments and ignores the scope and any injection
 * parameters.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.ui.viewmodel.state.SectionNoticeCodeClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SectionNoticeCodeFactory: (Scope, ParametersHolder) -> SectionNoticeCodeClass = { _, _ ->
    SectionNoticeCodeClass()
}
