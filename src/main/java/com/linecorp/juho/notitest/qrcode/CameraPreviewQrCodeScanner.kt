/*
 * Runs a repeating QR scan over the back camera's preview. startScan opens and sets up the camera,
 * starts the preview and schedules a timer. On each tick, PreviewScanTimerTask asks for autofocus
 * when jobQueue is idle. onAutoFocus then requests one preview frame, and onPreviewFrame hands
 * that frame to a PreviewParseJob, which decodes it and reports through callback and eventBus.
 * stopScan ends the timer, the preview and any queued jobs, and release also frees the camera.
 */
package com.linecorp.juho.notitest.qrcode

import android.app.Activity
import android.content.Context
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceView
import android.view.WindowManager
import org.greenrobot.eventbus.EventBus
import com.linecorp.linelite.app.base.ObjectConverter
import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.app.module.base.job.JobQueue
import com.linecorp.linelite.app.module.base.job.JobStrategy
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.qrcode.PinchZoomTouchListener
import java.util.NoSuchElementException
import java.util.Timer

class CameraPreviewQrCodeScanner(
        val qrCodeUtil: ObjectConverter,
        internal val callback: QrCodeCallback,
        val eventBus: EventBus?
) : Camera.AutoFocusCallback, Camera.ErrorCallback, Camera.PreviewCallback {

    /**
     * Only this class assigns it. It is null until openCamera succeeds, and becomes null again
     * after release or a failed open.
     */
    var camera: Camera? = null
        private set
    /**
     * Replaced on each startScan and cancelled in stopScan.
     */
    private var scanTimer: Timer? = null

    /**
     * PreviewScanTimerTask checks isIdle here before asking for autofocus, so a new frame is only
     * requested when this queue reports idle.
     */
    internal val jobQueue = JobQueue().apply {
        setPolicy(JobStrategy.strategies.appendKeyedStrategy())
    }

    private val previewFitter = PinchZoomTouchListener()

    /**
     * Returns true only when a camera is open and set to a square preview size. Any exception,
     * including the one thrown when no square size exists, releases the camera and returns false.
     * If Camera.open() yields null, the method returns false without changing any state.
     */
    fun openCamera(): Boolean {
        try {
            if (this.camera == null) {
                this.camera = Camera.open()
            }

            this.camera?.let { camera ->
                camera.setErrorCallback(this)

                camera.parameters.let { params ->
                    params.zoom = (params.maxZoom * 0.3f).toInt()
                    camera.parameters = params
                }

                // goodRes 가 fail 일 경우 추가 처리
                val goodRes = ArrayList<Camera.Size>()
                val allRes = ArrayList<Camera.Size>()
                camera.parameters.let { params ->
                    params.supportedPreviewSizes.forEach {
                        allRes.add(it)

                        // 정사각형 카메라만 추린다
                        if (it.width == it.height) {
                            goodRes.add(it)
                        }
                    }
                }

                // Throwing here sends control to the catch below, which releases the camera so the
                // method returns false.
                if (goodRes.isEmpty()) {
                    throw NoSuchElementException("List is empty.")
                }

                // TODO: best preview size 선정 기준 정교화 하거나 설정에서 지정 가능하게
                val size = goodRes[goodRes.size - 1]
                setPreviewSize(size.width, size.height)
                return true
            }
        } catch (e: Exception) {
            this.camera?.release()
            this.camera = null
        }
        return false
    }

    /**
     * Every step tolerates a null camera or timer, so this can run before startScan or more than
     * once.
     */
    fun stopScan() {
        camera?.stopPreview()
        scanTimer?.cancel()
        scanTimer = null
        jobQueue.cancelAll()
    }

    fun release() {
        // Stopping the scan first means no later timer tick schedules autofocus on the camera
        // being released.
        stopScan()
        camera?.release()
        camera = null
    }

    fun startScan(preview: SurfaceView) {
        // On failure this only logs; callback is not told.
        if (!openCamera()) {
            LOG.d("CameraPreviewQrCodeScanner.startScan() camera open failed")
            return
        }
        (preview.context as? Activity)?.let { updateDisplayOrientation(it) }

        camera?.let { camera ->
            camera.setPreviewDisplay(preview.holder)
            updateDisplayOrientation(preview.context)
            camera.startPreview()
            previewFitter.attach(preview, camera)
        }

        // Cancelling the earlier timer keeps a single schedule running when startScan is called
        // again.
        scanTimer?.cancel()
        scanTimer = Timer().apply {
            val setting = DevSetting.QRCODE_PREIVEW_READ_INTERVAL
            // The first tick comes after 1000 ms, then one tick per interval of the setting's
            // value in milliseconds.
            scheduleAtFixedRate(PreviewScanTimerTask(this@CameraPreviewQrCodeScanner),
                    1000, setting.value)
        }
    }

    /**
     * Has no effect without an open camera. The parameters are read, changed and written back,
     * because a change takes effect only once assigned to camera.parameters.
     */
    fun setPreviewSize(width: Int, height: Int) {
        camera?.let { camera ->
            camera.parameters.let {
                it.setPreviewSize(width, height)
                camera.parameters = it
            }
        }
    }

    /**
     * Sets the preview rotation to the back camera's sensor orientation minus the display
     * rotation, wrapped up into 0..359. For example, sensor 90 with ROTATION_270 gives -180, which
     * wraps to 180.
     */
    fun updateDisplayOrientation(context: Context) {
        camera?.let { camera ->
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay

            val rotation = display.rotation
            var degrees = 0
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, cameraInfo)

            val orientation = cameraInfo.orientation
            when (rotation) {
                Surface.ROTATION_0 -> degrees = 0
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
            }

            var result = orientation - degrees
            while (result < 0) result += 360
            camera.setDisplayOrientation(result)
        }
    }

    /**
     * Runs after the autofocus started by PreviewScanTimerTask. Whether or not focus succeeded, it
     * asks for exactly one preview frame, which arrives in onPreviewFrame.
     */
    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        LOG.log("CameraPreviewQrCodeScanner",
                "autoFocus success=${success} camera=${camera}")
        this.camera?.setOneShotPreviewCallback(this)
    }

    /**
     * Wraps the error code in a RuntimeException for callback.onFailure. The camera and the timer
     * are left as they are.
     */
    override fun onError(errorCode: Int, camera: Camera?) {
        LOG.log("CameraPreviewQrCodeScanner",
                "XXX error=${errorCode} camera=${camera}")
        callback.onFailure(RuntimeException(
                "CameraPreviewQrCodeScanner error=${errorCode} camera=${camera}"))
    }

    /**
     * Each one-shot frame becomes one job named "parse preview" on jobQueue.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        jobQueue.submit(PreviewParseJob(this, data, camera, "parse preview"))
    }
}
