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

    /**
     * The engine connects a session only when it names this device, its protocol version and zone,
     * and the session its relay (AndromedaCore, Connect): they come from this device and the route.
     * The relay's token is CallParams' own (a ServiceParam's token field is another one).
     */
    public void fillConnectInfo() {
        CallParams info = param;
        sessionConfig.deviceId = app.core.AppRuntime.deviceInfoProvider.getUdidNew();
        sessionConfig.version = 1;
        info.endpoint = sessionConfig.address;
        info.token = sessionConfig.token;
        info.key = sessionConfig.key;
        info.region = sessionConfig.zone;
    }
}
