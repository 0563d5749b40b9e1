/*
 * Declares six protected abstract hooks that a subclass must implement, for misc events, tone
 * player operations, call and service events, manager reports and audio events. It keeps no state
 * and needs no call order; event kinds arrive as enums from the constant package, while handles
 * and extra data stay raw numbers.
 */
package jp.quatenex.amp.android.core.jni;

import jp.quatenex.amp.android.core.jni.constant.AmpCallEventT;
import jp.quatenex.amp.android.core.jni.constant.AmpErrT;
import jp.quatenex.amp.android.core.jni.constant.AmpManReportT;
import jp.quatenex.amp.android.core.jni.constant.AmpMioAudioEventT;
import jp.quatenex.amp.android.core.jni.constant.AmpSvcEventT;
import jp.quatenex.amp.android.core.jni.constant.AmpToneDescriptT;
import jp.quatenex.amp.android.core.jni.constant.AmpTonePlayerOperationT;

public abstract class AmpJNICallback {

    protected abstract void onMiscEvent(int type, int param1, int param2, int param3);

    protected abstract void onTonePlayerOperation(int mediaType, AmpToneDescriptT toneDescript, AmpTonePlayerOperationT op);

    protected abstract void onCallEvent(long amp_hdl, AmpCallEventT type, long info);

    protected abstract void onServiceEvent(long amp_hdl, AmpSvcEventT type, long info);

    /**
     * Unlike the call and service hooks, this report carries an AmpErrT result and no handle.
     */
    protected abstract void onManagerReport(AmpManReportT type, long info, AmpErrT error);

    protected abstract void onMioAudioEvent(AmpMioAudioEventT type);
}
