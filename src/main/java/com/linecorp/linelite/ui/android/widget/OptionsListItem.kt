/*
 * One row of an options dialog, pairing a NamedRunnable with the Dialog that shows it. bind writes
 * the command's name as the title and sets a click listener that runs the command and closes the
 * dialog.
 */
package com.linecorp.linelite.ui.android.widget

import android.app.Dialog

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.util.NamedRunnable
import com.linecorp.linelite.ui.android.listing.RecyclerItemBinder
import com.linecorp.linelite.ui.android.listing.RecyclerItemViewMarker

import constant.LiteThemeColor

@RecyclerItemViewMarker(layoutId = R.layout.list_item_options, viewHolderClass = OptionsViewHolder::class)
class OptionsListItem : RecyclerItemBinder<OptionsViewHolder> {

  companion object {
    /**
     * Use this factory, because bind reads both lateinit fields and would throw if either was left
     * unset.
     */
    fun create(dialog: Dialog, command: NamedRunnable): OptionsListItem {
      return OptionsListItem().apply {
        this.dialog = dialog
        this.command = command
      }
    }
  }

  lateinit var dialog: Dialog
  lateinit var command: NamedRunnable

  /**
   * The icon is coloured here although the view holder hides it.
   */
  override fun bind(vh: OptionsViewHolder) {
    with(vh) {
      tvTitle.setText(command.name)
      itemView.setOnClickListener(OptionClickListener(this@OptionsListItem))
      LiteThemeColor.FG1.apply(ivIcon, tvTitle)
    }
  }
}
