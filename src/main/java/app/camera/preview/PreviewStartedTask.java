/*
 * Runs on the controller's handler once a preview has started and configures the camera video
 * source from the camera parameters and device. It records preview size and maximum frame rate,
 * marks the source started if it is capturing, then derives rotation and mirroring and stores the
 * frame format before announcing it. The format is reported only after started is settled, and
 * only to a started source.
 */
package app.camera.preview;

import android.hardware.Camera;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.render.common.RenderRotation;
import com.linecorp.andromeda.video.VideoSource;
import com.linecorp.andromeda.video.source.CameraVideoSource;

import app.text.StringBuilders;
import app.video.source.VideoSourceListener;
import app.video.source.camera.CameraSourceListener;

public class PreviewStartedTask implements Runnable {
	public final CameraController.ControllerListener listener;
	public final AndromedaCameraDevice device;
	public final Camera.Parameters parameters;

	public PreviewStartedTask(CameraController controller, CameraController.ControllerListener controllerListener, AndromedaCameraDevice andromedaCameraDevice, Camera.Parameters parameters) {
		this.listener = controllerListener;
		this.device = andromedaCameraDevice;
		this.parameters = parameters;
	}

	@Override
	public void run() {
		CameraSourceListener sourceListener = (CameraSourceListener) listener;
		sourceListener.source.previewSize = parameters.getPreviewSize();
		RenderRotation rotation = RenderRotation.fromDegree(device.orientation);
		// Front cameras are mirrored; every other type is not.
		boolean mirrored = device.type == AndromedaCameraDevice.Type.FRONT;
		boolean started = true;
		int[] fpsRange = new int[2];
		parameters.getPreviewFpsRange(fpsRange);
		// The maximum frame rate is the larger end of the preview range; a range of 15000 to 30000
		// gives 30000.
		sourceListener.source.maxFps = Math.max(fpsRange[0], fpsRange[1]);
		VideoSource videoSource = sourceListener.source;
		synchronized (videoSource) {
			// The start count drops by one but never below zero; started is set only if the source
			// is capturing and not yet started.
			videoSource.refCount = Math.max(videoSource.refCount - 1, 0);
			if (!videoSource.started && videoSource.capturing) {
				String message = "start - " + videoSource.toString();
				AndromedaLog.log(AndromedaLog.Level.INFO, "VideoSource", message);
				videoSource.started = true;
			} else {
				started = false;
			}
		}
		VideoSourceListener startListener = videoSource.listener;
		// The listener is called only when this run set started, so a source that was already
		// started is not notified again.
		if (started && startListener != null) {
			startListener.onSourceClosed(videoSource);
		}
		CameraVideoSource cameraSource = sourceListener.source;
		// The format is always NV21 here, whatever format the parameters report.
		VideoSource.SourceFormat format = VideoSource.SourceFormat.NV21;
		Camera.Size previewSize = cameraSource.previewSize;
		int width = previewSize.width;
		int height = previewSize.height;
		int normalized = rotation.normalized;
		synchronized (cameraSource.lock) {
			// Both rotation fields change together under the source lock; frameRotation is the
			// source orientation increased by the device's rotation.
			RenderRotation sourceRotation = cameraSource.renderRotation = RenderRotation.fromNormalized(normalized);
			cameraSource.frameRotation = cameraSource.orientation.increase(sourceRotation).normalized;
		}
		cameraSource.sourceFormat = format;
		cameraSource.width = width;
		cameraSource.height = height;
		cameraSource.flipped = mirrored;
		String info = StringBuilders.newBuilder("frameInfo - ").append(cameraSource.sourceFormat.name()).append(", ").append(cameraSource.width).append(", ").append(cameraSource.height)
				.append(", ").append(cameraSource.frameRotation).append(", ").append(cameraSource.flipped).append(" : ").append(cameraSource.toString()).toString();
		AndromedaLog.log(AndromedaLog.Level.INFO, "VideoSource", info);
		VideoSourceListener frameListener = cameraSource.listener;
		// onFormatChanged goes out only to a started source with a listener.
		if (cameraSource.started && frameListener != null) {
			frameListener.onFormatChanged(cameraSource, cameraSource.sourceFormat, cameraSource.frameRotation, cameraSource.width, cameraSource.height, cameraSource.flipped);
		}
	}
}
