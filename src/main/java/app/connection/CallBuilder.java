/*
 * Builds a MediaConnection for a one-to-one call from a preset protocol, subsystem and kind, plus
 * the room, group and session name set through the chained setters.
 */
package app.connection;

import com.linecorp.andromeda.core.session.constant.CallKind;
import com.linecorp.andromeda.core.session.constant.CallSubSystem;
import com.linecorp.andromeda.core.session.constant.Protocol;
import session.param.CallConnectionInfo;
import session.param.CallParams;

public final class CallBuilder extends ConnectionBuilder<CallConnectionInfo> {
    /**
     * Param already exists here because the base constructor calls createParam first; true picks
     * PLANET and false picks TINY.
     */
    public CallBuilder(boolean planetOrTiny) {
        param.protocol = planetOrTiny ? Protocol.PLANET : Protocol.TINY;
        param.subSystem = CallSubSystem.PURE;
        param.kind = CallKind.NORMAL;
    }

    @Override
    public CallConnectionInfo createParam() {
        return new CallConnectionInfo();
    }

    public MediaConnection build() {
        // For an unencrypted call the group name and the session key trade places: key "k" and
        // group "g" become group "k" and session name and key "g". The zone default and
        // fillConnectInfo must come after this so they see the new key.
        final CallConnectionInfo info = param;
        if (!info.encrypted) {
            final String groupName = info.groupName;
            info.groupName = sessionConfig.key;
            setSessionName(groupName);
        }
        // A call's route names no zone of its own: its session key stands for it.
        if (sessionConfig.zone == null) {
            sessionConfig.zone = sessionConfig.key;
        }
        fillConnectInfo();
        return new MediaConnection(sessionConfig, info);

    }

    public CallBuilder setRoomId(String roomId) {
        param.roomId = roomId;
        return this;
    }

    public CallBuilder setSessionName(String sessionName) {
        sessionConfig.name = sessionName;
        sessionConfig.key = sessionName;
        return this;
    }

    public CallBuilder setGroupName(String groupName) {
        param.groupName = groupName;
        return this;
    }
}
