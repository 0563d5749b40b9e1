/*
 * Binds the profile row of the settings screen. bindView points the round thumbnail at the current
 * auth info and sets the name and LINE ID text views to their types. The LINE ID text goes through
 * LineIdTextFormatter, which also recolors the text.
 */
package com.linecorp.linelite.ui.android.widget

import app.chat.api.getStringResource
import android.view.View
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.App
import com.linecorp.linelite.app.main.account.AccountHelper
import com.linecorp.linelite.ui.android.binding.FieldId
import com.linecorp.linelite.ui.android.common.BaseListItem

class MyProfileSettingView : BaseListItem() {
    @FieldId(id = R.id.myinfo_label_lineid)
    lateinit var labelLineId: TextView

    @FieldId(id = R.id.myinfo_iv_profile)
    lateinit var myProfile: RoundThumbnailImageView

    @FieldId(id = R.id.myinfo_tv_lineid)
    lateinit var tvLineId: MyProfileTextView

    @FieldId(id = R.id.myinfo_tv_name)
    lateinit var tvName: MyProfileTextView
    override fun bindView(convertView: View?) {
        App.getInstance().getAccountManager()
        myProfile.setUserId(AccountHelper.getAuthInfo())
        tvName.setType(MyProfileTextView.Type.DISPLAY_NAME)
        labelLineId.setText(getStringResource(198) + " ")
        tvLineId.setType(MyProfileTextView.Type.LINE_ID, LineIdTextFormatter(this))
    }

    override fun getLayoutResId(): Int {
        // The view ids in the @FieldId annotations above are looked up in this layout.
        return R.layout.layout_setting_myinfo
    }
}
