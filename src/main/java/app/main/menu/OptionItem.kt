/*
 * Binds one menu option row. The title comes from the command's name, and tapping the row runs the
 * command and then closes the dialog. Both command and dialog must be assigned before bind is
 * called.
 */
package app.main.menu

import android.app.Dialog
import android.view.View
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.util.NamedRunnable
import com.linecorp.linelite.R
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_options, viewHolderClass = OptionViewHolder::class)
class OptionItem : ItemBinder<OptionViewHolder> {
    lateinit var command: NamedRunnable
    lateinit var dialog: Dialog

    override fun bind(vh: OptionViewHolder) {
        vh.tvTitle.text = command.name
        vh.itemView.setOnClickListener(OptionClickListener(this))
        LiteThemeColor.FG1.apply<View?>(vh.ivIcon, vh.tvTitle)
    }
}
