/*
 * Hosts a camera QR scanner inside a square frame and sends decoded text to the scheme service,
 * closing the activity when a pattern is dispatched. onStart sizes the frame, preview and focus
 * views and registers on the event bus. onResume either restarts an existing scanner or builds a
 * new one, animating the preview open before it opens the camera. The action-bar button pauses
 * scanning and opens a picker, and the picked image is decoded on taskRunner and fed into the same
 * dispatch path. Scan-phase events recolor the frame; pause and stop halt scanning, and view
 * destruction also releases the camera.
 */
package com.linecorp.linelite.ui.android.qrcode

import org.greenrobot.eventbus.ThreadMode
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.ui.android.setLayoutSize
import com.linecorp.linelite.ui.android.common.PickerActivity
import com.linecorp.linelite.ui.android.widget.ActionBarMenuView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.qrcode.camera.CameraQrCodeScanner
import app.qrcode.camera.ScanCallback
import app.ui.dialog.ActivityPresenterFactory
import app.ui.dialog.ResultCallback
import app.callback.GalleryMenu
import app.main.menu.CommonActionBar
import app.job.CancelableJob
import app.job.JobExecutor
import app.util.LoadingErrorListener
import app.util.NamedRunnable
import app.util.IntPair
import app.util.ResultCallback as TaskListener
import app.ui.bitmap.UiUtil
import app.core.AppRuntime
import app.chat.api.decodeSampledBitmap
import app.chat.api.getScreenMinSize
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSetting
import org.greenrobot.eventbus.Subscribe
import scheme.dispatch.dispatchPattern

class QrCodeScanFragment : BaseFragment(), ActivityPresenterFactory, View.OnClickListener {

    @FieldViewId(R.id.layout_frame)   lateinit var bgFrame    : FrameLayout
    @FieldViewId(R.id.sv_camera_preview) lateinit var svPreview : SurfaceView
    @FieldViewId(R.id.layout_focus)   lateinit var layoutFocus: View
    @FieldViewId(R.id.layout_qrcode_debug) lateinit var layoutDebug : View

    /**
     * Receives the image-decode jobs submitted by PickedImageListener.
     */
    @JvmField val taskRunner = JobExecutor()
    /**
     * Stays null until the first onResume, so most uses here are null-guarded. The scan callback
     * and the animator listener use !! because they only run after it is set.
     */
    @JvmField var scanner : CameraQrCodeScanner? = null

    /**
     * The single photo menu item routes its clicks to onClick, which starts the gallery path.
     */
    override fun createPresenter(activity: Activity) : CommonActionBar = CommonActionBar(activity).also { t ->
        t.tvTitle.setText("QrCode Scan")
        UiUtil.showAll(t.divider)

        ActionBarMenuView(activity).also { v ->
            v.ivIcon.setImageResource(R.drawable.popup_spinner_ic_photo)
            v.setOnClickListener(this)
            t.layoutMenu.addView(v)
        }
    }

    fun getPreview(): SurfaceView = svPreview

    override fun onClick(v: View?) {
        // Scanning is stopped before leaving for the picker. It resumes through onResume or
        // through a dialog retry runnable.
        scanner?.stopScan()
        // The picker result comes back through the shared GalleryMenu callback, so it is replaced
        // with a fresh listener on every click.
        GalleryMenu.instance.callback = PickedImageListener(this)
        PickerActivity.createIntent(activity, 100).also { activity.startActivity(it) }
    }

    @MethodViewIds(R.id.btn_debug_size)
    fun onClickDebugSize() {
        // Offers each preview size the open camera supports as a named option. Nothing happens if
        // the scanner or its camera is null.
        scanner?.run {
            camera?.run {
                val ops : MutableList<NamedRunnable> = arrayListOf()

                parameters.run {
                    supportedPreviewSizes.forEach { size->
                        PreviewSizeTask(size,"${size.width}x${size.height}", this@QrCodeScanFragment).run(ops::add)
                    }
                }

                UiUtil.showOptionDialog(activity, *ops.toTypedArray())
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        scanner?.setDisplayRotation(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_qrcode_scan, container, false)

        // Binds the annotated fields and click methods; the lateinit views must be injected before
        // the debug layout is read below.
        injectViewIds(this,view)
        injectClickListeners(this,view)
        injectViewIdArrays(this,view)

        // The debug layout's visibility is rechecked against the dev setting each time the view is
        // created.
        if (DevSetting.ENABLE_QRCODE_DEBUG_VIEW.get())
            UiUtil.showAll(layoutDebug)
        else
            UiUtil.hideAll(layoutDebug)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops scanning, releases the camera and nulls it; the scanner object itself is kept
        // across view recreation.
        scanner?.run {
            stopScan()
            camera?.release()
            camera = null
        }
    }

    /**
     * Runs on the main thread because it touches a view; the Long color is narrowed to Int,
     * keeping its low 32 ARGB bits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onEvent(event: QrCodePreviewScanEvent){
        bgFrame.setBackgroundColor(event.color.toInt())
    }

    override fun onPause() {
        super.onPause()
        scanner?.stopScan()
    }

    override fun onResume() {
        super.onResume()
        // An existing scanner gets its rotation refreshed and scanning restarted without reopening
        // the camera.
        scanner?.run {
            setDisplayRotation(activity)
            startScan(svPreview)
        } ?: let {
            scanner = CameraQrCodeScanner(AppRuntime.qrCodeUtil, object : ScanCallback {
                override fun onScanError(ex: Exception) {
                    UiUtil.showExceptionDialog(activity,ex,null)
                }

                override fun onScanResult(data: String) {
                    // Scanning stops first so that no further results arrive while this text is
                    // being handled.
                    scanner!!.stopScan()
                    // A dispatched pattern closes the activity. Otherwise the raw text is shown,
                    // and either dialog action restarts scanning on the preview.
                    if (AppRuntime.schemeService.dispatchPattern(activity,data)){
                        activity.finish()
                        return
                    } else {
                        val restartScan = Runnable{ scanner!!.startScan(getPreview()) }
                        UiUtil.inform(activity,"QrCode", data, restartScan, restartScan)
                    }
                }
            }, eventBus)

            AnimatorSet().also { animator->
                animator.playTogether(ObjectAnimator.ofFloat(svPreview, "scaleY", 0f, 1f))
                animator.playTogether(ObjectAnimator.ofFloat(layoutFocus, "scaleY", 0f, 1f))
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Scanning starts only when openCamera reports success.
                        if (scanner!!.openCamera())
                            scanner!!.startScan(getPreview())
                    }
                })
                animator.duration = 300
                animator.start()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        eventBus.register(this)

        (getScreenMinSize() - UiUtil.dipToPxLegacy(24)).run{
            IntPair(this,this)
        }.also { size->
            bgFrame.setLayoutSize(size)

            val previewSize = size.width - UiUtil.dipToPxLegacy(24)
            IntPair(previewSize,previewSize).also {
                svPreview.setLayoutSize(it)
                val focusSize = previewSize - UiUtil.dipToPxLegacy(24)
                IntPair(focusSize,focusSize).also(layoutFocus::setLayoutSize)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        scanner?.stopScan()
        // Pairs with the register call in onStart, so events stop once the fragment is no longer
        // started.
        eventBus.unregister(this)
    }

    override fun canPop(): Boolean = false

    override fun onResult(value: Any?) {
    }

    /**
     * Dialog option that switches the live camera to one preview size. It stops the preview,
     * applies the new parameters, then restarts the preview, in that order.
     */
    class PreviewSizeTask constructor(private val size: Camera.Size, name : String?, private val fragment : QrCodeScanFragment) : NamedRunnable(name) {
        override fun run() {
            fragment.scanner?.run{
                val width = size.width
                val height = size.height
                camera?.let { camera->
                    camera.parameters.apply{
                        setPreviewSize(width, height)
                        camera.stopPreview()
                        camera.setParameters(this)
                        camera.startPreview()
                    }
                }
            }
        }
    }

    /**
     * Receives the picked image's URI and hands it to a decode job; picker errors are shown in an
     * exception dialog.
     */
    class PickedImageListener : ResultCallback {
        val fragment : QrCodeScanFragment

        constructor(fragment: QrCodeScanFragment){
            this.fragment = fragment
        }

        override fun onError(ex: Exception) {
            UiUtil.showExceptionDialog(fragment.activity,ex,null)
        }

        override fun onUriReady(uri: Uri?) {
            // The decode runs as a job on the fragment's taskRunner and reports its result through
            // DecodeResultCallback.
            ImageDecodeTask(this, uri, DecodeResultCallback(this,fragment.activity)).run(fragment.taskRunner::submit)
        }

        class ImageDecodeTask constructor(private val listener: PickedImageListener, private val uri : Uri?, callback: TaskListener)
            :CancelableJob(callback) {

            override fun compute(): Any? {
                // The image is sampled down toward 1024x1024 before decoding. The result is null
                // when the scanner or its qrCodeUtil is null.
                val bitmap = uri?.decodeSampledBitmap(1024, 1024)
                return listener.fragment.scanner?.qrCodeUtil?.decodeBitmap(bitmap)
            }
        }

        class DecodeResultCallback constructor(val listener: PickedImageListener, context: Context) : LoadingErrorListener(context) {

            /**
             * Retry action from the unsupported-pattern dialog. Modes 0 and 1 both restart live
             * scanning through the owning callback's fragment, so owner must be a
             * DecodeResultCallback.
             */
            class PreviewRestartRunnable constructor(private val mode : Int, private val owner : Any) : Runnable {
                override fun run() { when (mode) {
                    0 -> { val listener = (owner as DecodeResultCallback).listener
                        listener.fragment.scanner?.startScan(listener.fragment.getPreview())
                    }
                    1 -> { val listener = (owner as DecodeResultCallback).listener
                        listener.fragment.scanner?.startScan(listener.fragment.getPreview())
                    } else -> throw NullPointerException()
                }
                }

            }

            /**
             * Sends decoded text to the scheme service. A dispatched pattern closes the activity,
             * and an unsupported one shows a retry dialog that restarts scanning.
             */
            override fun onSuccess(result: Any?) {
                // A non-string result, or a dialog call that yields null, falls through to the generic notice
                (result as? String)?.let { pattern ->
                    if (!AppRuntime.schemeService.dispatchPattern(listener.fragment.activity, pattern)) {
                        UiUtil.informDialogWithRetry(listener.fragment.activity, "UnSupported Pattern\n$pattern",
                                PreviewRestartRunnable(0, this))
                    } else {
                        listener.fragment.activity.finish()
                        // Returning Unit keeps the let result non-null, so the elvis fallback does
                        // not also run after a successful dispatch.
                        Unit
                    }
                } ?: UiUtil.informDialogWithRetry(
                        listener.fragment.getActivity(), "UnSupported Pattern\n" + result,
                        PreviewRestartRunnable(1, this))
            }
        }
    }
}
