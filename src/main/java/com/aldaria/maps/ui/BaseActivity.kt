/*
 * Catches VIEW intents at first creation or via onNewIntent, tags each with the referrer's host
 * and posts it as an Event on hasData for observers. An unhandled intent survives recreation
 * through the saved state. The activity also wraps its base context for the chosen language and
 * reports leave hints through leaveHintObserver.
 */
package com.aldaria.maps.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.aldaria.maps.data.Event
import com.aldaria.maps.databinding.ActivityHomeBinding
import com.aldaria.maps.utils.LocaleUtils

class BaseActivity: AppCompatActivity() {

    private var _binding: ActivityHomeBinding? = null
    /**
     * Valid only between onCreate and onDestroy; outside that window the !! throws a
     * NullPointerException.
     */
    val binding: ActivityHomeBinding
        get() = _binding!!

    val leaveHintObserver: MutableLiveData<Boolean> = MutableLiveData(false)

    private val hasData: MutableLiveData<Event<Intent>?> = MutableLiveData(null)
    /**
     * Hands out the mutable LiveData itself, so callers can post to it as well as observe it; null
     * means no intent is pending.
     */
    fun hasDataObserver(): MutableLiveData<Event<Intent>?> = hasData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityHomeBinding.inflate(layoutInflater)
        // A recreated activity keeps its launch intent: it is taken on the first creation only, and
        // if still unconsumed comes back from the saved state below.
        if (savedInstanceState == null) searchForInstructions(intent)

        // API 33 adds the class-typed getParcelable, and older releases need the deprecated
        // untyped one; either way a restored intent is posted again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState
                ?.getParcelable(KEY_ORIGINAL_INTENT, Intent::class.java)
                ?.let { hasData.postValue(Event(it)) }
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState
                ?.getParcelable<Intent?>(KEY_ORIGINAL_INTENT)
                ?.let { hasData.postValue(Event(it)) }
        }

        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only an intent nobody consumed yet is saved; peeking leaves it pending for the map.
        hasData.value?.takeUnless { it.hasBeenHandled }?.peekContent()?.let {
            outState.putParcelable(KEY_ORIGINAL_INTENT, it)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        searchForInstructions(intent)
    }

    private fun searchForInstructions(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) {
            // Host of the referrer URI, such as the package part of an android-app referrer; it is
            // empty when the activity reports no referrer.
            val referrer: String = referrer?.host ?: ""
            intent.putExtra(Intent.EXTRA_REFERRER_NAME, referrer)
            hasData.postValue(Event(intent))
        }
    }

    // Applies the user-selected language to the base context
    override fun attachBaseContext(baseContext: Context?) {
        baseContext?.let {
            super.attachBaseContext(LocaleUtils.getLanguageAwareContext(baseContext))
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        leaveHintObserver.postValue(true)
    }

    fun clearData() {
        // Direct assignment, so it must run on the main thread; once it is cleared,
        // onSaveInstanceState saves nothing.
        hasData.value = null
    }
}
