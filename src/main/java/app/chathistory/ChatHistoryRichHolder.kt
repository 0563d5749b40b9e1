/*
 * Shows a rich chat-history message: it inflates the chathistory_rich layout, and initViews hands
 * the whole ChatHistory to the bound RichMessageLayout to render.
 */
package app.chathistory

import android.view.View
import app.annotations.FieldViewId
import app.chat.api.ChatHistory
import app.ui.dialog.ListItemBase
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.rich.RichMessageLayout

class ChatHistoryRichHolder(val dto: ChatHistory) : ListItemBase() {
    @FieldViewId(R.id.li_rich_root)
    lateinit var richRootLayout: RichMessageLayout

    override fun getLayoutId(): Int {
        return R.layout.chathistory_rich
    }

    override fun initViews(convertView: View?) {
        richRootLayout.setMetaData(dto)
    }
}
