/*
 * Shows a mutable ArrayList of DefaultItemSelectedModel entries through a plain
 * RecyclerView.Adapter, so nothing is diffed and callers that change items must notify the adapter
 * themselves. A tap on a row reports its position and the item's isChecked value to onClick. The
 * row at adapter position 2 first opens a dialog whose buttons set that row's switch.
 */
package com.aldaria.maps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.aldaria.maps.R
import com.aldaria.maps.databinding.LayoutNavigationOptionsItemBinding
import com.aldaria.maps.models.DefaultItemSelectedModel

class MapOptionsAdapter(val context: Context, val onClick: ((Int, Boolean) -> Unit)? = null) :
    RecyclerView.Adapter<MapOptionsAdapter.ViewHolder>() {

    /**
     * Read by getItemCount, onBindViewHolder and the click listener; reassigning it does not
     * refresh the list on its own.
     */
    var items: ArrayList<DefaultItemSelectedModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_navigation_options_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.defaultItemSelectedModel = items[position]
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding: LayoutNavigationOptionsItemBinding = LayoutNavigationOptionsItemBinding.bind(view)

        init {
            // The dialog does not block, so onClick fires with isChecked as it stands before
            // either dialog button is pressed.
            view.setOnClickListener {
                if (absoluteAdapterPosition == 2) {
                    showAlertDialog()
                }
                onClick?.invoke(
                    bindingAdapterPosition,
                    items[bindingAdapterPosition].isChecked
                )
            }
        }

        /**
         * The positive button turns the switch on and the negative button turns it off. Because
         * setCancelable(false) is set, the dialog closes only through one of these buttons.
         */
        private fun showAlertDialog() {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.alert_dialog)
                .setMessage(R.string.message_dialog)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_dialog_positive_button) { _, _ ->
                    binding.switchItem.isChecked = true
                }
                .setNegativeButton(R.string.alert_dialog_negative_button) { _, _ ->
                    binding.switchItem.isChecked = false
                }.show()
        }
    }
}
