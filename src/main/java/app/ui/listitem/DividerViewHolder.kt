/*
 * Holder with no fields; MeetingDividerItem colours its itemView background directly.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
