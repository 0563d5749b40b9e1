/*
 * Handles nv links. news opens the web today screen when online, and officialAccounts opens the
 * buddy list. QRCodeReader requests the camera before opening the QR scan fragment. Which of these
 * links match at all depends on a developer setting that is read on every pattern access.
 */
package app.scheme

import android.content.Context
import android.content.Intent

import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.channel.WebTodayActivity
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.qrcode.QrCodeScanFragment
import com.linecorp.linelite.ui.android.setting.oa.BuddyListActivity

import app.chat.tabs.DevSettings
import app.res.Localization
import app.ui.bitmap.UiUtil

import java.util.regex.Pattern

class NvSchemeProcessor : SchemeProcessor {
    private val newsTypes = "(news|officialAccounts)"
    /**
     * Both patterns accept only the custom-scheme form, and dispatch tests them against the raw
     * string before normalization, so web-prefixed nv links never reach this processor.
     */
    private val newsPattern = Pattern.compile("(lineb?:\\/\\/)nv\\/$newsTypes")

    private val qrTypes = "(news|officialAccounts|QRCodeReader)"
    private val qrPattern = Pattern.compile("(lineb?:\\/\\/)nv\\/$qrTypes")

    /**
     * This is a getter rather than a stored value, so toggling enableProtoQrcode takes effect on
     * the next dispatch; with it off, QRCodeReader links match no pattern here.
     */
    override val pattern: Pattern get() = if (DevSettings.enableProtoQrcode.get()) qrPattern else newsPattern

    override fun process(context: Context, schemeInfo: SchemeInfo, expire: Long?) {
        if (schemeInfo.pathSegments.isEmpty()) {
            return
        }

        LOG.debug { "XXX [LineNvSchemeProcessor] $schemeInfo" }

        if (schemeInfo.host == "nv") {
            val type = schemeInfo.pathSegments[0]

            if (type == "news") {
                // When offline, a dialog with message 175 is shown instead of the screen.
                if (LineApplication.isOnline()) {
                    context.startActivity(Intent(context, WebTodayActivity::class.java))
                } else {
                    UiUtil.informDialog(context, Localization.getMessage(175))
                }
            } else if (type == "officialAccounts") {
                BuddyListActivity.start(context)
            } else if (type == "QRCodeReader") {
                LitePermissionTool.instance.requestCamera(context, ScanRunnable(context))
            }
        }
    }

    /**
     * The action handed to requestCamera; its run opens QrCodeScanFragment in
     * SingleFragmentActivity.
     */
    class ScanRunnable(private val context: Context) : Runnable {
        override fun run() {
            SingleFragmentActivity.start(context, QrCodeScanFragment())
        }
    }
}
