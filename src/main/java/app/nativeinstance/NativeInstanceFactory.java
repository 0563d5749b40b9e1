/*
 * Subclasses supply allocate and release. createInstance wraps each new handle in a NativeInstance
 * and, for types outside NativeInstanceBase, registers it with NativeInstanceManager. Once that
 * NativeInstance is reclaimed, the manager calls the type's DeletionCallback, which passes the
 * same class and address back to release. The factory's monitor guards the callback cache across
 * creations.
 */
package app.nativeinstance;

import com.linecorp.andromeda.common.AndromedaLog;

import java.util.Map;

// native 객체를 생성하고, 생성된 객체를 NativeInstanceManager에 등록하여 해제될 때 release가 호출되도록 한다.
public abstract class NativeInstanceFactory {
    /**
     * There is one callback per represented class, shared by every instance of that class; it
     * carries only the factory and the class, and the address arrives with each deletion.
     */
    public static class DeletionCallback implements DeleteListener {
        public final NativeInstanceFactory factory;
        public final Class< ? extends NativeType > representClass;

        public DeletionCallback(NativeInstanceFactory factory, Class< ? extends NativeType > representClass) {
            this.factory = factory;
            this.representClass = representClass;
        }

        @Override
        public void onDeleted(long address) {
            // Release runs before the log line, so a release that throws skips the log.
            factory.release(representClass, address);
            AndromedaLog.log(AndromedaLog.Level.DEBUG, factory.getName(), "NativeInstance{" + "address=" + address + ", representClass=" + representClass + "} deleted by NativeInstanceManager");
        }
    }
    /**
     * Read and written only inside the synchronized createInstance.
     */
    public final Map< Class, DeletionCallback > instancesByClass = new androidx.collection.ArrayMap<>();

    public final synchronized NativeInstance createInstance(final Class< ? extends NativeType > repr, Object... userParams) {
        long nativeHandle = 0;
        try {
            nativeHandle = allocate(repr, userParams);
        }
        catch (Throwable e) {
            // 실패하면 nativeHandle은 0으로 남는다.
        }

        // allocate 도중 발생한 exception을 무시하므로 nativeHandle==0일 수 있습니다. 이 경우도 NativeInstance를 리턴합니다.
        NativeInstance nativeInstance = new NativeInstance(nativeHandle, repr);
        // NativeInstanceBase를 상속하지 않은 타입만 NativeInstanceManager에 등록한다.
        if (nativeHandle != 0 && !NativeInstanceBase.class.isAssignableFrom(repr)) {
            final DeletionCallback deletionCallback;
            // The first instance of a class creates and caches the callback, and later instances
            // reuse it, so the map grows by one entry per class.
            DeletionCallback cached = instancesByClass.get(repr);
            if (cached == null) {
                deletionCallback = new DeletionCallback(this, repr);
                instancesByClass.put(repr, deletionCallback);
            }
            else {
                deletionCallback = cached;
            }
            NativeInstanceManager.register(nativeInstance, deletionCallback);
            AndromedaLog.log(AndromedaLog.Level.DEBUG, getName(), nativeInstance + " created and registered at NativeInstanceManager");
        }
        return nativeInstance;
    }

    // createInstance under the names the session and stream classes call it by.
    public final NativeInstance createSession(final Class< ? extends NativeType > repr, Object... userParams) {
        return createInstance(repr, userParams);
    }

    public final NativeInstance createVideoStream(final Class< ? extends NativeType > repr, Object... userParams) {
        return createInstance(repr, userParams);
    }

    public final NativeInstance create(final Class< ? extends NativeType > repr, Object... userParams) {
        return createInstance(repr, userParams);
    }

    public String getName() {
        return "NativeInstanceFactory";
    }

    /**
     * Returns the native handle; 0 or a thrown exception counts as failure and leaves the instance
     * unregistered.
     */
    public abstract long allocate(Class< ? extends NativeType > repr, Object... userParams);

    public abstract void release(Class< ? extends NativeType > repr, long nativeHandle);
}
