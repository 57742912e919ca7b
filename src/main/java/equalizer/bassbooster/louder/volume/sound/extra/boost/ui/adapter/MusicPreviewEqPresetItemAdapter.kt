/*
 * Lists presets by name in a RecyclerView and tracks one selected row. submitList replaces all
 * items and redraws every row, leaving selectedIndex as it is. select redraws just the old and new
 * rows so that onBindViewHolder can set isSelected on them. A tap reports the row's position to
 * itemClickListener.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.database.bean.EqParameterPresetList

/**
 * Shows each preset's name; the selected one is marked through the item's selected state.
 */
class MusicPreviewEqPresetItemAdapter : RecyclerView.Adapter<MusicPreviewEqPresetItemAdapter.ViewHolder>() {
    class ViewHolder(val tvName: TextView) : RecyclerView.ViewHolder(tvName)

    private var items: List<EqParameterPresetList> = emptyList()
    var selectedIndex = RecyclerView.NO_POSITION
        private set
    var itemClickListener: ((Int) -> Unit)? = null

    fun submitList(list: List<EqParameterPresetList>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * With no earlier selection, only the new row is redrawn; choosing the same row again redraws
     * it twice.
     */
    fun select(index: Int) {
        val old = selectedIndex
        selectedIndex = index
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        notifyItemChanged(index)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_music_preview_eq_preset, parent, false) as TextView
        val holder = ViewHolder(view)
        // bindingAdapterPosition is NO_POSITION (-1) while the row is being removed, so the
        // listener may receive -1.
        view.setOnClickListener { itemClickListener?.invoke(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = items[position].name
        holder.tvName.isSelected = position == selectedIndex
    }
}
