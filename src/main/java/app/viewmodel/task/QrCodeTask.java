/*
 * Supplies the JPEG bytes of the user's QR code. Unless skipCache is set, bytes stored in
 * preferences are returned. Otherwise a new user ticket is requested and its URL is encoded as a
 * QR bitmap with size argument 200. The bitmap is compressed at JPEG quality 85, saved to
 * preferences and returned.
 */
package app.viewmodel.task;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.main.LiteUrl;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import app.job.CancelableJob;
import app.rpc.result.UserTicket;
import app.util.ResultCallback;
import app.util.StringUtil;
import app.core.AppRuntime;
import app.prefs.PrefKeys;
import app.qrcode.QrCodeUtil;
import app.ui.bitmap.BitmapUtil;

public class QrCodeTask extends CancelableJob {
    public final boolean skipCache;

    public QrCodeTask(SettingsViewModel viewModel, ResultCallback callback, boolean skipCache) {
        super(callback);
        this.skipCache = skipCache;
    }

    @Override
    public Object compute() {
        byte[] data;
        if (this.skipCache) {
            data = null;
        } else {
            data = PrefKeys.myQrcodeData.readBytes();
        }
        // data is also null when nothing has been stored yet, so the first run generates the code.
        if (data == null) {
            UserTicket ticket = AppRuntime.getThriftClientFactory().getClient().generateUserTicket(Long.MAX_VALUE, Integer.MAX_VALUE);
            // The URL is the scheme base, then "ti/p/", then the ticket id.
            String url = LiteUrl.SCHEME_BASE.get() + "ti/p/" + ticket.id;
            StringBuilder sb = new StringBuilder();
            sb.append("QR Url=");
            sb.append(url);
            LOG.log(LOG.LEVEL.INFO, sb.toString());
            QrCodeUtil qrCodeUtil = AppRuntime.getQrCodeUtil();
            Bitmap bm = qrCodeUtil.encode(url, 200);
            int imageQuality = 85;
            byte[] bytes = BitmapUtil.toJpegBytes(bm, imageQuality);
            // the cached image is stored as a hex string
            PrefKeys.myQrcodeData.pref.setValue(StringUtil.toHexString(bytes));
            // The fresh bytes are returned directly; the hex form is used only for storage.
            return bytes;
        }
        return data;
    }
}
