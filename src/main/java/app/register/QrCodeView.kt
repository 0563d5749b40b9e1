/*
 * A frame layout that shows a QR code image with a localized title and description. The
 * constructor inflates its layout into itself, runs the injection helpers and sets the texts and
 * theme colors. It then shows or hides the description according to orientation.
 * onConfigurationChanged repeats that orientation check, so rotating the device updates it.
 */
package app.register

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.isLandscape
import app.res.Localization
import app.ui.bitmap.UiUtil.hideAll
import app.ui.bitmap.UiUtil.showAll
import com.linecorp.linelite.R
import constant.LiteThemeColor

class QrCodeView : FrameLayout {

    @FieldViewId(R.id.iv_qrcode)
    lateinit var ivQrcode: ImageView

    @FieldViewId(R.id.tv_title)
    lateinit var tvTitle: TextView

    @FieldViewId(R.id.tv_desc)
    lateinit var tvDesc: TextView

    constructor(context: Context) : super(context) {
        // Inflation has to come before the injection helpers, because the lateinit fields refer to
        // views inside the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_secondary_login_qrcode_view, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)

        tvTitle.text = Localization.getMessage(287)
        tvDesc.text = Localization.getMessage(288)

        LiteThemeColor.FG1.apply(tvTitle)
        LiteThemeColor.FG2.apply(tvDesc)

        // Sets the initial state, since onConfigurationChanged runs only on later configuration
        // changes.
        updateDescription()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Runs after super so the view has already handled the new configuration before visibility
        // is re-evaluated.
        updateDescription()
    }

    // The description is hidden in landscape orientation
    fun updateDescription() {
        if (isLandscape()) {
            hideAll(tvDesc)
        } else {
            showAll(tvDesc)
        }
    }
}
