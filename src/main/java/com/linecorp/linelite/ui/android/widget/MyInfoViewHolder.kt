/*
 * View holder for the my-info row. ViewInjector fills the annotated view fields, and the QR button
 * opens the scanner once camera permission is granted.
 */
package com.linecorp.linelite.ui.android.widget

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.MethodIds
import com.linecorp.linelite.ui.android.annotation.ViewId
import com.linecorp.linelite.ui.android.common.PermissionManager
import com.linecorp.linelite.ui.android.common.ViewInjector

class MyInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  @ViewId(id = R.id.myinfo_iv_profile)
  lateinit var myProfile: RoundThumbnailImageView

  @ViewId(id = R.id.myinfo_tv_name)
  lateinit var tvName: MyProfileTextView

  @ViewId(id = R.id.myinfo_tv_lineid)
  lateinit var tvLineId: MyLineIdTextView

  @ViewId(id = R.id.myinfo_label_lineid)
  lateinit var labelLineId: TextView

  /**
   * Must run before anything reads the lateinit view fields, because nothing else in this class
   * assigns them.
   */
  init {
    ViewInjector.bindViews(this, itemView)
  }

  /**
   * Bound to the QR button id. The scanner is opened only through the camera permission request,
   * with MyInfoQrRunnable as the action to run.
   */
  @MethodIds(ids = [R.id.myinfo_ib_qrcode])
  fun onClickQrCode(v: View) {
    PermissionManager.requestCamera(v.context, MyInfoQrRunnable(v))
  }
}
