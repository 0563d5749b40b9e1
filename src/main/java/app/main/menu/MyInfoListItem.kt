/*
 * Builds the my-info row for the list-item framework. initViews fills the annotated views with the
 * account's profile picture, display name, line ID and a fixed home label, then applies the theme
 * colours. Three taps are handled: the whole row opens the profile settings screen, the QR button
 * asks for camera access before opening the scanner, and the home label opens the account's
 * timeline home.
 */
package app.main.menu

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.core.AppRuntime
import app.timeline.TimelineService
import app.ui.dialog.ListItemBase
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.qrcode.QrCodeScanFragment
import com.linecorp.linelite.ui.android.setting.SettingMyProfileActivity
import com.linecorp.linelite.ui.android.widget.MyLineIdTextView
import com.linecorp.linelite.ui.android.widget.MyProfileTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView
import constant.LiteThemeColor

class MyInfoListItem : ListItemBase(), View.OnClickListener {
    @FieldViewId(R.id.myinfo_iv_profile)
    lateinit var myProfile: RoundThumbnailImageView

    @FieldViewId(R.id.myinfo_btn_qrcode)
    lateinit var ivQrCode: ImageButton

    @FieldViewId(R.id.myinfo_tv_name)
    lateinit var tvName: MyProfileTextView

    @FieldViewId(R.id.myinfo_tv_home)
    lateinit var tvMyHome: TextView

    @FieldViewId(R.id.myinfo_tv_lineid)
    lateinit var tvLineId: MyLineIdTextView
    override fun getLayoutId(): Int { return R.layout.list_item_main_user_info }
    /**
     * The lateinit view fields must already be assigned when this runs, because reading one that
     * is still unassigned throws UninitializedPropertyAccessException.
     */
    override fun initViews(convertView: View) {
        myProfile.setMetadata(AppRuntime.lineAccountInfo.mid)
        tvName.setType(MyProfileTextView.Type.DISPLAY_NAME)
        tvMyHome.text = "My Home"
        tvLineId.setLineId(null)
        convertView.setOnClickListener(this)
        LiteThemeColor.BG2.applyBg(convertView)
        LiteThemeColor.FG1.apply<View?>(tvName, ivQrCode)
        LiteThemeColor.FG2.apply<View?>(tvLineId, tvMyHome)
    }

    @MethodViewIds(value = [R.id.myinfo_btn_qrcode])
    fun onClickQrcode(v: View) {
        // The scanner is not started directly; it is started from the callback given to
        // requestCamera.
        LitePermissionTool.requestCamera(v.context) { SingleFragmentActivity.start(v.context, QrCodeScanFragment()) }
    }

    @MethodViewIds(value = [R.id.myinfo_tv_home])
    fun onClickHome(v: View) {
        // Throws NullPointerException when the account has no mid.
        val mid = AppRuntime.lineAccountInfo.mid!!
        TimelineService.showHome(v.context, mid, null)
    }

    override fun onClick(v: View?) {
        // A null view has no context to start the activity from.
        if (v == null) {
            return
        }
        val context = v.context
        val `in` = SettingMyProfileActivity.createIntent(context)
        context.startActivity(`in`)
    }
}
