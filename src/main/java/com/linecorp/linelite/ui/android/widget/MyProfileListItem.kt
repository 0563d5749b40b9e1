/*
 * Self-binding list item for the signed-in user's profile header. It is built from layoutId and
 * bindView, and its @ViewId fields name the views in that layout. bindView sets the profile image,
 * display name, home label and theme colours and clears the ID text. A click on the row opens the
 * profile settings screen. The annotated handlers open the QR scanner after a camera permission
 * request, or open the user's home through TimelineService.
 */
package com.linecorp.linelite.ui.android.widget

import android.view.View
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.App
import com.linecorp.linelite.app.main.account.AuthTokenProvider
import com.linecorp.linelite.app.main.channel.TimelineService
import com.linecorp.linelite.ui.android.annotation.MethodIds
import com.linecorp.linelite.ui.android.annotation.ViewId
import com.linecorp.linelite.ui.android.common.BindableItem
import com.linecorp.linelite.ui.android.common.PermissionManager
import com.linecorp.linelite.ui.android.setting.SettingMyProfileActivity
import com.linecorp.linelite.ui.android.strings.UiStrings

import constant.LiteThemeColor

class MyProfileListItem : BindableItem(), View.OnClickListener {
    @ViewId(id = R.id.myinfo_iv_profile)
    lateinit var myProfile: RoundThumbnailImageView

    @ViewId(id = R.id.myinfo_tv_name)
    lateinit var tvName: MyProfileTextView

    @ViewId(id = R.id.myinfo_tv_home)
    lateinit var tvMyHome: TextView

    @ViewId(id = R.id.myinfo_tv_lineid)
    lateinit var tvLineId: MyLineIdTextView

    override fun layoutId(): Int {
        return R.layout.list_item_main_user_info
    }

    /**
     * Uses the auth info token as the profile id for the thumbnail.
     */
    override fun bindView(convertView: View) {
        App.getInstance()
        myProfile.setProfileId(AuthTokenProvider.getAuthInfoToken())
        tvName.bind(MyProfileTextView.Type.DISPLAY_NAME)
        tvMyHome.setText(UiStrings.myHomeLabel)
        tvLineId.clearLineId()

        // The item is the click listener of the whole row; the QR and home buttons have their own
        // handlers below.
        convertView.setOnClickListener(this)
        LiteThemeColor.BG2.applyBg(convertView)
        LiteThemeColor.FG1.apply(tvName)
        LiteThemeColor.FG2.apply(tvLineId, tvMyHome)
    }

    /**
     * A null view is ignored, since its context is needed to start the activity.
     */
    override fun onClick(v: View?) {
        v?.run {
            context.startActivity(SettingMyProfileActivity.newIntent(context))
        }
    }

    /**
     * Runs UserInfoQrRunnable only through the camera permission request.
     */
    @MethodIds(ids = [R.id.myinfo_ib_qrcode])
    fun onClickQrcode(v: View) {
        PermissionManager.requestCamera(v.context, UserInfoQrRunnable(v))
    }

    @MethodIds(ids = [R.id.myinfo_ib_home])
    fun onClickHome(v: View) {
        App.getInstance()
        // Requires a non-null auth info token; the !! throws NullPointerException otherwise.
        TimelineService.openHome(v.context, AuthTokenProvider.getAuthInfoToken()!!)
    }
}
