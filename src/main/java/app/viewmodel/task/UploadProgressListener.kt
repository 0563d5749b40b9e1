/*
 * Maps upload progress onto a slice of the registration progress. Each value is stored on the
 * register view model as its progress event and also sent to it as a notification.
 */
package app.viewmodel.task

import app.util.DownloadListenerAdapter
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import kotlin.jvm.internal.Ref

class UploadProgressListener(
    val viewModel: RegisterViewModel,
    val scale: Ref.IntRef,
    val offset: Ref.IntRef
) : DownloadListenerAdapter() {
    override fun onStart(current: Long, total: Long) {
        // The fraction is scaled by the slice width and shifted by its start; for example, scale
        // 50, offset 40 and 30 of 60 bytes give 25 + 40 = 65.
        val progress = ((scale.element * current) / total).toInt() + offset.element
        val data = RegisterInitProgressData(progress, "updateProfileImage")
        viewModel.progressEvent = data
        viewModel.notifyNext(data)
    }
}
