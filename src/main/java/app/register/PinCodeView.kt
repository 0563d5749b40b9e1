/*
 * Inflates the secondary-login PIN layout into itself, then binds the annotated fields and click
 * handlers by view id, then sets the localized title, description and theme colors. Injection must
 * follow inflation and precede any use of the lateinit fields, which throw if read unset.
 * tvPinCode is not filled here.
 */
package app.register

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.linecorp.linelite.R

import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.res.Localization

internal class PinCodeView(context: Context) : FrameLayout(context) {

    @FieldViewId(R.id.tv_title)
    lateinit var tvTitle: TextView
    @FieldViewId(R.id.tv_desc)
    lateinit var tvDesc: TextView
    @FieldViewId(R.id.tv_pincode)
    lateinit var tvPinCode: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_secondary_login_pincode_view, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
        tvTitle.setText(Localization.getMessage(282))
        tvDesc.setText(Localization.getMessage(283))
        LiteThemeColor.FG1.apply(tvTitle)
        LiteThemeColor.FG2.apply(tvDesc)
    }
}
