/*
 * Shows alternative routes as a horizontal scrolling list and passes taps back to the caller. The
 * layout is inflated once into this ConstraintLayout when the view is constructed. Each call to
 * setViewData then sets up a new adapter and layout manager and hands over the routes.
 */
package com.aldaria.maps.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldaria.maps.adapter.AlternativeRoutesAdapter
import com.aldaria.maps.data.props.AlternativeRoutesViewProps
import com.aldaria.maps.databinding.AlternativeRoutesViewBinding

class AlternativeRoutesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AlternativeRoutesViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setViewData(props: AlternativeRoutesViewProps) {
        // Each call replaces any earlier adapter, so state held by the previous one is dropped. A
        // tapped item is passed unchanged to props.onAlternativeTap.
        val adapter = AlternativeRoutesAdapter(
            isShowDistanceInMiles = props.isShowDistanceInMiles,
            onClick = { props.onAlternativeTap(it) }
        )

        binding.alternativeRecycler.apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(
                this.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

        adapter.submitList(props.routes)
    }
}
