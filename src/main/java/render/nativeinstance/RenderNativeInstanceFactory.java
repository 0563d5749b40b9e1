/*
 * Maps render type classes to the EGLJNIImpl calls that create and destroy their native objects.
 * allocate picks the call by exact class and unpacks arguments by position and cast, returning 0
 * for any other class. release destroys cores and threads with their own calls and the four
 * renderer kinds with destroyRenderer, and ignores the rest.
 */
package render.nativeinstance;

import com.linecorp.andromeda.render.jni.EGLJNIImpl;

import app.nativeinstance.NativeInstanceFactory;
import app.nativeinstance.NativeType;
import app.gl.render.CallbackFilter;
import app.gl.render.EglCore;
import app.gl.render.GLRenderThread;
import app.gl.render.PlaceholderFilter;
import app.gl.render.TextureConsumer;
import app.gl.render.TextureProducer;

public final class RenderNativeInstanceFactory extends NativeInstanceFactory {
    @Override
    public long allocate(Class<? extends NativeType> type, Object... arguments) {
        // Classes are compared with ==, so a subclass of any listed type falls through to 0.
        if (type == EglCore.class) {
            return EGLJNIImpl.INSTANCE.createCore();
        } else if (type == GLRenderThread.class) {
            // A GLRenderThread is created on the native address of the EglCore passed first, and a
            // missing or wrong argument throws.
            EglCore eglCore = (EglCore)arguments[0];
            return EGLJNIImpl.INSTANCE.createThreadNative(eglCore.handle.address);
        } else if (type == TextureProducer.class) {
            Integer target = (Integer)arguments[0];
            Integer internalFormat = (Integer)arguments[1];
            return EGLJNIImpl.INSTANCE.createProducer(target, internalFormat);
        } else if (type == TextureConsumer.class) {
            Integer internalFormat = (Integer)arguments[0];
            return EGLJNIImpl.INSTANCE.createConsumer(internalFormat);
        } else if (type == PlaceholderFilter.class) {
            // A PlaceholderFilter passes its first argument through as is, while a CallbackFilter
            // expects a Long.
            return EGLJNIImpl.INSTANCE.createJavaFilter(arguments[0]);
        } else if (type == CallbackFilter.class) {
            return EGLJNIImpl.INSTANCE.createNativeFilter((Long)arguments[0]);
        }
        return 0L;
    }

    @Override
    public void release(Class<? extends NativeType> type, long handle) {
        if (type == EglCore.class) {
            EGLJNIImpl.INSTANCE.destroyCore(handle);
        } else if (type == GLRenderThread.class) {
            EGLJNIImpl.INSTANCE.destroyThreadNative(handle);
        } else if (type == TextureProducer.class || type == TextureConsumer.class ||
                type == PlaceholderFilter.class || type == CallbackFilter.class) {
            EGLJNIImpl.INSTANCE.destroyRenderer(handle);
        }
    }

    public static final RenderNativeInstanceFactory INSTANCE = new RenderNativeInstanceFactory();

    @Override
    public String getName() {
        return "RenderNativeInstanceFactory";
    }
}
