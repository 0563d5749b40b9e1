/*
 * Holds the views of the my-info row that MyInfoItemBinder fills. The holder sets itself up when
 * it is built: the init block injects the annotated view fields, hooks onClickQrCode to the QR
 * button and fills any view-id arrays. Because of this, the fields are ready as soon as the holder
 * exists.
 */
package app.main.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.MethodViewIds
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.qrcode.QrCodeScanFragment
import com.linecorp.linelite.ui.android.widget.MyLineIdTextView
import com.linecorp.linelite.ui.android.widget.MyProfileTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class MyInfoViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.myinfo_iv_profile)
    lateinit var myProfile: RoundThumbnailImageView

    @FieldViewId(R.id.myinfo_tv_name)
    lateinit var tvName: MyProfileTextView

    @FieldViewId(R.id.myinfo_label_lineid)
    lateinit var labelLineId: TextView

    @FieldViewId(R.id.myinfo_btn_qrcode)
    lateinit var ivIconQr: ImageView

    @FieldViewId(R.id.myinfo_tv_lineid)
    lateinit var tvLineId: MyLineIdTextView

    /**
     * The scanner is not opened directly; opening it is deferred to the callback given to
     * requestCamera.
     */
    @MethodViewIds(value = [R.id.myinfo_btn_qrcode])
    fun onClickQrCode(view: View) {
        val context = view.context
        LitePermissionTool.requestCamera(context) { SingleFragmentActivity.start(view.context, QrCodeScanFragment()) }
    }

    /**
     * Runs after the base ViewHolder is constructed, so itemView is available here. Any lateinit
     * field that is read before injectViewIds assigns it throws
     * UninitializedPropertyAccessException.
     */
    init {
        // The annotated fields and click handlers are bound by these calls
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
