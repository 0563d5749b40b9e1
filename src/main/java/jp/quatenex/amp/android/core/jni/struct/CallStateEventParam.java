/*
 * Read-only view of a native call state event: each getter fetches one field through
 * AmpJNIInterface on every call, with no caching. Integer codes for the state, termination type
 * and E2EE flag are turned into AmpCallEvtCStateT, AmpTerminationCallT and AmpBoolT by their
 * convertEnum methods, while stat info and body come back as strings. Memory is freed only by
 * delete, reached from finalize, and only for an owned pointer.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;
import jp.quatenex.amp.android.core.jni.constant.AmpBoolT;
import jp.quatenex.amp.android.core.jni.constant.AmpCallEvtCStateT;
import jp.quatenex.amp.android.core.jni.constant.AmpTerminationCallT;

public final class CallStateEventParam {
	private long nativePtr;
	private boolean owned;

	/** AmpCallStateEventParam 생성자 */
	public CallStateEventParam() {
		this(AmpJNIInterface.new_AmpCallStateEventParam(), true);
	}

	/** AmpCallStateEventParam 포인터를 사용하는 생성자 */
	public CallStateEventParam(long pointer, boolean owned) {
		this.owned = owned;
		nativePtr = pointer;

	}

	protected final void finalize() {
		delete();
	}

	/**
	 * Synchronized so that a finalizer and another thread cannot both pass the owned check;
	 * clearing owned and zeroing nativePtr keep the free to a single call.
	 */
	private synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				AmpJNIInterface.delete_AmpCallStateEventParam(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief 콜 상태를 나타낸다.\n
	 * AMP_CALL_EVT_CSTATE_T 참조
	 */
	public final AmpCallEvtCStateT getState() {
		return AmpCallEvtCStateT.convertEnum(AmpJNIInterface.AmpCallStateEventParam_state_get(nativePtr));
	}

	/**
	 * @brief term Type\n
	 * AMP_TERM_CALL_T 참조
	 */
	public final AmpTerminationCallT getTermType() {
		// Unlike AmpCallMSEParamVideo.getTermType, no user-defined range is folded here; the raw
		// code goes straight to convertEnum.
		return AmpTerminationCallT.convertEnum(AmpJNIInterface.AmpCallStateEventParam_termType_get(nativePtr));
	}

	/**
	 * @brief stat info
	 */
	public final String getStatInfo() {
		return AmpJNIInterface.AmpCallStateEventParam_statInfo_get(nativePtr);
	}

	/**
	 * @brief 이벤트 메시지 문구 표시 정보
	 */
	public final String getBody() {
		return AmpJNIInterface.AmpCallStateEventParam_body_get(nativePtr);
	}

	/**
	 * @brief E2EE 사용 유무
	 */
	public final AmpBoolT getE2ee() {
		return AmpBoolT.convertEnum(AmpJNIInterface.AmpCallStateEventParam_e2ee_get(nativePtr));
	}

}
