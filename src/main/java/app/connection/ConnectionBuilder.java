package app.connection;

import com.linecorp.andromeda.core.session.Session;
import session.param.CallParams;

public abstract class ConnectionBuilder< CallParam extends CallParams > {
    public Session.User sessionConfig;
    public CallParam param;

    public ConnectionBuilder() {
        sessionConfig = new Session.User();
        // createParam runs inside this constructor, before subclass fields are set, so it must not
        // read them.
        param = createParam();
    }

    public abstract CallParam createParam();
}
