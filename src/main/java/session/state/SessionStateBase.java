package session.state;

import com.linecorp.andromeda.core.session.Session;

public abstract class SessionStateBase extends Session.NativeHandle {

    public static final int BUFFER_SIZE_64 = 64;
    public static final int BUFFER_SIZE_128 = 128;
    public static final int BUFFER_SIZE_256 = 256;
    public static final int BUFFER_SIZE_512 = 512;
    public static final int BUFFER_SIZE_1024 = 1024;
    /**
     * Equal to BUFFER_SIZE_64 but defined on its own.
     */
    public static final int BUFFER_SIZE_USERNAME = 64;

    /**
     * Default does nothing; subclasses override to clear their own state.
     */
    public void reset(){
        /*intentionally do nothing */
    }

    /**
     * Called by Session after a query has been sent. The native buffer is freed by releaseParam,
     * so there is nothing left to free on the Java side by default.
     */
    public void release() {
    }

}
