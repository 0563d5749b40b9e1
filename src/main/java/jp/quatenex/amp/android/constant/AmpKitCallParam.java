package jp.quatenex.amp.android.constant;

import jp.quatenex.amp.android.core.jni.constant.AmpCallKindT;
import jp.quatenex.amp.android.core.jni.constant.AmpCallProtocolT;
import jp.quatenex.amp.android.core.jni.constant.AmpCallSubSystemT;
import jp.quatenex.amp.android.core.jni.constant.AmpSupportMediaType;

/**
 * Parameters of a one-to-one call, filled by CallBuilder/CallParamBuilder and read by CallInfo.
 * A new call is an outgoing ("talker") generic audio call until the builder says otherwise.
 */
public class AmpKitCallParam extends AmpKitCommonCallParam {
    public AmpCallKindT kind = AmpCallKindT.AMP_CALL_KIND_GENERIC;
    public AmpCallProtocolT protocol;
    public AmpCallSubSystemT subSystem;
    public AmpSupportMediaType media = AmpSupportMediaType.AMP_SUPPORT_AUDIO;
    public boolean isTx = true;
    public String regAppType;
    public String target;
    public String domain;
    public String tcpTunnParam;
    public AmpKitToneConfig tone;

    /**
     * An outgoing call must name its target; an incoming one is identified by the engine.
     */
    @Override
    public boolean isValid() {
        return kind != null && media != null && (!isTx || (target != null && target.length() > 0));
    }
}
