/*
 * Wraps a native struct reporting a failed Svc video request: getSrc returns the requested target
 * as a string, and getFailCode converts the raw failure code with
 * AmpTerminationVideoT.convertEnum. Each getter reads the native field afresh on every call. Owned
 * instances free the struct once, in delete.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;
import jp.quatenex.amp.android.core.jni.constant.AmpTerminationVideoT;

public final class SvcReqVidFailParam {
	private long nativePtr;
	private boolean owned;

	/** AmpSvcReqVidFailParam 생성자 */
	public SvcReqVidFailParam() {
		this(AmpJNIInterface.new_AmpSvcReqVidFailParam(), true);
	}

	/** AmpSvcReqVidFailParam 포인터를 사용하는 생성자 */
	public SvcReqVidFailParam(long pointer, boolean owned) {
		this.owned = owned;
		nativePtr = pointer;

	}

	protected final void finalize() {
		delete();
	}

	private synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				AmpJNIInterface.delete_AmpSvcReqVidFailParam(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief 비디오 전송 요청한 대상자
	 */
	public final String getSrc() {
		return AmpJNIInterface.AmpSvcReqVidFailParam_src_get(nativePtr);
	}

	/**
	 * @brief 비디오 실패 코드\n
	 * AMP_TERM_VIDEO_T 참조
	 */
	public final AmpTerminationVideoT getFailCode() {
		// No user-defined range folding happens here, unlike AmpCallMSEParamVideo.getTermType.
		return AmpTerminationVideoT.convertEnum(AmpJNIInterface.AmpSvcReqVidFailParam_failCode_get(nativePtr));
	}

}
