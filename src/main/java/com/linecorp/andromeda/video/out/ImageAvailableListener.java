package com.linecorp.andromeda.video.out;

import android.media.Image;
import android.media.ImageReader;
import android.support.annotation.RequiresApi;

import java.nio.ByteBuffer;

final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    private ImageReaderOut owner;

    ImageAvailableListener(ImageReaderOut owner) {
        this.owner = owner;
    }

    @Override
    @RequiresApi(19)
    public final void onImageAvailable(ImageReader reader) {
        // Frames from a reader that has already been replaced are ignored.
        if(owner.imageReader != reader)
            return;
        if(!owner.active)
            return;

        Image image = null;
        try {
            if(reader == null)
                return;

            // Only the newest image is taken; older queued images are dropped.
            image = reader.acquireLatestImage();
            if(image == null)
                return;

            // YUV_420 image 의 경우 plane 이 3개다.
            // 단 OpenGL ES 에서 사용할 데 필요한 image 는 RGBA image 로 전달 받으므로 plane 은 0 번 index 만 존재한다.
            Image.Plane plane = image.getPlanes()[0];
            if(plane == null)
                return;

            // Stride is counted in pixels. For example, a row stride of 5120 bytes with 4-byte
            // pixels gives 1280.
            int stride = plane.getRowStride() / plane.getPixelStride();
            int height = image.getHeight();
            // Total bytes including row padding, for example 5120 * 720 = 3686400.
            int size = plane.getRowStride() * height;
            ByteBuffer buffer = plane.getBuffer();
            owner.sendFrameData(buffer, size, stride, height);
        } catch(IllegalStateException err) {
            // nop : closed ImageReader 에 의해서 acquireLatestImage() 호출 시 IllegalStateException 이 발생할 수 있다.
        } catch(Throwable err) {
            // Any other failure stops the output and notifies the listener on the main thread.
            owner.active = false;
            owner.mainHandler.post(new SourceChangeNotifier(owner));

            // Same teardown as a zero-size update. active stays false, so later frames are still
            // ignored.
            if (owner.imageReader != null) {
                owner.getTextureConsumer().surfaceDestroyed(owner.imageReader.getSurface());
                owner.imageReader.setOnImageAvailableListener(null, null);
                owner.imageReader.close();
                owner.imageReader = null;
            }
        } finally {
            // Always closed, otherwise the reader runs out of its 3 acquirable images.
            if(image != null) {
                image.close();
            }
        }
    }
}
