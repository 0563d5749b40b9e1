/*
 * Scans legacy android.hardware.Camera preview frames for QR codes. startScan opens and configures
 * the camera, starts the preview, attaches pinch zoom and starts a Timer. Each tick, if frameQueue
 * is idle, triggers autofocus, and its callback requests one preview frame. That frame becomes a
 * FrameParseTask on frameQueue, which builds a bitmap, decodes it with qrCodeUtil, posts
 * PARSE_START and PARSE_END to resultListener, and passes any text to qrCodeCallback on the main
 * thread. stopScan halts the preview, timer and queued jobs.
 */
package app.qrcode.camera

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceView
import android.view.WindowManager
import app.chat.api.compareNullable
import app.chat.tabs.DevSetting
import org.greenrobot.eventbus.EventBus
import app.job.JobExecutor
import app.job.JobPolicy
import app.job.NamedJob
import app.qrcode.QrCodeUtil
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.qrcode.QrCodePreviewScanEvent
import com.linecorp.linelite.ui.android.runSafely
import java.io.ByteArrayOutputStream
import java.util.Timer
import java.util.TimerTask

/**
 * Reads QR codes from camera preview frames, triggering autofocus periodically.
 */
class CameraQrCodeScanner(
        val qrCodeUtil: QrCodeUtil,
        private val qrCodeCallback: ScanCallback,
        private val resultListener: EventBus? = null
) : Camera.ErrorCallback, Camera.AutoFocusCallback, Camera.PreviewCallback {
    /**
     * Shared with the preview view; startScan points it at the current camera and clears its pinch
     * state on each start.
     */
    private val touchListener = PinchZoomListener()
    /**
     * Opened lazily by openCamera and reused across scans; set back to null only when opening or
     * configuring throws.
     */
    var camera:    Camera? = null
        set(newValue) {
            field = newValue
        }
    private var timer: Timer? = null
        set(newValue) {
            field = newValue
        }
    /**
     * Runs frame decoding off the camera callback thread; the timer triggers autofocus, and so a
     * new frame, only while this queue reports idle.
     */
    private val frameQueue = JobExecutor()

    /**
     * Both accepted modes compare width times height; any other mode throws NullPointerException.
     */
    class PreviewSizeComparator(private val mode: Int) : Comparator<Camera.Size> {
        override fun compare(o1: Camera.Size, o2: Camera.Size): Int {
            when (mode) {
                0 -> {
                    return compareNullable(o1.width * o1.height, o2.width * o2.height)
                }
                1 -> {
                    return compareNullable(o1.width * o1.height, o2.width * o2.height)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Interprets bytes as NV21 using the camera's current preview size, so that size must match
     * the captured frame.
     */
    inner class FrameParseTask(private val bytes: ByteArray, private val camera: Camera?) : NamedJob("parse preview") {
        /**
         * Delivers decoded text to qrCodeCallback; posted to the main thread via
         * UiUtil.runOnMainThread.
         */
        inner class ResultDispatchTask(private val result: String) : Runnable {
            override fun run() {
                qrCodeCallback.onScanResult(result)
            }
        }

        /**
         * PARSE_END follows PARSE_START on both the result and the no-result path.
         */
        override fun run() {
            resultListener?.post(QrCodePreviewScanEvent.PARSE_START)
            val parameters = camera?.parameters
            val previewSize = parameters?.previewSize
            var data: ByteArray? = null
            // Without parameters there is no frame size, so data stays null and only PARSE_END is
            // posted.
            if (parameters != null && previewSize != null) {
                val stream = ByteArrayOutputStream()
                val imageArray = YuvImage(bytes, ImageFormat.NV21, previewSize.width, previewSize.height, null)
                // Compresses the whole frame at quality 100 so BitmapFactory can decode it; a
                // 640x480 frame uses Rect(0, 0, 640, 480).
                imageArray.compressToJpeg(Rect(0, 0, previewSize.width, previewSize.height), 100, stream)
                data = stream.toByteArray()
            }
            val jpeg = if (data != null)
                BitmapFactory.decodeByteArray(data, 0, data.size)
            else null
            if (jpeg != null) {

                val text = qrCodeUtil.decode(jpeg)
                // Only a non-null decode result is dispatched, and PARSE_END is posted before the
                // hand-off to the main thread.
                if (text != null) {
                    resultListener?.post(QrCodePreviewScanEvent.PARSE_END)
                    UiUtil.runOnMainThread(ResultDispatchTask(text))
                    return
                }
            }
            resultListener?.post(QrCodePreviewScanEvent.PARSE_END)
        }
    }

    init {
        frameQueue.scheduler = JobPolicy.DEFAULT
    }

    /**
     * Display orientation is the back camera's sensor orientation minus screen rotation, wrapped
     * to 0..359. Example: sensor 90 with ROTATION_270 gives -180, then 180; with ROTATION_0 it
     * gives 90. Does nothing when no camera is open.
     */
    fun setDisplayRotation(context: Context) {
        camera?.let {
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val mRotation = display.rotation
            var degrees = 0
            when (mRotation) {
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
            }

            val info = Camera.CameraInfo()
            // Reads the back-facing camera, matching Camera.open() with no argument, which opens
            // the first back-facing camera.
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info)
            var result: Int
            result = info.orientation - degrees
            while (result < 0) {
                result += 360
            }
            it.setDisplayOrientation(result)
        }
    }

    /**
     * Square sizes are preferred; among them, in comparator order, the first with at least 640*360
     * = 230400 pixels wins, else the last. Only with no square size are all sizes searched the
     * same way. Example: 480x480 has exactly 230400 pixels and qualifies; 400x400 (160000) does
     * not.
     */
    fun selectRecommendPreviewSize(camera: Camera) {
        val VGA_PIXEL_COUNT = (640 * 360).toFloat()
        val widthEqualsHeightSizeList = mutableListOf<Camera.Size>()
        val sizeList = mutableListOf<Camera.Size>()
        val parameters = camera.parameters

        for (size : Camera.Size in parameters.getSupportedPreviewSizes()) {
            sizeList.add(size)

            if (size.width != size.height) {
                continue
            }

            widthEqualsHeightSizeList.add(size)
        }
        var previewSize: Camera.Size? = null

        if (!widthEqualsHeightSizeList.isEmpty()) {
            if (widthEqualsHeightSizeList.size > 1) {
                widthEqualsHeightSizeList.sortWith(PreviewSizeComparator(0))
            }
            previewSize = widthEqualsHeightSizeList.filter {it.width * it.height >= VGA_PIXEL_COUNT }.firstOrNull()
            if (previewSize == null) {
                previewSize = widthEqualsHeightSizeList.last()
            }
        }
        if (previewSize == null && !sizeList.isEmpty()) {
            if (sizeList.size > 1) {
                sizeList.sortWith(PreviewSizeComparator(1))
            }
            previewSize = sizeList.filter {it.width * it.height >= VGA_PIXEL_COUNT }.firstOrNull()
            if (previewSize == null) {
                previewSize = sizeList.last()
            }
        }
        // Sizes come from the camera argument but are applied to this scanner's camera field;
        // nothing is set when that field is null.
        if (previewSize != null) {
            val width = previewSize!!.width
            val height = previewSize!!.height
            val cameraInstance = this@CameraQrCodeScanner.camera
            if (cameraInstance != null) {
                val parameters = cameraInstance.parameters
                parameters.setPreviewSize(width, height)
                cameraInstance.parameters = parameters
            }
        }
    }

    /**
     * Sets zoom to 30% of maxZoom (maxZoom 30 gives 9) before choosing the preview size. Returns
     * false when Camera.open() yields null or any step throws; on a throw the camera is released
     * and cleared so the next call reopens it.
     */
    fun openCamera(): Boolean {
        try {
            if (camera == null)
                camera = Camera.open()
            val openedCamera = camera
            if (openedCamera != null) {
                openedCamera.setErrorCallback(this)
                val zoomedCamera = camera
                if (zoomedCamera != null) {
                    val parameters = zoomedCamera.parameters
                    parameters.zoom = (parameters.maxZoom * 0.3f).toInt()
                    zoomedCamera.parameters = parameters
                }
                selectRecommendPreviewSize(openedCamera)
                return true
            }
        } catch (e: Exception) {
            LOG.logFullException(e, "")
            camera?.release()
            camera = null
        }
        return false
    }

    /**
     * Returns with a warning if the camera cannot be opened; the preview display is bound before
     * startPreview.
     */
    fun startScan(preview: SurfaceView) {
        if (!openCamera()) {
            LOG.log(LOG.LEVEL.WARN, "CameraPreviewQrCodeScanner.startScan() camera open failed")
            return
        }
        val useContext = preview.context
        if (useContext is Activity) {
            setDisplayRotation(useContext)
        }

        camera?.apply {
            setPreviewDisplay(preview.holder)
            setDisplayRotation(preview.context)
            startPreview()
            touchListener.run {
                camera = this@apply
                baseSpan = 0f
                startZoom = 0
                startSpan = 0f
            }
            preview.setOnTouchListener(touchListener)
        }
        // Cancels any earlier timer so repeated starts leave one running; the first tick comes
        // after 1000 ms.
        timer?.cancel()
        timer = Timer()
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // A busy queue skips the tick; otherwise autofocus leads to exactly one frame via
                // onAutoFocus.
                if (frameQueue.isIdle) {
                    autoFocus()
                }
            }
        }, 1000, DevSetting.QRCODE_PREIVEW_READ_INTERVAL.get())
    }

    /**
     * Runs on the Timer thread; the outcome arrives later in onAutoFocus.
     */
    private fun autoFocus() {
        runSafely {
            camera?.autoFocus(this@CameraQrCodeScanner)
        }
    }

    /**
     * The camera is not released; the next startScan reuses it through openCamera.
     */
    fun stopScan() {
        camera?.stopPreview()
        timer?.cancel()
        timer = null
        frameQueue.cancelAll()
    }

    /**
     * Requests one frame whether or not focus succeeded; the one-shot callback clears itself after
     * that frame.
     */
    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        LOG.logDebug("CameraPreviewQrCodeScanner", "autoFocus success=$success camera=$camera")
        this.camera?.run {
            setOneShotPreviewCallback(this@CameraQrCodeScanner)
        }
    }

    /**
     * Reports the error code to qrCodeCallback as a RuntimeException; scanning is not stopped
     * here.
     */
    override fun onError(error: Int, camera: Camera?) {
        LOG.logDebug("CameraPreviewQrCodeScanner", "XXX error=$error camera=$camera")
        qrCodeCallback.onScanError(RuntimeException("CameraPreviewQrCodeScanner error=$error camera=$camera"))
    }

    /**
     * Decoding happens on frameQueue, not on the camera callback thread.
     */
    override fun onPreviewFrame(bytes: ByteArray, camera: Camera?) {
        frameQueue.submit(FrameParseTask(bytes, camera))
    }
}
