/*
 * Launches one system or in-app picker chosen by the "reqType" extra, waits for its result, and
 * hands the result to the matching picker singleton before finishing. For request codes 100 to
 * 103, onCreate first resets a temp path under the sticker storage path and stores a content URI
 * for it in outputUri. Camera captures are written to that URI, and gallery images are copied into
 * it. The URI must therefore be set in onCreate before onActivityResult reads it. A result other
 * than RESULT_OK only finishes the activity and delivers nothing.
 */
package com.linecorp.linelite.ui.android.common

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import app.chat.api.copyStream
import com.linecorp.linelite.app.main.App
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.main.LiteFileProvider
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity
import com.linecorp.linelite.app.module.base.log.LOG
import app.util.FileUtil
import com.linecorp.linelite.app.module.messages.MessageBundle
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.app.module.store.file.InsufficientStorageException
import com.linecorp.linelite.ui.android.picker.CountryPicker
import com.linecorp.linelite.ui.android.picker.FilePicker
import com.linecorp.linelite.ui.android.picker.ImageUriPicker
import com.linecorp.linelite.ui.android.picker.PickerManager
import com.linecorp.linelite.ui.android.picker.QrCodePicker
import com.linecorp.linelite.ui.android.picker.RecentImagePicker
import com.linecorp.linelite.ui.android.picker.RingtonePicker
import com.linecorp.linelite.ui.android.register.SelectCountryActivity
import java.io.File

open class PickerActivity : BaseActivity() {
    /**
     * Stays 0 until onCreate reads the extra; 0 matches no branch.
     */
    private var requestType = 0
	/**
	 * Set only for codes 100 to 103; it stays null for every other code.
	 */
	private var outputUri: Uri? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Throws if the intent has no extras; createIntent always puts reqType in them.
		requestType = intent.extras!!.getInt("reqType")

		if (requestType == 100
			|| requestType == 101
			|| requestType == 102
			|| requestType == 103
		) {
			val tempDir: File
			try {
				// Reading storagePath can throw ExternalStorageException. In that case an error
				// dialog is shown and onCreate returns before any picker is launched.
				tempDir = File(App.getInstance().stickerSettings.storagePath + TEMP_DIR_NAME)
			} catch (e: ExternalStorageException) {
				UIUtil.showErrorDialog(this, e, ActivityFinisher(this))
				return
			}
			// Removes anything already at the path, then creates its parent directories, so the
			// path is free for the new output.
			FileUtil.deletePath(tempDir.absolutePath)
			FileUtil.mkdirsParent(tempDir.absolutePath)
			outputUri = LiteFileProvider.getUriForFile(this, tempDir)
		}

		when (requestType) {
			101 -> {
				val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				// If no app can handle the capture intent, the activity finishes without a result.
				if (intentCamera.resolveActivity(packageManager) == null) {
					finish()
					return
				}

				// The camera writes the image to outputUri, which is why the result for 101 is
				// read from outputUri rather than from data.
				intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
				startActivityForResult(intentCamera, 101)
			}
            100 -> {
				val intentGallery = Intent()
				intentGallery.type = "image/*"
				intentGallery.action = Intent.ACTION_GET_CONTENT
				startActivityForResult(
					Intent.createChooser(
						intentGallery,
						MessageBundle.getMessage(272)
					),
					100
				)
			}
            102 -> {
				val intentVideo = Intent()
				intentVideo.type = "video/*"
				intentVideo.action = Intent.ACTION_GET_CONTENT
				startActivityForResult(
					Intent.createChooser(
						intentVideo,
						MessageBundle.getMessage(272)
					),
					102
				)
			}
            103 -> {
				val intentVideoCamera = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
				if (intentVideoCamera.resolveActivity(packageManager) == null) {
					finish()
					return
				}
				intentVideoCamera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
				startActivityForResult(
					intentVideoCamera,
					103
				)
			}
            201 -> {
				val ringtoneIntent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
				ringtoneIntent.putExtra(
					RingtoneManager.EXTRA_RINGTONE_TITLE,
					MessageBundle.getMessage(403)
				)
				// Hides the silent and default entries and lists only notification sounds.
				ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
				ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false)
				ringtoneIntent.putExtra(
					RingtoneManager.EXTRA_RINGTONE_TYPE,
					RingtoneManager.TYPE_NOTIFICATION
				)
				startActivityForResult(ringtoneIntent, 201)
			}
            301 -> {
				val documentIntent = Intent(Intent.ACTION_GET_CONTENT)
				// Accepts any MIME type.
				documentIntent.type = "*/*"
				startActivityForResult(documentIntent, 301)
			}
            // Codes 401, 402 and 403 differ only in the selection mode; all three return a
            // "selectedMids" list.
            401 -> startActivityForResult(
				SelectMembersActivity.createSingleSelectIntent(this),
				401
			)
            402 -> startActivityForResult(
				SelectMembersActivity.createMultiSelectIntent(this),
				402
			)
            403 -> startActivityForResult(
				SelectMembersActivity.createInviteIntent(this),
				403
			)
            // If no scanner app is installed, startActivityForResult throws
            // ActivityNotFoundException. The catch then opens the scanner's store page and
            // finishes.
            501 -> try {
				val intentScanQR = Intent("com.google.zxing.client.android.SCAN")
				intentScanQR.putExtra("SCAN_MODE", "QR_CODE_MODE")
				startActivityForResult(intentScanQR, 501)
			} catch (e: Exception) {
				val marketUri = Uri.parse("market://details?id=com.google.zxing.client.android")
				val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
				startActivity(marketIntent)
				finish()
			}
            601 -> startActivityForResult(
				Intent(this, SelectCountryActivity::class.java),
				601
			)
        }
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Every code is handled only on RESULT_OK; data!! below throws if an OK result carries no
		// intent.
		if (resultCode == RESULT_OK) {
			when (requestCode) {
				201 -> {
					val pickedUri = data!!.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
					RingtonePicker.getInstance().onUriPicked(pickedUri)
				}
				301 -> ImageUriPicker.getInstance().onUriPicked(data!!.data)
				501 -> {
					QrCodePicker.getInstance()
					Uri.parse(data!!.getStringExtra("SCAN_RESULT"))
				}
				601 -> {
					CountryPicker.deliver(data!!.getStringExtra("EXTRA_COUNTRY_CODE"))
				}

				100 -> {
					try {
						// The limit is 5 * 1024 * 1024 = 5,242,880 bytes. For example, 4,000,000
						// free bytes throws, and the dialog with message 153 is shown.
						if (FileUtil.getAvailableSpace(Environment.getExternalStorageDirectory().toString()) < 5 * 1024 * 1024) {
							throw InsufficientStorageException("AvailableBytes < ${5 * 1024 * 1024}")
						}

						// Copies the picked content into outputUri, so the picker receives the
						// app's own copy instead of the source URI.
						LineApplication.getInstance().contentResolver.openInputStream(data!!.data!!).copyStream(
							LineApplication.getInstance().contentResolver.openOutputStream(outputUri!!)
						)
					} catch (insufficient: InsufficientStorageException) {
						LOG.error(insufficient)
						UIUtil.showConfirmDialog(this, MessageBundle.getMessage(153), ActivityFinisher(this))
						return
					} catch (e: Exception) {
						LOG.error(e)
						UIUtil.showConfirmDialog(this, MessageBundle.getMessage(158), ActivityFinisher(this))
						return
					}

					// Reached only after the copy succeeded.
					RecentImagePicker.getInstance().onUriPicked(outputUri)
				}
				101 -> RecentImagePicker.getInstance().onUriPicked(outputUri)
				// A picked video is passed on as its source URI without a copy. A recorded video
				// (103) is passed on as outputUri.
				102 -> FilePicker.getInstance().onUriPicked(data!!.data)
				103 -> FilePicker.getInstance().onUriPicked(outputUri)
				401,
				402,
				403 -> {
					PickerManager.getInstance().onPicked(data!!.getStringArrayListExtra("selectedMids"))
				}
			}
		}

        // Runs both after a delivered result and after a non-OK result.
        finish()
    }

    companion object {
        /**
         * Appended to storagePath with no separator added.
         */
        private val TEMP_DIR_NAME = "media_temp"

        @JvmStatic
        fun createIntent(context: Context, reqType: Int): Intent {
			val intent = Intent(context, PickerActivity::class.java)
			intent.putExtra("reqType", reqType)
			return intent
		}
	}
}
