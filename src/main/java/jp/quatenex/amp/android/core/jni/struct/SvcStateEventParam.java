/*
 * Read-only view of a native Svc state event: the state, termination type and retry flag arrive as
 * int codes and are converted by the convertEnum methods of AmpSvcEvtSStateT, AmpTerminationCallT
 * and AmpBoolT, while stat info is returned as a string. Nothing is cached, so each getter makes
 * one native call. The owned flag from the constructor decides whether delete, reached from
 * finalize, frees the struct or only drops the pointer.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;
import jp.quatenex.amp.android.core.jni.constant.AmpBoolT;
import jp.quatenex.amp.android.core.jni.constant.AmpSvcEvtSStateT;
import jp.quatenex.amp.android.core.jni.constant.AmpTerminationCallT;

public final class SvcStateEventParam {
	private long nativePtr;
	private boolean owned;

	/** AmpSvcStateEventParam 생성자 */
	public SvcStateEventParam() {
		this(AmpJNIInterface.new_AmpSvcStateEventParam(), true);
	}

	/** AmpSvcStateEventParam 포인터를 사용하는 생성자 */
	public SvcStateEventParam(long pointer, boolean owned) {
		this.owned = owned;
		nativePtr = pointer;

	}

	protected final void finalize() {
		delete();
	}

	/**
	 * Synchronized so that concurrent callers cannot both free the struct; after the first call
	 * nativePtr is 0 and the body is skipped.
	 */
	private synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				AmpJNIInterface.delete_AmpSvcStateEventParam(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief 서비스 상태를 나타낸다.\n
	 * AMP_SVC_EVT_SSTATE_T 참조
	 */
	public final AmpSvcEvtSStateT getState() {
		return AmpSvcEvtSStateT.convertEnum(AmpJNIInterface.AmpSvcStateEventParam_state_get(nativePtr));
	}

	/**
	 * @brief term Type\n
	 * AMP_TERM_CALL_T 참조
	 */
	public final AmpTerminationCallT getTermType() {
		return AmpTerminationCallT.convertEnum(AmpJNIInterface.AmpSvcStateEventParam_termType_get(nativePtr));
	}

	/**
	 * @brief stat info
	 */
	public final String getStatInfo() {
		return AmpJNIInterface.AmpSvcStateEventParam_statInfo_get(nativePtr);
	}

	/**
	 * @brief Retry 시도 여부
	 */
	public final AmpBoolT getIsRetry() {
		// Converted with AmpBoolT, like the E2EE flag of CallStateEventParam.
		return AmpBoolT.convertEnum(AmpJNIInterface.AmpSvcStateEventParam_isRetry_get(nativePtr));
	}

}
