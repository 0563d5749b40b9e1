/*
 * Runs one camera's preview and feeds its frames and face events onward. startPreview applies
 * parameters from a ParametersListener, queues three callback buffers when a frame sink is given,
 * attaches a new SurfaceTexture as target and starts the preview, recording camera, device and
 * sink only on success. stopPreview tears this down and resets the fields even if the camera
 * throws. Both callbacks ignore events from any camera other than the current one. SessionState
 * holds the listeners and observer that open reads, and its requestRestart asks the controller's
 * handler to stop and reopen the preview.
 */
package app.camera.preview;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;
import com.linecorp.andromeda.video.VideoSource;
import com.linecorp.andromeda.video.source.CameraVideoSource;

import app.video.source.VideoSourceListener;
import app.video.source.camera.CameraSourceHolder;

public class CameraSession {
	public Camera camera;
	public AndromedaCameraDevice device;
	public Object previewTarget;
	public Observer frameSink;
	public FaceDetectionListener faceListener;
	public final SessionState state = new SessionState();
	public boolean previewing = false;
	public boolean faceDetecting = false;
	public boolean faceDetectionEnabled = false;
	public boolean textureCreated = false;
	/**
	 * Replaced by a fresh object on each startPreview that has a frame sink; every frame carries
	 * the token current when it arrives.
	 */
	public Object bufferToken = null;
	public final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			CameraSession session = CameraSession.this;
			Camera current = session.camera;
			AndromedaCameraDevice device = session.device;
			Observer observer = session.frameSink;
			// Events from a camera that is no longer current, or arriving after stopPreview
			// cleared device, are dropped.
			if (current == camera && device != null && observer != null) {
				PreviewFrame frame = session.new PreviewFrame(session.bufferToken);
				frame.data = data;
				// The size is read from the camera's parameters on each frame, not kept from the
				// values set at start.
				Camera.Parameters parameters = camera.getParameters();
				Camera.Size previewSize = parameters.getPreviewSize();
				frame.width = previewSize.width;
				frame.height = previewSize.height;
				parameters.getPreviewFormat();
				// The sink is expected to be a CameraSourceHolder; any other Observer type fails
				// this cast.
				CameraSourceHolder holder = (CameraSourceHolder) observer;
				CameraVideoSource.CallbackBuffer videoFrame = new CameraVideoSource.CallbackBuffer(frame);
				VideoSource source = holder.source;
				boolean delivered = true;
				VideoSourceListener listener;
				// A frame is delivered only while the source is both capturing and started and has
				// a listener; otherwise returnBuffer is called on it at once.
				if (source.capturing && source.started && (listener = source.listener) != null) {
					listener.onFrameAvailable(source, videoFrame);
				} else {
					delivered = false;
				}
				if (!delivered) {
					videoFrame.returnBuffer();
				}
			}
		}
	};
	public final Camera.FaceDetectionListener faceCallback = new Camera.FaceDetectionListener() {
		@Override
		public void onFaceDetection(Camera.Face[] faces, Camera camera) {
			CameraSession session = CameraSession.this;
			Camera current = session.camera;
			AndromedaCameraDevice device = session.device;
			FaceDetectionListener listener = session.faceListener;
			if (current == camera && device != null && listener != null) {
				listener.onFacesDetected(faces);
			}
		}
	};

	/**
	 * Returns false for a null camera or device, or when no ParametersListener has been set yet;
	 * otherwise the result of startPreview with the state's observer as sink.
	 */
	public synchronized boolean open(Camera camera, AndromedaCameraDevice andromedaCameraDevice) {
		if (camera != null && andromedaCameraDevice != null) {
			synchronized (state) {
				SessionState sessionState = state;
				ParametersListener parametersListener = sessionState.parametersListener;
				if (parametersListener == null) {
					return false;
				}
				return startPreview(camera, andromedaCameraDevice, parametersListener, null, sessionState.observer, null);
			}
		}
		return false;
	}

	public final boolean startPreview(Camera camera, AndromedaCameraDevice device, ParametersListener listener, Object previewTarget, Observer frameSink, FaceDetectionListener faceListener) {
		// Starting the camera that is already previewing returns true without touching parameters;
		// any other camera first stops the current preview.
		if (previewing) {
			if (this.camera == camera) {
				return true;
			}
			stopPreview();
		}
		try {
			Camera.Parameters parameters = camera.getParameters();
			listener.onParametersSet(device, parameters);
			camera.setParameters(parameters);
			// Face detection is flagged as supported when the camera reports a positive maximum
			// face count.
			this.faceDetectionEnabled = parameters.getMaxNumDetectedFaces() > 0;
			if (frameSink != null) {
				Camera.Size previewSize = parameters.getPreviewSize();
				// Buffer size is width times height times bits per pixel over eight; for 640 by
				// 480 in NV21 at 12 bits that is 640*480*12/8 = 460800 bytes.
				int bufferSize = previewSize.width * previewSize.height
						* ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8;
				// The callback is detached before the three buffers are queued and attached again
				// after them.
				camera.setPreviewCallbackWithBuffer(null);
				for (int i = 0; i < 3; i++) {
					camera.addCallbackBuffer(new byte[bufferSize]);
				}
				camera.setPreviewCallbackWithBuffer(this.previewCallback);
				bufferToken = new Object();
			}
			SurfaceTexture surfaceTexture = new SurfaceTexture(0);
			this.previewTarget = surfaceTexture;
			textureCreated = true;
			camera.setPreviewTexture(surfaceTexture);
			camera.startPreview();
			// These fields change only once the camera has started previewing.
			previewing = true;
			this.camera = camera;
			this.device = device;
			this.frameSink = frameSink;
			this.faceListener = faceListener;
			return true;
		} catch (Throwable th) {
			// On failure the new texture is released and the target cleared; previewing stays
			// false, so the caller gets false and can release the camera.
			if (textureCreated) {
				Object target = this.previewTarget;
				if (target instanceof SurfaceTexture) {
					textureCreated = false;
					((SurfaceTexture) target).release();
				}
			}
			this.previewTarget = null;
			this.faceDetectionEnabled = false;
			return false;
		}
	}

	/**
	 * Can run with no camera; the finally block always clears camera, device, target and flags, so
	 * the session ends idle even if the camera throws.
	 */
	public synchronized void stopPreview() {
		try {
			if (camera != null) {
				if (faceDetecting) {
					camera.stopFaceDetection();
					camera.setFaceDetectionListener(null);
					faceDetecting = false;
				}
				camera.stopPreview();
				camera.setPreviewCallbackWithBuffer(null);
			}
		} catch (Throwable th) {
			// failures while stopping are ignored; the state is reset below
		} finally {
			if (textureCreated) {
				Object target = previewTarget;
				if (target instanceof SurfaceTexture) {
					textureCreated = false;
					((SurfaceTexture) target).release();
				}
			}
			camera = null;
			device = null;
			previewTarget = null;
			faceDetectionEnabled = false;
			previewing = false;
		}
	}

	/**
	 * Frame handed to the sink: the buffer bytes, the preview size read at delivery and the
	 * session's token.
	 */
	public class PreviewFrame implements CameraFrame {
		/** The session that delivered the frame, which takes the buffer back. */
		public final CameraSession session = CameraSession.this;
		public byte[] data;
		public int width;
		public int height;
		public final Object token;

		public PreviewFrame(Object token) {
			this.token = token;
		}
	}

	public interface SessionListener {
	}

	/**
	 * Callers lock this object while changing its fields, and open reads them under the same lock.
	 */
	public static class SessionState {
		public ParametersListener parametersListener;
		public Observer observer;
		public SessionListener sessionListener;

		public SessionState() {
		}

		// Asks the controller's handler to restart the preview of the current camera.
		public final void requestRestart() {
			SessionListener listener = sessionListener;
			if (listener != null) {
				// The session listener is taken to be a ControllerBridge; message 30 with the
				// current handle makes handlerCallback stop and reopen the preview, so new
				// parameters apply.
				CameraController.CameraHandle handle = ((ControllerBridge) listener).controller.getCurrentCamera();
				if (handle != null) {
					Handler handler = handle.handler;
					if (handler != null) {
						handler.sendMessage(handler.obtainMessage(30, handle));
					}
				}
			}
		}
	}
}
