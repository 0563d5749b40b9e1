/*
 * Reads QR codes from the device camera preview. startScan opens and configures the camera, binds
 * it to a SurfaceView and starts a timer that asks for autofocus. Each finished focus registers a
 * one-shot preview callback, and each frame delivered becomes a PreviewParseTask on the
 * frameResults queue. The task turns the NV21 frame into a JPEG, then a bitmap, and passes it to
 * qrCodeUtil; a decoded string is posted to qrCodeCallback.onQrCodeRead. The timer skips focusing
 * while the queue has waiting or running tasks.
 */
package com.linecorp.linelite.ui.android.qrcode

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
import client.app.core.service.api.QrCodeUtil
import app.chat.tabs.DevSetting
import client.app.core.service.module.base.task.Task
import client.app.core.service.module.base.task.TaskManager
import client.app.core.service.module.base.task.TaskQueue
import client.app.core.service.module.base.util.CommonUtil
import client.app.core.ui.screen.qrcode.QrCodeCallback
import client.app.core.ui.screen.qrcode.TouchFocusListener
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.runOnUiThread
import scan.event.ScanEventListener
import java.io.ByteArrayOutputStream
import java.util.Timer
import java.util.TimerTask
import java.util.Comparator

class CameraPreviewQrCodeScanner(val qrCodeUtil: QrCodeUtil,
                                 val qrCodeCallback: QrCodeCallback,
                                 val eventListener: ScanEventListener?) : Camera.ErrorCallback, Camera.AutoFocusCallback, Camera.PreviewCallback {
    /**
     * Opened lazily by openCamera and set back to null when opening or configuring throws.
     */
    var camera: Camera? = null

    /**
     * Parse tasks run on the default executor, away from the camera callback.
     */
    val frameResults: TaskQueue = TaskQueue().apply {
        executor = TaskManager.instance.defaultExecutor()
    }

    /**
     * Gets the same camera in startScan and is then set as the surface's touch listener.
     */
    val touchFocusListener = TouchFocusListener()

    /**
     * Any earlier timer is cancelled before a new one is created; stopScan cancels it and sets it
     * to null.
     */
    var timer: Timer? = null

    // functions ----------------------------------------------------------------------------------

    fun startScan(surfaceView: SurfaceView) {
        // When opening fails, no preview, touch listener or timer is set up.
        if (!openCamera()) {
            LOG.warn("CameraPreviewQrCodeScanner.startScan() camera open failed")
            return
        }

        (surfaceView.context as? Activity)?.let {
            updateDisplayOrientation(it)
        }

        camera?.apply {
            setPreviewDisplay(surfaceView.holder)
            updateDisplayOrientation(surfaceView.context)
            startPreview()

            with(touchFocusListener) {
                // The camera is assigned before initialize() is called on the listener.
                camera = this@apply
                initialize()
            }
            surfaceView.setOnTouchListener(touchFocusListener)
        }

        timer?.cancel()
        timer = Timer().apply {
            // The first run comes after 1000 ms, then one run every DevSetting interval in ms, on
            // the Timer thread; autoFocus moves the camera call onto the UI thread.
            scheduleAtFixedRate(object : TimerTask() {

                override fun run() {
                    // skip focusing while a frame is still queued or being parsed
                    if (!frameResults.waitingTasks.isEmpty() || !frameResults.runningTasks.isEmpty()) {
                        return
                    }
                    autoFocus()
                }
            }, 1000L, //XXX why DELAY?
                    DevSetting.QRCODE_PREIVEW_READ_INTERVAL.get().toLong())
        }
    }

    /**
     * Returns true only when a camera is open and its zoom and preview size are set; an exception
     * is logged, clears camera and gives false.
     */
    fun openCamera(): Boolean {
        try {
            if (camera == null) {
                camera = Camera.open()
            }

            if (camera != null) {
                camera!!.setErrorCallback(this)

                camera?.apply {
                    // zoom
                    val param = getParameters()
                    // Zoom is 30% of the maximum, truncated: maxZoom 60 gives 18.
                    param.zoom = (param.maxZoom * 0.3f).toInt()
                    parameters = param
                }

                configurePreviewSize(camera!!)
                return true
            }
        } catch (e: Exception) {
            LOG.error(e, "")
            camera = null
        }

        return false
    }

    fun stopScan() {
        camera?.stopPreview()
        // The camera is not released here, so a later startScan reuses it through openCamera.
        timer?.cancel()
        timer = null
        // Drops parse tasks still in the queue.
        frameResults.clear()
    }

    override fun onAutoFocus(success: Boolean,
                             _camera: Camera?) {
        LOG.debug("CameraPreviewQrCodeScanner", "autoFocus success=" + success + " camera=" + _camera)
        // A one-shot callback delivers only the next frame, whether or not focusing succeeded, so
        // frames are parsed only after a focus completes.
        camera?.setOneShotPreviewCallback(this)
    }

    override fun onError(error: Int,
                         camera: Camera) {
        LOG.debug("CameraPreviewQrCodeScanner", "XXX error=" + error + " camera=" + camera)
        // Errors are reported to the callback; this method does not stop scanning.
        qrCodeCallback.onError(RuntimeException(
                "CameraPreviewQrCodeScanner error=" + error + " camera=" + camera))
    }

    override fun onPreviewFrame(data: ByteArray,
                                camera: Camera?) {
        // Each frame's buffer is kept by its task until the task runs or the queue is cleared.
        val parseTask = PreviewParseTask(this, data, camera, "parse preview")
        frameResults.add(parseTask)
    }

    /*
 * update camera function
 */

    fun autoFocus() {
        runOnUiThread {
            camera?.autoFocus(this@CameraPreviewQrCodeScanner)
        }
    }

    /**
     * Uses the info of camera 0. Example: sensor orientation 90 and ROTATION_270 give 90 - 270 =
     * -180, which the loop raises to 180.
     */
    fun updateDisplayOrientation(context: Context) {
        camera?.apply {
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val rotation = display.rotation
            var degrees = 0

            val cameraInfo = Camera.CameraInfo().apply {
                Camera.getCameraInfo(0, this)
            }
            val result = cameraInfo.orientation

            when (rotation) {
                Surface.ROTATION_0 -> degrees = 0
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
            }

            var newRotation = result - degrees
            while (newRotation < 0) {
                newRotation += 360
            }

            setDisplayOrientation(newRotation)
        }
    }

    /**
     * Picks the smallest square size whose area is at least 640*360 = 230400, or the largest
     * square size if none is that big. Only when there are no square sizes does it apply the same
     * rule to all sizes. Example: squares 240x240, 480x480 and 720x720 give 480x480.
     */
    fun configurePreviewSize(camera: Camera) {
        val cameraSizeList = ArrayList<Camera.Size>()
        val squareCameraSizeList = ArrayList<Camera.Size>()
        val deviceDimen = 640 * 360
        val previewCameraSizes = camera.parameters.supportedPreviewSizes

        var bestSquareSize: Camera.Size? = null

        previewCameraSizes.forEach {
            val size = it

            cameraSizeList.add(size)
            if (size.width == size.height) {
                squareCameraSizeList.add(size)
            }
        }

        if (!squareCameraSizeList.isEmpty()) {
            if (squareCameraSizeList.size > 1) {
                squareCameraSizeList.sortWith(AscCameraSizeComparator())
            }

            for (size in squareCameraSizeList) {
                if (size.width * size.height >= deviceDimen) {
                    bestSquareSize = size
                    break
                }
            }

            if (bestSquareSize == null) {
                bestSquareSize = squareCameraSizeList.last()
            }
        }

        if (bestSquareSize == null && !cameraSizeList.isEmpty()) {
            if (cameraSizeList.size > 1) {
                cameraSizeList.sortWith(AscCameraSizeComparator())
            }

            for (size in cameraSizeList) {
                if (size.width * size.height >= deviceDimen) {
                    bestSquareSize = size
                    break
                }
            }

            if (bestSquareSize == null) {
                bestSquareSize = cameraSizeList.last()
            }
        }

        bestSquareSize?.apply {
            val width = this.width
            val height = this.height
            this@CameraPreviewQrCodeScanner.camera?.apply {
                val param = getParameters()
                param.setPreviewSize(width, height)
                setParameters(param)
            }
        }
    }

    /**
     * Orders sizes by pixel area, ascending; equal areas compare as 0.
     */
    class AscCameraSizeComparator constructor() : Comparator<Camera.Size> {
        public override fun compare(size1: Camera.Size, size2: Camera.Size): Int {
            return compareValues(size1.width * size1.height, size2.width * size2.height)
        }

    }

    class PreviewParseTask(private val scanner: CameraPreviewQrCodeScanner, private val data: ByteArray, private val camera: Camera?, name: String) : Task(name) {
        override fun run() {
            val eventListener = scanner.eventListener
            eventListener?.onEvent(QrCodePreviewScanEvent.PARSE_START)

            // The preview size is read when the task runs; with a null camera there is no
            // conversion, and only PARSE_END is sent.
            val size = camera?.parameters?.previewSize

            var bytes: ByteArray? = null
            if (size != null) {
                val jpegStream = ByteArrayOutputStream()
                // BitmapFactory cannot decode raw NV21, so the whole frame is first compressed to
                // a JPEG at quality 100.
                YuvImage(data, ImageFormat.NV21, size.width, size.height, null).compressToJpeg(Rect(0, 0, size.width, size.height), 100, jpegStream)
                bytes = jpegStream.toByteArray()
            }

            bytes?.let {
                val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                if (bitmap != null) {
                    val data = scanner.qrCodeUtil.decode(bitmap)
                    eventListener?.onEvent(QrCodePreviewScanEvent.PARSE_END)
                    if (data != null) {
                        // The result goes through CommonUtil.post as a runnable instead of calling
                        // the callback from this task.
                        CommonUtil.post(ScanResultRunnable(data))
                        return
                    }
                }
            }

            eventListener?.onEvent(QrCodePreviewScanEvent.PARSE_END)
        }

        /**
         * An inner class, so it reaches qrCodeCallback through the enclosing task's scanner.
         */
        inner class ScanResultRunnable(val data: String) : Runnable {
            override fun run() {
                scanner.qrCodeCallback.onQrCodeRead(data)
            }
        }
    }
}
