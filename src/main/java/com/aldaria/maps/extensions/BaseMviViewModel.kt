package com.aldaria.maps.extensions

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * MVI base of the screens' view models: intents come in through [intent], the screen state is a
 * [StateFlow] that starts at [initialState], and one-shot effects are buffered until a collector
 * of [viewEffect] takes them.
 */
abstract class BaseMviViewModel<I : BaseMviViewModel.BaseViewIntent, S : BaseMviViewModel.BaseViewState, E : BaseMviViewModel.BaseViewEffect> :
    ViewModel() {

    interface BaseViewIntent
    interface BaseViewState
    interface BaseViewEffect

    /**
     * Lazy, so initialState() is not called from the base constructor, before the subclass has set
     * its fields.
     */
    private val _state: MutableStateFlow<S> by lazy { MutableStateFlow(initialState()) }
    val state: StateFlow<S>
        get() = _state

    val currentState: S
        get() = _state.value

    /**
     * Unlimited capacity means trySend never fails for lack of room. Effects sent with no
     * collector wait in the channel instead of being dropped.
     */
    private val _viewEffect: Channel<E> = Channel(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to one collector only.
     */
    val viewEffect: Flow<E> = _viewEffect.receiveAsFlow()

    abstract fun initialState(): S

    abstract fun intent(intent: I)

    protected fun setState(reducer: S.() -> S) {
        // update may run the reducer again if another update lands in between, so the reducer
        // should have no side effects.
        _state.update { it.reducer() }
    }

    protected fun setEffect(builder: () -> E) {
        _viewEffect.trySend(builder())
    }
}
