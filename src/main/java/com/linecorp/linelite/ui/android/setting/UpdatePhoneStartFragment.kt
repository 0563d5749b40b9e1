/*
 * The first screen of the phone-change flow. It shows guide and description texts, the currently
 * authorized phone number and a Start button. Start opens UpdatePhoneInputFragment and uses no
 * view model. The number is read in onResume, not in onCreateView.
 */
package com.linecorp.linelite.ui.android.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.res.Localization
import app.agreement.account.AuthStore
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import constant.LiteThemeButton
import constant.LiteThemeColor

class UpdatePhoneStartFragment : BaseFragment(){

    @FieldViewId(R.id.setting_update_phone_start_tv_guide) lateinit var tvGuide: TextView
    @FieldViewId(R.id.setting_update_phone_start_tv_current_number) lateinit var tvCurrentPhoneNumber: TextView
    @FieldViewId(R.id.setting_update_phone_start_tv_desc) lateinit var tvDesc: TextView
    @FieldViewId(R.id.setting_update_phone_btn_start) lateinit var btnStart: Button

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater!!.inflate(R.layout.fragment_setting_update_phone_start, parent, false)
        injectViewIds(this, v)
        injectClickListeners(this, v)
        injectViewIdArrays(this, v)

        activity.setTitle(Localization.getMessage( 445))

        tvGuide.setText(Localization.getMessage(444))
        tvDesc.setText(Localization.getMessage(443))
        btnStart.setText(Localization.getMessage(442))

        LiteThemeColor.FG1.apply(tvGuide, btnStart)
        LiteThemeColor.FG2.apply(tvDesc)
        LiteThemeButton.COMMON.apply(btnStart)

        return v
    }

    /**
     * Runs each time the screen becomes visible again, so returning from later steps shows
     * whatever number AuthStore now holds.
     */
    override fun onResume() {
        super.onResume()
        tvCurrentPhoneNumber.setText(AuthStore.instance.getAuthorizedPhoneNumber(""))
    }


    /**
     * Always false, so this screen adds no back confirmation.
     */
    override fun canPop(): Boolean = false

    override fun onResult(task: Any?) {}

    @MethodViewIds(R.id.setting_update_phone_btn_start)
    fun onClickStart() {
        showFragment(UpdatePhoneInputFragment())
    }
}
