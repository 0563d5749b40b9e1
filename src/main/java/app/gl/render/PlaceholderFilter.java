/*
 * BaseFilter subclass with no native handle whose lifecycle hooks, and a private draw method that
 * first builds a RenderTextureInfo from texture id, size, normalized rotation and flip flag, all
 * end by throwing.
 */
package app.gl.render;

import com.linecorp.andromeda.render.common.RenderRotation;
import com.linecorp.andromeda.render.common.RenderTextureInfo;

public final class PlaceholderFilter extends BaseFilter {
    @Override public void onInit() { throw null; }
    @Override public void onRelease() { throw null; }
    protected PlaceholderFilter() { super(null); }
    private Object draw(int textureId, int width, int height, int rotation, boolean yFlipped) {
        new RenderTextureInfo(textureId, width, height, RenderRotation.fromNormalized(rotation), yFlipped);
        throw null;
    }
}
