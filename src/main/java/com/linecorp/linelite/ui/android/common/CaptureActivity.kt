/*
 * Runs a system camera capture for a photo or a video and hands back the URI of the captured file.
 * createIntent puts the request type into the intent. onCreate reads that type, clears a temp
 * media path, turns the path into a share URI, and starts the matching camera intent with that URI
 * as its output. onActivityResult then passes the URI to GalleryMenu for photos or to the
 * CropResultHolder callback for videos, but only on RESULT_OK.
 */
package com.linecorp.linelite.ui.android.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import app.callback.CropResultHolder
import app.callback.GalleryMenu
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.util.FileUtil
import com.linecorp.linelite.app.main.LiteFileProvider
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import java.io.File

class CaptureActivity : BaseActivity() {
    /**
     * Share URI of the temp file the camera writes into. It is set in onCreate and read back in
     * onActivityResult.
     */
    private var mediaUri: Uri? = null

    private var requestType: Int? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_TYPE_CAPTURE_PHOTO -> {
                    GalleryMenu.instance.notifyPicked(mediaUri)
                }
                REQ_TYPE_CAPTURE_VIDEO -> {
                    CropResultHolder.instance.callback?.onUriReady(mediaUri)
                }
            }
        }
        // Finishing on every result, cancel included, keeps this empty activity from staying over
        // the caller.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // With no extras bundle, requestType stays null and no camera intent is started below.
        requestType = if (extras != null) extras.getInt(EXTRA_REQ_TYPE) else null
        val tempMedia: File
        try {
            tempMedia = File(FileUtil.getMediaTempDir())
        } catch (e: ExternalStorageException) {
            UiUtil.showExceptionDialog(
                this, e, FinishActivityRunnable(this)
            )
            return
        }
        // Deleting first removes any file left from an earlier capture. ensureParentDir then makes
        // sure the directory that holds the path exists, so the camera can write there.
        FileUtil.deletePath(tempMedia.absolutePath)
        FileUtil.ensureParentDir(tempMedia.absolutePath)
        mediaUri = LiteFileProvider.UriHelper.getShareUri(this, tempMedia)
        requestType?.also {
            if (it == REQ_TYPE_CAPTURE_PHOTO) {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    // If no installed app handles the intent, the activity closes without starting
                    // a capture.
                    if (resolveActivity(packageManager) == null) {
                        finish()
                        return
                    }
                    putExtra(MediaStore.EXTRA_OUTPUT, mediaUri)
                    startActivityForResult(this, REQ_TYPE_CAPTURE_PHOTO)
                }
            } else if (it == REQ_TYPE_CAPTURE_VIDEO) {
                Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                    if (resolveActivity(packageManager) == null) {
                        finish()
                        return
                    }
                    putExtra(MediaStore.EXTRA_OUTPUT, mediaUri)
                    startActivityForResult(this, REQ_TYPE_CAPTURE_VIDEO)
                }
            }
        }
    }

    companion object {
        const val REQ_TYPE_CAPTURE_PHOTO = 100

        const val REQ_TYPE_CAPTURE_VIDEO = 101

        private const val EXTRA_REQ_TYPE = "reqType"

        @JvmStatic
        fun createIntent(context: Context, requestType: Int): Intent {
            return Intent(context, CaptureActivity::class.java).apply {
                putExtra(EXTRA_REQ_TYPE, requestType)
            }
        }
    }
}
