/*
 * Builds a LiveConnection, choosing sender or receiver from the lowLatency flag and tagging the
 * session key to match.
 */
package app.connection;

import com.linecorp.andromeda.core.session.constant.Protocol;
import com.linecorp.andromeda.core.session.constant.ServiceCase;
import com.linecorp.andromeda.core.session.constant.ServiceKind;
import session.param.CallParams;
import session.param.LiveServiceParam;

public class LiveConnectionBuilder extends ConnectionBuilder<LiveServiceParam> {
    public LiveConnectionBuilder() {
        param.kind = ServiceKind.CONF;
        param.protocol = Protocol.PLANET;
    }

    @Override
    public LiveServiceParam createParam() {
        return new LiveServiceParam();
    }

    public LiveConnection build() {
        // The name must already be set through setName. A sender "room" becomes key "room;LM" and
        // a receiver becomes "room;L"; fillConnectInfo then copies that suffixed key into the
        // parameters.
        String key = param.name;
        if (param.lowLatency) {
            key = key + ";LM";
            param.serviceCase = ServiceCase.LIVE_SENDER;
        }
        else {
            key = key + ";L";
            param.serviceCase = ServiceCase.LIVE_RECEIVER;
        }
        setName(key);
        fillConnectInfo();

        return new LiveConnection(sessionConfig, param);
    }

    /**
     * Keeps the session key and the parameters' name equal.
     */
    public LiveConnectionBuilder setName(String name) {
        sessionConfig.key = name;
        param.name = name;
        return this;
    }
}
