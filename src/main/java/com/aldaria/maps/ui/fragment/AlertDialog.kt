/*
 * Shows a restriction-ways dialog whose layout is bound to this fragment, so its buttons invoke
 * acceptOption or deniedOption. Each reports a Boolean to the optional callback and then
 * dismisses.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.aldaria.maps.databinding.AlertDialogRestrictionWaysBinding

class AlertDialog(private val onAccept: ((Boolean) -> Unit)? = null) : DialogFragment() {

    private lateinit var binding: AlertDialogRestrictionWaysBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlertDialogRestrictionWaysBinding.inflate(inflater, container, false)

        // Exposing the fragment to the layout lets data binding call acceptOption and deniedOption
        // directly.
        binding.fragment = this
        binding.lifecycleOwner = this

        return binding.root
    }

    // Accepting reports false, denying reports true
    fun acceptOption() {
        // With no callback given, the dialog still dismisses.
        onAccept?.invoke(false)
        dismiss()
    }

    fun deniedOption() {
        onAccept?.invoke(true)
        dismiss()
    }
}
