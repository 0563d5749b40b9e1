package session.param;

import com.linecorp.andromeda.core.session.constant.ServiceCase;
import com.linecorp.andromeda.core.session.constant.ServiceKind;

public class ServiceParam extends CallParams {
    public ServiceKind kind;
    public String serviceId;
    public String userName;
    public String token;
    public ServiceCase serviceCase;
    public int flags;

    @Override
    public boolean isValid() {
        return this.kind != null;
    }

    @Override
    public String toString() {
        return super.toString() + ", "
                + "ServiceParam[" + kind + "]";
    }
}
