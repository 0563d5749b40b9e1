package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.BindView
import com.linecorp.linelite.ui.android.common.ViewUtils

import constant.LiteThemeButton
import constant.LiteThemeColor

class ButtonProfilePopup(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @field:BindView(R.id.iv_icon)
    lateinit var ivIcon: ImageView

    @field:BindView(R.id.tv_text)
    lateinit var tvText: TextView

    init {
        // Inflates straight into this layout, with no extra wrapper view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_btn_profile_popup, this, true)
        // Binding must follow inflation so that the views exist. The theme calls below read these
        // lateinit fields and would throw if they ran earlier.
        ViewUtils.bind(this, this)
        LiteThemeColor.FG1.apply(ivIcon, tvText)
        LiteThemeButton.PROFILE_BUTTON.apply(this)
    }

    fun setButtonType(btnType: ButtonType) {
        ivIcon.setImageResource(btnType.resId)
        tvText.text = btnType.text
    }

}
