/*
 * A profile-popup button that inflates its icon-and-label layout into itself, binds both child
 * views and applies the theme color and profile button style. Callers then pick what it shows by
 * passing one of the fixed button kinds to setButtonType.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.res.Localization
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.BindView
import com.linecorp.linelite.ui.android.common.ViewInjector

import constant.LiteThemeButton
import constant.LiteThemeColor

class ButtonProfilePopup(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @field:BindView(R.id.iv_icon)
    lateinit var ivIcon: ImageView

    @field:BindView(R.id.tv_text)
    lateinit var tvText: TextView

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_btn_profile_popup, this, true)
        // Must run after inflate, because the annotated fields can only be bound once the child
        // views exist.
        ViewInjector.bindViews(this, this)
        // Runs after binding, since the lateinit views would throw if they were still unset.
        LiteThemeColor.FG1.apply(ivIcon, tvText)
        LiteThemeButton.PROFILE_BUTTON.apply(this)
    }

    fun setButtonType(btnType: ButtonType) {
        ivIcon.setImageResource(btnType.resId)
        tvText.text = btnType.text
    }

    /** The buttons of the profile popup: an icon and a label from the message table. */
    enum class ButtonType(val resId: Int, private val xltKey: Int) {
        /**
         * The second argument is a message key passed to Localization.getMessage; icons may repeat
         * across kinds.
         */
        ADD(R.drawable.notab_top_ic_addfriends, 686),
        BLOCK(R.drawable.more_ic_profile, 687),
        UNBLOCK(R.drawable.more_ic_profile, 637),
        CHAT(R.drawable.more_ic_chat, 688),
        DECLINE(R.drawable.action_ic_group_invite_decline, 351),
        JOIN(R.drawable.bottom_ic_add, 233),
        VOICE_CALL(R.drawable.more_ic_call, 81),
        VIDEO_CALL(R.drawable.call_ic_videocam, 677),
        PROFILE_SETTING(R.drawable.more_ic_profile, 338);

        /**
         * The label is looked up again on every read and never cached.
         */
        val text: String
            get() = Localization.getMessage(xltKey)
    }
}
