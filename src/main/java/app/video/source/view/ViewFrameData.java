/*
 * Frame data for a view-backed source: a render target plus view settings. It is handed to
 * SourceEntry.onFrame and releaseFrame, which read its render target and its buffer's filter.
 */
package app.video.source.view;

import com.linecorp.andromeda.video.view.AndromedaViewScaleType;

import app.media.engine.render.RenderInput;
import app.video.source.VideoHandle;
import app.video.source.VideoSourceManager;

public final class ViewFrameData extends VideoSourceManager.FrameData
{
    public final VideoHandle buffer;
    public final RenderInput renderTarget;

    public AndromedaViewScaleType scaleType;
    public int rotationDegrees;
    /** The blur factor as last set on the view (AndromedaTextureView.setBlurFactor), unclamped. */
    public int blurFactor;

    public ViewFrameData(
            final RenderInput renderTarget)
    {
        super();

        this.buffer = new VideoHandle(0);
        this.scaleType = AndromedaViewScaleType.CenterCrop;
        this.rotationDegrees = 0;
        this.renderTarget = renderTarget;

        // A null render target is allowed; only a present one has the default CenterCrop scale
        // type pushed to it at once.
        if (this.renderTarget != null)
        {
            this.renderTarget.setScaleType(this.scaleType.scaleType);
        }
    }
}
