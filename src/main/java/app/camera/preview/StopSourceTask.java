/*
 * Undoes a camera start that failed: under the source's lock, a started source is stopped,
 * otherwise its start count drops by one without going below zero; either way an
 * ExtendedVideoSourceListener hears onStartFailed.
 */
package app.camera.preview;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;
import com.linecorp.andromeda.video.VideoSource;

import app.video.source.ExtendedVideoSourceListener;
import app.video.source.VideoSourceListener;
import app.video.source.camera.CameraSourceListener;

public class StopSourceTask implements Runnable {
	public final CameraController.ControllerListener listener;
	public final AndromedaCameraDevice device;

	public StopSourceTask(CameraController controller, CameraController.ControllerListener controllerListener, AndromedaCameraDevice andromedaCameraDevice) {
		this.listener = controllerListener;
		this.device = andromedaCameraDevice;
	}

	@Override
	public void run() {
		CameraSourceListener sourceListener = (CameraSourceListener) listener;
		VideoSource source = sourceListener.source;
		synchronized (source) {
			if (source.started) {
				source.stop();
			} else {
				source.refCount = Math.max(source.refCount - 1, 0);
			}
			VideoSourceListener videoListener = source.listener;
			// A plain VideoSourceListener gets no failure call.
			if (videoListener instanceof ExtendedVideoSourceListener) {
				((ExtendedVideoSourceListener) videoListener).onStartFailed(source);
			}
		}
	}
}
