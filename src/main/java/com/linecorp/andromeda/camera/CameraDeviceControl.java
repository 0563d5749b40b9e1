/*
 * Opens a platform camera on its own looper thread and wraps it in a holder along with that
 * thread's handler. Camera lifecycle changes become numbered messages that reach a CameraEvents
 * listener on the camera thread. openCamera starts a CameraThread, waits up to four seconds on a
 * latch for Camera.open, then attaches the thread to a CameraHolder; when Camera.open throws, it
 * retries after a short sleep. The singleton keeps the current holder in a field that the error
 * callback and releaseCamera read and clear under lock. Closing posts work to the front of the
 * camera thread's queue and quits its looper, so the thread that opened the camera also releases
 * it.
 */
package com.linecorp.andromeda.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.linecorp.andromeda.common.AndromedaLog;

import app.camera.preview.CameraCallbackTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds the single camera opened by this application. The camera is opened on its own thread and
 * its lifecycle events (opened, released, closed, reconnecting, restored) are reported to a listener.
 */
public final class CameraDeviceControl {

    public static final CameraDeviceControl instance = new CameraDeviceControl();

    public final Object lock = new Object();

    /**
     * Singleton camera. Nullable value
     */
    public CameraHolder holder;

    /**
     * Global camera error callback.
     */
    public final Camera.ErrorCallback errorCallback = new Camera.ErrorCallback() {
        @Override
        public void onError(int errorCode, Camera camera) {
            // Camera errors can arrive on a different thread from the one releaseCamera runs on,
            // so the check and the clear share the same lock.
            synchronized (lock) {
                CameraHolder holder = CameraDeviceControl.this.holder;
                // The holder is dropped when it cannot recover from the error
                if ((holder != null) && (holder.camera == camera) && (!holder.handleError(errorCode))) {
                    CameraDeviceControl.this.holder = null;
                }
            }
        }
    };

    /**
     * Releases the held camera if it was opened for the given device and listener.
     *
     * @param device The camera to release.
     * @param listener The callback receiver the camera is held for.
     */
    public void releaseCamera(AndromedaCameraDevice device, CameraEvents listener) {
        synchronized (lock) {
            // Both the camera id and the listener must match, so one client cannot release a
            // camera that another client now holds.
            if ((holder != null) && (holder.device.cameraId == device.cameraId) && (holder.listener == listener)) {
                releaseHolder();
            }
        }
    }

    /**
     * Unlike releaseCamera, this takes no lock itself. When a listener is set, a
     * CameraCallbackTask built from the holder's state goes to close, so it runs on the camera
     * thread before the looper quits. The field is cleared only after close returns.
     */
    public final void releaseHolder() {
        if (holder != null) {
            holder.logd("CameraHolder released");
            CameraHolder current = holder;
            CameraCallbackTask closeTask = null;
            if (current.listener != null) {
                closeTask = new CameraCallbackTask(
                        current,
                        current.listener,
                        current.camera,
                        current.device);
            }
            current.close(closeTask);
            holder = null;
        }
    }

    /**
     * Opens the camera on its own thread, retrying while Camera.open() throws.
     *
     * @return the opened holder, or null if the camera could not be opened.
     */
    public final CameraHolder openCamera(AndromedaCameraDevice device, int retryCount) {
        CameraHolder holder = new CameraHolder(device);
        // 1: opened, 2: failed, 3: Camera.open() threw an exception
        int openResult = 2;
        try {
            // startCameraThread either returns a thread whose camera opened or quits the thread
            // and throws, so attachThread never sees a null camera.
            holder.attachThread(holder.startCameraThread());
            openResult = 1;
        } catch (InterruptedException | TimeoutException exception) {
            openResult = 2;
        } catch (CameraOpenException exception) {
            openResult = 3;
        } catch (Throwable exception) {
            openResult = 2;
        }
        if (openResult == 1) {
            holder.logd("Succeed to open camera");
            return holder;
        }
        // Only an exception from Camera.open leads to a retry; timeouts, interrupts and other
        // failures return null at once. Example: a retryCount of 2 allows up to three attempts,
        // about 250 ms apart.
        if (openResult == 3) {
            try {
                if (retryCount > 0) {
                    holder.loge("Failed to open camera and will retry to open");
                    Thread.sleep(250);
                    return openCamera(device, retryCount - 1);
                } else {
                    releaseHolder();
                }
            } catch (Exception e) {
                holder.loge("Failed to open camera and destroy : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * A Handler on the camera thread's looper that turns message codes into CameraEvents calls. It
     * passes along the camera and device captured when the thread was attached.
     */
    public static class CameraHandler extends Handler {

        public final Camera camera;

        public final AndromedaCameraDevice device;

        public CameraHandler(Looper looper, Camera camera, AndromedaCameraDevice device) {
            super(looper);
            this.camera = camera;
            this.device = device;
        }

        /**
         * Handles the message at once when called on the handler's own thread, otherwise sends it.
         */
        public final void deliverMessage(Message message) {
            // When the caller is already on the camera thread, the callback runs at once and in
            // order with the caller's own steps. The message is recycled here by hand because no
            // queue ever took it.
            if (Looper.myLooper() == getLooper()) {
                handleMessage(message);
                message.recycle();
            } else {
                sendMessage(message);
            }
        }

        @Override
        public void handleMessage(Message message) {
            // Messages without a CameraEvents object, or with an unknown code, are dropped without
            // effect.
            if (message.obj instanceof CameraEvents) {
                CameraEvents listener = (CameraEvents) message.obj;
                // 10: opened, 20: closed, 30: restored, 40: reconnecting, 50: released
                switch (message.what) {
                    case 10:
                        listener.onCameraOpened(camera, device);
                        break;
                    case 20:
                        listener.onCameraClosed(camera, device);
                        break;
                    case 30:
                        listener.onCameraRestored(camera, device);
                        break;
                    case 40:
                        listener.onCameraReconnecting(camera, device);
                        break;
                    case 50:
                        listener.onCameraReleased(camera, device);
                        break;
                }
            }
        }

    }

    /**
     * A looper thread that owns one camera: it opens the camera once the looper is ready, signals
     * the latch, and releases the camera after the loop ends.
     */
    public static class CameraThread extends HandlerThread {

        public final CountDownLatch latch;

        public final int cameraId;

        public Exception openException = null;

        public Camera camera = null;

        public CameraThread(int cameraId, CountDownLatch latch) {
            super("ACameraThread" + cameraId);
            this.cameraId = cameraId;
            this.latch = latch;
        }

        @Override
        public void onLooperPrepared() {
            try {
                AndromedaLog.log(AndromedaLog.Level.DEBUG, "CameraDeviceControl", "Try to open the camera : " + cameraId);
                // The camera is opened on this thread so its callbacks are tied to this thread's
                // looper, since Camera delivers them to the looper of the thread that opened it.
                camera = android.hardware.Camera.open(cameraId);
            } catch (RuntimeException exception) {
                openException = exception;
                AndromedaLog.log(AndromedaLog.Level.ERROR, "CameraDeviceControl", "Camera open exception : " + exception.getMessage());
            }
            // The latch counts down on success and on failure alike, so startCameraThread waits
            // out its full timeout only when the open hangs.
            if (latch != null) {
                latch.countDown();
            }
        }

        @Override
        public void run() {
            try {
                // super.run returns once the looper quits; the camera is then released here, on
                // its own thread, after the close runnable posted by CameraHolder.close.
                super.run();
            } catch (Throwable exception) {
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                return;
            }
            if (camera == null) {
                return;
            }
            camera.release();
            camera = null;
        }
    }

    public interface CameraEvents {

        /**
         * Called when a camera is opened.
         *
         * @param camera opened instance
         */
        void onCameraOpened(Camera camera, AndromedaCameraDevice device);

        /**
         * Called when a camera is released for this listener.
         *
         * @param camera released instance
         */
        void onCameraReleased(Camera camera, AndromedaCameraDevice device);

        /**
         * Called when a camera could not be restored after an error.
         *
         * @param camera closed instance
         */
        void onCameraClosed(Camera camera, AndromedaCameraDevice device);

        /**
         * Called when a camera is restored after an error.
         *
         * @param camera closed instance
         */
        void onCameraRestored(Camera camera, AndromedaCameraDevice device);

        /**
         * Called when a camera is about to be reopened after an error.
         *
         * @param camera closed instance
         */
        void onCameraReconnecting(Camera camera, AndromedaCameraDevice device);

    }

    /**
     * Thrown by startCameraThread when the looper started but no camera opened; openCamera treats
     * it as the only failure worth a retry.
     */
    public static class CameraOpenException extends Exception {
        public CameraOpenException(Exception cameraException) {
            super(cameraException);
        }

        public CameraOpenException() {
            super("Camera open causes exception");
        }
    }

    /**
     * State of one opened camera: its thread, handler, listener and camera. attachThread sets
     * camera and messageHandler together, and close clears the thread and the handler.
     */
    public static class CameraHolder {

        public Camera camera;

        public final AndromedaCameraDevice device;

        public Camera.ErrorCallback errorCallback;

        public CameraHandler messageHandler;

        public CameraThread cameraThread;

        public CameraEvents listener;

        public CameraHolder(AndromedaCameraDevice device) {
            this.device = device;
        }

        /**
         * Returns true only when a new camera was opened and attached. Eviction sends released
         * (50) and closes without a retry. Any other code sends reconnecting (40), starts a new
         * camera thread, then closes the old one in finally. If the new open throws, closed (20)
         * goes out through the old handler and the method returns false.
         */
        public boolean handleError(int errorCode) {
            CameraThread cameraThread = null;
            if (errorCode == android.hardware.Camera.CAMERA_ERROR_EVICTED) {
                if ((messageHandler != null) && (listener != null)) {
                    messageHandler.deliverMessage(messageHandler.obtainMessage(50, listener));
                }
                // The null closer sends no extra callback; the listener has already been told the
                // camera was released.
                close(null);
                loge("camera evicted");
            } else {
                if ((messageHandler != null) && (listener != null)) {
                    messageHandler.deliverMessage(messageHandler.obtainMessage(40, listener));
                }
                try {
                    cameraThread = startCameraThread();
                } catch (Throwable exception) {
                    if ((messageHandler != null) && (listener != null)) {
                        messageHandler.deliverMessage(messageHandler.obtainMessage(20, listener));
                    }
                    loge("camera error - closed");
                } finally {
                    // close runs whether or not the reopen worked, and it must run before
                    // attachThread, which overwrites the thread and handler fields that close
                    // reads.
                    close(null);
                }
            }
            if (cameraThread != null) {
                attachThread(cameraThread);
                if ((messageHandler != null) && (listener != null)) {
                    // The restored message (30) goes through the new handler, so it carries the
                    // new camera.
                    messageHandler.deliverMessage(messageHandler.obtainMessage(30, listener));
                }
                loge("camera error - restored");
                return true;
            }
            return false;
        }

        /**
         * Blocks the caller until the new thread has tried Camera.open or four seconds have
         * passed. Example: if open throws a RuntimeException, the thread stores it in
         * openException and counts down, and this method throws a CameraOpenException that wraps
         * it.
         */
        public final CameraThread startCameraThread() throws CameraOpenException, InterruptedException, TimeoutException {
            CountDownLatch latch = new CountDownLatch(1);
            CameraThread cameraThread = new CameraThread(device.cameraId, latch);
            try {
                cameraThread.start();
                if (!latch.await(4, TimeUnit.SECONDS)) {
                    throw new TimeoutException();
                }
                if (cameraThread.camera == null) {
                    if (cameraThread.openException != null) {
                        throw new CameraOpenException(cameraThread.openException);
                    }
                    throw new CameraOpenException();
                }
                return cameraThread;
            } catch (Throwable open) {
                if (open instanceof CameraOpenException) {
                    loge("Failed to open camera : Camera.open() throws exception");
                } else if (open instanceof TimeoutException) {
                    loge("Failed to open camera : Timeout");
                } else {
                    loge("Failed to open camera : unknown exception - " + open.getMessage());
                }
                // Quitting ends the thread's loop, so a camera that opens after the timeout is
                // still released in CameraThread.run.
                cameraThread.quit();
                // Java's precise rethrow lets this rethrow the caught Throwable while the method
                // declares only its checked exceptions.
                throw open;
            }
        }

        /**
         * The thread and handler fields are cleared first, so a second close, or one nested inside
         * the closer, finds nothing to do. On the camera thread, the closer runs and the looper
         * quits directly, without a join, because a thread cannot join itself. From any other
         * thread, the closer is posted ahead of pending messages and the caller blocks until the
         * thread ends.
         */
        public final void close(Runnable closer) {
            HandlerThread currentCameraThread = cameraThread;
            final Handler currentMessageHandler = messageHandler;
            cameraThread = null;
            messageHandler = null;
            if ((currentCameraThread != null) && (currentMessageHandler != null)) {
                if (currentMessageHandler.getLooper() == Looper.myLooper()) {
                    if (closer != null) {
                        closer.run();
                    }
                    currentMessageHandler.getLooper().quit();
                } else {
                    final Runnable messageCloser = closer;
                    currentMessageHandler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            if (messageCloser != null) {
                                messageCloser.run();
                            }
                            currentMessageHandler.getLooper().quit();
                        }
                    });
                    // An interrupt only cuts the wait short; the camera thread still finishes on
                    // its own.
                    try {
                        currentCameraThread.join();
                    } catch (InterruptedException e) {
                        // Ignore
                    }
                }
            }
        }

        /**
         * Swapping listeners tells the old one released (50) and the new one opened (10). Setting
         * the same listener again sends nothing, and setting null only sends the release to the
         * old listener.
         */
        public void setListener(CameraEvents newlistener) {
            if (this.listener != newlistener) {
                if ((messageHandler != null) && (listener != null)) {
                    messageHandler.deliverMessage(messageHandler.obtainMessage(50, listener));
                }
                listener = newlistener;
                if ((messageHandler != null) && (listener != null)) {
                    messageHandler.deliverMessage(messageHandler.obtainMessage(10, newlistener));
                }
            }
        }

        public final void attachThread(CameraThread cameraThread) {
            this.cameraThread = cameraThread;
            // The handler uses the thread's looper, so every listener callback sent through it
            // runs on the camera thread.
            this.messageHandler = new CameraHandler(cameraThread.getLooper(), cameraThread.camera, device);
            camera = cameraThread.camera;
            // The holder's own error callback is installed only if one was set beforehand.
            if (errorCallback != null) {
                camera.setErrorCallback(errorCallback);
            }
        }

        void logd(String message) {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, "CameraDeviceControl", message);
        }

        void loge(String message) {
            AndromedaLog.log(AndromedaLog.Level.ERROR, "CameraDeviceControl", message);
        }
    }

}
