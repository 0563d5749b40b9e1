/*
 * Plain parameter bag for a service session: kind, service id, user credentials, flags and server
 * address, with setters for these and for two inherited fields.
 */
package session.param;

import com.linecorp.andromeda.core.session.constant.Protocol;
import com.linecorp.andromeda.core.session.constant.ServiceCase;
import com.linecorp.andromeda.core.session.constant.ServiceKind;

public class ServiceParam extends CallParams {
    public ServiceKind kind;
    public String serviceId;
    public String userName;
    public String token;
    public ServiceCase serviceCase;
    public int flags;
    /** "host:port" of the media server, also the session key. */
    public String name;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Stores into name, so the address and the session key are one value.
     */
    public void setAddress(String hostPort) {
        this.name = hostPort;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * protocol and commParam are inherited from CallParams; these setters write those fields.
     */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCommParam(String commParam) {
        this.commParam = commParam;
    }

    @Override
    public boolean isValid() {
        // Valid only when kind is set; service id, token and address may still be null.
        return this.kind != null;
    }

    @Override
    public String toString() {
        return super.toString() + ", "
                + "ServiceParam[" + kind + "]";
    }
}
