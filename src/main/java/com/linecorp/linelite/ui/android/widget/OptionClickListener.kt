/*
 * Click handler for an options row: it runs the row's command first, then dismisses the row's
 * dialog.
 */
package com.linecorp.linelite.ui.android.widget

import android.view.View

internal class OptionClickListener(private val item: OptionsListItem) : View.OnClickListener {

  override fun onClick(v: View?) {
    item.command.run()
    item.dialog.dismiss()
  }
}
