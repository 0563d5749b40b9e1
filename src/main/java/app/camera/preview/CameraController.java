/*
 * Drives one camera's preview from camera lifecycle events. The camera layer reports open,
 * restore, reconnect, release and close through deviceCallback. Each event runs under lock,
 * updates currentCamera and previewActive, and starts or stops the shared CameraSession. Effects
 * on the video source are wrapped in task objects and passed through postToHandler to the
 * controller's handler. Each CameraHandle may carry a Handler bound to handlerCallback, so message
 * 30 sent by the session state stops and reopens the preview with fresh parameters.
 */
package app.camera.preview;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;
import com.linecorp.andromeda.camera.CameraDeviceControl;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CameraController {
	/**
	 * Pairs an opened camera with its device and a Handler that routes messages to handlerCallback
	 * on the Looper of the thread that built the handle.
	 */
	public static class CameraHandle {
		public final Camera camera;
		public final AndromedaCameraDevice device;
		public final Handler handler;

		public CameraHandle(Camera camera, AndromedaCameraDevice andromedaCameraDevice, Handler.Callback callback) {
			this.camera = camera;
			this.device = andromedaCameraDevice;
			Handler handler = null;
			// new Handler(callback) binds to the current thread's Looper; if it throws, as on a
			// thread without a Looper, handler stays null and requestRestart then sends nothing
			// for this handle.
			try {
				handler = new Handler(callback);
			} catch (Throwable e) {
			}
			this.handler = handler;
		}
	}

	public interface ControllerListener {
	}

	/**
	 * With no core threads, at most one worker and an unbounded queue, submitted tasks run one at
	 * a time in order, on a thread that ends after 60 seconds idle.
	 */
	public static final Executor executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	public AndromedaCameraDevice device;
	public ControllerListener listener;
	public Handler handler;
	/**
	 * Guarded by lock; null whenever no camera is open, and set only after session.open succeeds.
	 */
	public CameraHandle currentCamera;
	public final Object lock = new Object();
	public final Object sessionLock = new Object();
	/**
	 * True between a successful open and the next onCameraClosed, so the start and stop notices
	 * are each posted at most once per open-close cycle.
	 */
	public boolean previewActive = false;
	public final Handler.Callback handlerCallback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			CameraController controller = CameraController.this;
			int what = message.what;
			// Message 10 only stops the preview.
			if (what == 10) {
				controller.session.stopPreview();
			} else if (what == 20) {
				// Message 20 opens the preview on the handle's camera; on failure the camera is
				// released with deviceCallback as the events target.
				Object obj = message.obj;
				if (obj instanceof CameraHandle) {
					CameraHandle handle = (CameraHandle) obj;
					if (!controller.session.open(handle.camera, handle.device)) {
						CameraDeviceControl.instance.releaseCamera(handle.device, controller.deviceCallback);
					}
				}
			} else if (what == 30) {
				Object obj = message.obj;
				if (obj instanceof CameraHandle) {
					CameraHandle handle = (CameraHandle) obj;
					// Message 30 is a restart: stopping first makes startPreview apply parameters
					// again instead of returning early for the same camera.
					controller.session.stopPreview();
					if (!controller.session.open(handle.camera, handle.device)) {
						CameraDeviceControl.instance.releaseCamera(handle.device, controller.deviceCallback);
					}
				}
			}
			// Returning false lets the Handler also run its own handleMessage after this callback.
			return false;
		}
	};
	public final CameraDeviceControl.CameraEvents deviceCallback = new CameraDeviceControl.CameraEvents() {
		@Override
		public void onCameraReleased(Camera camera, AndromedaCameraDevice device) {
			synchronized (CameraController.this.lock) {
				CameraController controller = CameraController.this;
				controller.currentCamera = null;
				controller.session.stopPreview();
			}
		}

		@Override
		public void onCameraOpened(Camera camera, AndromedaCameraDevice device) {
			synchronized (CameraController.this.lock) {
				CameraController controller = CameraController.this;
				// The parameters are read after open, so they carry what the ParametersListener
				// applied.
				if (controller.session.open(camera, device)) {
					controller.currentCamera = new CameraHandle(camera, device, controller.handlerCallback);
					Camera.Parameters parameters = camera.getParameters();
					if (!controller.previewActive) {
						controller.previewActive = true;
						ControllerListener controllerListener = controller.listener;
						if (controllerListener != null) {
							controller.postToHandler(new PreviewStartedTask(controller, controllerListener, device, parameters));
						}
					}
				} else {
					// When the session cannot start, the camera is handed back and a
					// StopSourceTask is posted for the video source.
					CameraDeviceControl.instance.releaseCamera(device, this);
					ControllerListener controllerListener = controller.listener;
					if (controllerListener != null) {
						controller.postToHandler(new StopSourceTask(controller, controllerListener, device));
					}
				}
			}
		}

		@Override
		public void onCameraRestored(Camera camera, AndromedaCameraDevice device) {
			synchronized (CameraController.this.lock) {
				CameraController controller = CameraController.this;
				// A restored camera reopens the preview but posts no start notice; previewActive
				// keeps its value.
				if (controller.session.open(camera, device)) {
					controller.currentCamera = new CameraHandle(camera, device, controller.handlerCallback);
				} else {
					CameraDeviceControl.instance.releaseCamera(device, this);
				}
			}
		}

		@Override
		public void onCameraReconnecting(Camera camera, AndromedaCameraDevice device) {
			synchronized (CameraController.this.lock) {
				CameraController controller = CameraController.this;
				// A reconnecting camera drops the handle and preview but leaves previewActive set,
				// so no PreviewStopTask follows; StopTask stops the source instead.
				controller.currentCamera = null;
				controller.session.stopPreview();
				ControllerListener controllerListener = controller.listener;
				if (controllerListener != null) {
					controller.postToHandler(new StopTask(controller, controllerListener, device));
				}
			}
		}

		@Override
		public void onCameraClosed(Camera camera, AndromedaCameraDevice device) {
			synchronized (CameraController.this.lock) {
				CameraController controller = CameraController.this;
				controller.currentCamera = null;
				controller.session.stopPreview();
				if (controller.previewActive) {
					controller.previewActive = false;
					ControllerListener controllerListener = controller.listener;
					if (controllerListener != null) {
						controller.postToHandler(new PreviewStopTask(controller, controllerListener, device));
					}
				}
			}
		}
	};
	public final CameraSession session = new CameraSession();

	/**
	 * Installs a forwarding ParametersListener in the session state, then the bridge that lets
	 * requestRestart find the current camera.
	 */
	public CameraController(final ParametersListener parametersListener) {
		CameraSession.SessionState state = session.state;
		ParametersListener wrappedListener = new ParametersListener() {
			@Override
			public void onParametersSet(AndromedaCameraDevice andromedaCameraDevice, Camera.Parameters parameters) {
				parametersListener.onParametersSet(andromedaCameraDevice, parameters);
			}
		};
		synchronized (state) {
			// wrappedListener is always a new object, so this branch always runs; the bridge is
			// installed only afterwards, so this requestRestart finds no session listener and
			// sends nothing.
			if (state.parametersListener != wrappedListener) {
				state.parametersListener = wrappedListener;
				state.requestRestart();
			}
		}
		CameraSession.SessionState bridgeState = session.state;
		CameraSession.SessionListener bridge = new ControllerBridge(this);
		synchronized (bridgeState) {
			bridgeState.sessionListener = bridge;
		}
	}

	public final CameraHandle getCurrentCamera() {
		synchronized (lock) {
			return currentCamera;
		}
	}

	/**
	 * Runs the task inline when already on the handler's thread, otherwise posts it; with no
	 * handler the task is dropped.
	 */
	public final void postToHandler(Runnable runnable) {
		if (handler != null) {
			if (Looper.myLooper() == handler.getLooper()) {
				runnable.run();
			} else {
				handler.post(runnable);
			}
		}
	}
}
