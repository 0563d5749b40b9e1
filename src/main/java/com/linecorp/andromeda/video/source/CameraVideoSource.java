/*
 * Video source backed by a camera: it opens the first device of the requested facing type and
 * configures its preview. A static device registry is shared by all instances and rebuilt once it
 * is more than ten minutes old. The constructor wires a controller whose configuration is sized
 * from the transmit resolution, installs a frame-sink holder and listener, and gives the
 * controller a handler on the calling thread's looper. Capture start and stop are posted as
 * messages 10 and 20 to the current camera's handler, while device open and close are queued as
 * tasks on the controller's executor. CameraConfiguration chooses the preview size, frame-rate
 * range and focus mode in its parameters callback, and CallbackBuffer gives preview buffers back
 * to the camera.
 */
package com.linecorp.andromeda.video.source;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.video.VideoResolution;
import com.linecorp.andromeda.video.VideoSource;
import com.linecorp.andromeda.video.VideoType;

import app.camera.preview.CameraFrame;
import app.camera.preview.CameraController;
import app.camera.preview.CameraDeviceRegistry;
import app.camera.preview.CameraSession;
import app.camera.preview.CloseCameraTask;
import app.camera.preview.OpenCameraTask;
import app.camera.preview.ParametersListener;
import app.video.source.camera.CameraSourceHolder;
import app.video.source.camera.CameraSourceListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CameraVideoSource extends VideoSource {

    /**
     * The shared registry and its creation time in uptime milliseconds. getCache reads and writes
     * both while holding the class monitor.
     */
    public static CameraDeviceRegistry cache;
    public static long cacheTime;

    public CameraType cameraType;

    public final CameraController cameraManager;

    public Camera.Size previewSize;

    /**
     * Never assigned in this class, so getSourceId returns 0 unless something outside sets it.
     */
    public int sourceId;

    /** The highest preview rate of the running preview, in frames per second times 1000. */
    public int maxFps;

    /** Display and sensor rotation combined, as a normalized quarter turn. */
    public int frameRotation;

    public static synchronized CameraDeviceRegistry getCache() {
        // uptimeMillis stops during deep sleep, so the ten-minute age counts only time the device
        // is awake.
        final long now = SystemClock.uptimeMillis();

        // the device list is refreshed after ten minutes
        if (cache == null) {
            cache = new CameraDeviceRegistry();
            cacheTime = now;
        } else if (cacheTime + 10 * 60 * 1000 < now) {
            cache = new CameraDeviceRegistry();
            cacheTime = now;
        }

        return cache;
    }

    public CameraVideoSource(CameraType cameraType) {
        super(Target.ALL);
        this.cameraType = cameraType;

        // Flag 0 selects the 30 fps target. this.resolution is already set, because VideoSource's
        // field initializers run before this body.
        cameraManager = new CameraController(new CameraConfiguration(0, this.resolution));
        CameraSourceHolder renderHolder = new CameraSourceHolder(this);
        CameraSession session = cameraManager.session;
        // The sink is swapped under the session monitor, the same lock CallbackBuffer.returnBuffer
        // takes.
        synchronized (session) {
            // The sink is only replaced when the holder actually changes.
            if (session.frameSink != renderHolder) {
                session.frameSink = renderHolder;
            }
        }
        cameraManager.listener = new CameraSourceListener(this);

        // A Handler needs a looper. A thread without one, such as a plain worker thread, gets the
        // main looper instead.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        cameraManager.handler = new Handler(looper);
    }

    @Override
    public final int getSourceId() {
        return sourceId;
    }

    @Override
    public VideoType getType() {
        return VideoType.CAMERA;
    }

    @Override
    public void startCapture() {
        // With no current camera or no handler, the start request is dropped silently. Otherwise
        // message 10 is handled later on that handler's thread.
        CameraController.CameraHandle worker = cameraManager.getCurrentCamera();
        if (worker != null) {
            Handler handler = worker.handler;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(10, worker));
            }
        }
    }

    @Override
    public void stopCapture() {
        // Mirrors startCapture with message 20. Requests with no camera or handler are dropped the
        // same way.
        CameraController.CameraHandle worker = cameraManager.getCurrentCamera();
        if (worker != null) {
            Handler handler = worker.handler;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(20, worker));
            }
        }
    }

    @Override
    public synchronized void openCamera() {
        openDevice(this.cameraType);
    }

    @Override
    public void closeCamera() {
        CameraController cameraManager = this.cameraManager;
        // Locks are taken in the order controller, then controller.lock. The device field is
        // cleared before the close task is queued, so later readers see no device while the close
        // runs.
        synchronized (cameraManager) {
            synchronized (cameraManager.lock) {
                AndromedaCameraDevice device = cameraManager.device;
                cameraManager.device = null;
                if (device != null) {
                    CameraController.executor.execute(new CloseCameraTask(cameraManager, device));
                }
            }
        }
    }

    public final synchronized CameraType getCameraType() {
        return this.cameraType;
    }

    /**
     * Uses the first registry entry for the type. If the type has no devices, nothing happens and
     * the controller's current device is left untouched.
     */
    public final void openDevice(CameraType requestedType) {
        CameraDeviceRegistry cache = CameraVideoSource.getCache();
        List<AndromedaCameraDevice> devices = cache.devicesByType.get(requestedType.deviceType);
        if (devices == null) {
            devices = Collections.emptyList();
        }

        if (devices.size() > 0) {
            AndromedaCameraDevice device = devices.get(0);
            // Setting the device and queuing the open task share controller.lock, so closeCamera
            // cannot interleave between them.
            synchronized (cameraManager.lock) {
                cameraManager.device = device;
                CameraController.executor.execute(new OpenCameraTask(cameraManager, device));
            }
        }
    }

    public enum CameraType {
        FRONT(AndromedaCameraDevice.Type.FRONT),
        BACK(AndromedaCameraDevice.Type.BACK);

        public final AndromedaCameraDevice.Type deviceType;

        CameraType(AndromedaCameraDevice.Type deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * True when the registry lists at least one device of this type. The call may rebuild the
         * registry if it has expired.
         */
        public boolean isAvailable() {
            CameraDeviceRegistry cache = CameraVideoSource.getCache();
            List<AndromedaCameraDevice> devices = cache.devicesByType.get(this.deviceType);
            return ((devices == null ? Collections.<AndromedaCameraDevice>emptyList() : devices).size() > 0);
        }
    }

    public static class CameraConfiguration implements ParametersListener {

        /**
         * Preferred preview sizes, tried largest first. The first one the camera supports within
         * the source size is chosen.
         */
        public static final int[][] PREVIEW_SIZES = {
                { 1280, 720 },
                { 640, 480 },
                { 320, 240 },
        };

        public final int flag;
        public final int targetFps;
        public final int sourceWidth;
        public final int sourceHeight;
        /**
         * Both are 0 before the first callback, and -1 after a callback in which no size could be
         * chosen.
         */
        public int previewWidth = 0, previewHeight = 0;
        public int minFps = -1, maxFps = -1;
        public String focusMode = null;

        public CameraConfiguration(int flag, VideoResolution resolution) {
            this.flag = flag;
            // If bit 0 of flag is set, the target drops to 20 fps; otherwise it is 30.
            this.targetFps = ((flag & 1) != 0) ? 20 : 30;
            sourceWidth = resolution.sourceWidth;
            sourceHeight = resolution.sourceHeight;
        }

        @Override
        public void onParametersSet(AndromedaCameraDevice device, Camera.Parameters params) {
            // Everything is reset so choices made for a previous device or parameter set do not
            // carry over.
            minFps = -1;
            maxFps = -1;
            focusMode = null;


            previewWidth = -1;
            previewHeight = -1;

            List<Camera.Size> supportedSizes = params.getSupportedPreviewSizes();
            if (supportedSizes != null && supportedSizes.size() > 0) {
                List<Camera.Size> candidates = new ArrayList<>(supportedSizes.size());
                for (Camera.Size size : supportedSizes) {
                    // Only sizes that fit within the source size in both dimensions are
                    // candidates.
                    if (size.width <= this.sourceWidth && size.height <= this.sourceHeight) {
                        candidates.add(size);
                    }
                }

                // The first PREVIEW_SIZES row found among the candidates wins. For example, with
                // source 640x480 and a camera offering 1280x720, 640x480 and 320x240, the
                // candidates are 640x480 and 320x240, so 640x480 is chosen.
                int resolvedIndex = -1;
                for (int i = 0, length = PREVIEW_SIZES.length; i < length; i++) {
                    int width = PREVIEW_SIZES[i][0];
                    int height = PREVIEW_SIZES[i][1];
                    for (Camera.Size size : candidates) {
                        if (size.width == width && size.height == height) {
                            resolvedIndex = i;
                            break;
                        }
                    }

                    if (resolvedIndex >= 0) {
                        break;
                    }
                }

                if (resolvedIndex >= 0) {
                    previewWidth = PREVIEW_SIZES[resolvedIndex][0];
                    previewHeight = PREVIEW_SIZES[resolvedIndex][1];
                } else {
                    // Fallback search over all supported sizes, not just candidates. It keeps
                    // sizes whose sides are both multiples of 16 and picks the smallest area
                    // difference from the source. For a 320x240 target (76800), 352x288 differs by
                    // 24576 and 176x144 by 51456, so 352x288 wins. Ties keep the earlier size.
                    int targetWidth = this.sourceWidth;
                    int targetHeight = this.sourceHeight;

                    int minDiff = Integer.MAX_VALUE;
                    Camera.Size resolved = null;
                    for (Camera.Size size : supportedSizes) {
                        int width = size.width;
                        int height = size.height;
                        if ((width % 16) != 0 || (height % 16) != 0) {
                            continue;
                        }

                        int diff = Math.abs(width * height - targetWidth * targetHeight);
                        if (diff < minDiff) {
                            resolved = size;
                            minDiff = diff;
                        }
                    }

                    if (resolved != null) {
                        previewWidth = resolved.width;
                        previewHeight = resolved.height;
                    }
                }
            }

            // The first pass ignores ranges above the target rate. selectFpsRange retries without
            // that limit if nothing qualifies.
            boolean forceFps = true;
            selectFpsRange(params, forceFps);

            List<String> supportNodes = params.getSupportedFocusModes();
            if (supportNodes != null) {
                // Continuous video focus is preferred over continuous picture. If neither is
                // supported, focusMode stays null and the focus mode is not set.
                if (supportNodes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
                } else if (supportNodes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
                }
            }

            AndromedaLog.log(AndromedaLog.Level.DEFAULT, "CameraConfiguration", toString());

            params.setPreviewSize(previewWidth, previewHeight);
            // minFps stays -1 only on the frame-rate-list path, which sets a single rate.
            // Otherwise the chosen min to max range is applied.
            if (maxFps != -1) {
                if (minFps == -1) {
                    params.setPreviewFrameRate(maxFps);
                } else {
                    params.setPreviewFpsRange(minFps, maxFps);
                }
            }

            if (!TextUtils.isEmpty(focusMode)) {
                params.setFocusMode(focusMode);
            }
        }

        public final void selectFpsRange(Camera.Parameters params, boolean forceFps) {
            // Range values are in frames per second times 1000, so the threshold scales the
            // target, for example 30 to 30000. Each range is ordered so that max is at least min,
            // and the range with the largest max wins; ties keep the first. For ranges
            // [15000,30000], [30000,30000] and [7000,60000] with target 30, the last is skipped
            // and min 15000, max 30000 result.
            List<int[]> fpsRangeList = params.getSupportedPreviewFpsRange();
            if (fpsRangeList != null && fpsRangeList.size() > 0) {
                maxFps = -1;
                minFps = -1;

                final int maxFpsThreshold = targetFps * 1000;
                for (int[] range : fpsRangeList) {
                    int max;
                    int min;

                    if (range[0] > range[1]) {
                        max = range[0];
                        min = range[1];
                    } else {
                        max = range[1];
                        min = range[0];
                    }

                    if (forceFps && max > maxFpsThreshold) {
                        continue;
                    }

                    if (maxFps < max) {
                        minFps = min;
                        maxFps = max;
                    }
                }
            } else {
                // This path uses plain frames per second and sets only maxFps, leaving minFps at
                // -1.
                List<Integer> fpsList = params.getSupportedPreviewFrameRates();
                maxFps = -1;
                minFps = -1;

                for (Integer fps : fpsList) {
                    if (forceFps && fps > targetFps) {
                        continue;
                    }

                    maxFps = Math.max(maxFps, fps);
                }
            }

            // fallback
            if (forceFps && maxFps == -1) {
                forceFps = false;
                selectFpsRange(params, forceFps);
            }
        }

        @Override
        public String toString() {
            return "Configuration{" +
                    "flag=" + Integer.toHexString(flag) +
                    ", previewWidth=" + previewWidth +
                    ", previewHeight=" + previewHeight +
                    ", minFps=" + minFps +
                    ", maxFps=" + maxFps +
                    ", focusMode='" + focusMode + '\'' +
                    '}';
        }
    }

    public static class CallbackBuffer implements FrameListener {

        public final CameraFrame holder;
        public final ByteBuffer buffer;

        public CallbackBuffer(CameraFrame holder) {
            this.holder = holder;
            // ByteBuffer.wrap shares the frame's array rather than copying it. The holder must be
            // a CameraSession.PreviewFrame, or the cast throws ClassCastException.
            this.buffer = ByteBuffer.wrap(((CameraSession.PreviewFrame)holder).data);
        }

        /**
         * Hands the frame's buffer back to the camera if it still belongs to the current session.
         */
        public void returnBuffer() {
            CameraSession.PreviewFrame f = (CameraSession.PreviewFrame) holder;
            CameraSession session = f.session;
            synchronized (session) {
                // A frame counts as current when its token equals the session's bufferToken. The
                // check runs under the session monitor, so a stale frame, or one arriving after
                // the camera is cleared, is not re-queued.
                if (session.camera != null && f.token == session.bufferToken) {
                    session.camera.addCallbackBuffer(f.data);
                }
            }
        }
    }
}
