package app.chathistory

import android.view.View
import app.annotations.FieldViewId
import app.melderel.UnicornSource
import app.melderel.UnicornMelderel
import app.ui.dialog.ListItemBase
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.MelderelImageView

class ChatHistoryStickerHolder(val melderel: UnicornSource) : ListItemBase() {
    @FieldViewId(R.id.iv_single_melderel)
    lateinit var ivMelderel: MelderelImageView

    /**
     * Runs at construction, so the suffix flag is already set before initViews passes the source
     * to the view. Sources other than UnicornMelderel are left unchanged.
     */
    init {
        (melderel as? UnicornMelderel)?.useKeySuffix = true
    }

    override fun getLayoutId(): Int {
        return R.layout.chathistory_melderel_imageview
    }

    override fun initViews(convertView: View?) {
        ivMelderel.setMelderel(melderel)
    }
}
