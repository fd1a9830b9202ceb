/*
 * Shows a bottom sheet that explains location use and reports the user's choice to onAccept: true
 * from the accept button, false from the deny button. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldaria.maps.databinding.FragmentLocationExplainedBinding

/**
 * If onAccept is null, both buttons do nothing.
 */
class LocationFragment(
    private val onAccept: ((Boolean) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private var _binding: FragmentLocationExplainedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationExplainedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun setupListeners() {
        binding.acceptButton.setOnClickListener {
            acceptLocation()
        }

        binding.denyButton.setOnClickListener {
            deniedLocation()
        }
    }

    fun acceptLocation(){
        onAccept?.invoke(true)
    }

    fun deniedLocation(){
        onAccept?.invoke(false)
    }
}
