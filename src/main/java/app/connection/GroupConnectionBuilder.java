/*
 * Prepares a group call's session settings and ServiceParam with kind CONF, protocol PLANET and
 * case GROUPCALL. The constructor body runs after the base constructor has already created param.
 */
package app.connection;

import com.linecorp.andromeda.core.session.constant.Protocol;
import com.linecorp.andromeda.core.session.constant.ServiceCase;
import com.linecorp.andromeda.core.session.constant.ServiceKind;
import session.param.CallParams;
import session.param.ServiceParam;

public class GroupConnectionBuilder extends ConnectionBuilder<ServiceParam> {
    public GroupConnectionBuilder() {
        param.kind = ServiceKind.CONF;
        param.protocol = Protocol.PLANET;
        param.serviceCase = ServiceCase.GROUPCALL;
    }

    @Override
    public ServiceParam createParam() {
        return new ServiceParam();
    }
}
