/*
 * Wraps a native call media-state event parameter. getState reads the state code and converts it
 * with AmpCallEvtMStateT.convertEnum, and getVideo exposes the embedded video part as an
 * AmpCallMSEParamVideo that shares this struct's memory. Ownership and release follow the same
 * owned-flag scheme as the other struct wrappers.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;
import jp.quatenex.amp.android.core.jni.constant.AmpCallEvtMStateT;

public final class CallMediaStateEventParam {
	private long nativePtr;
	private boolean owned;

	/**
	 * Created on the first getVideo call and reused afterwards.
	 */
	private AmpCallMSEParamVideo video;

	public CallMediaStateEventParam() {
		this(AmpJNIInterface.new_AmpCallMediaStateEventParam(), true);
	}

	/** AmpCallMediaStateEventParam 포인터를 사용하는 생성자 */
	public CallMediaStateEventParam(long pointer, boolean owned) {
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
				AmpJNIInterface.delete_AmpCallMediaStateEventParam(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief 미디어 상태\n
	 * AMP_CALL_EVT_MSTATE_T 레퍼런스 참조
	 */
	public final AmpCallEvtMStateT getState() {
		return AmpCallEvtMStateT.convertEnum((AmpJNIInterface.AmpCallMediaStateEventParam_state_get(nativePtr)));
	}

	/**
	 * @brief 이벤트가 발생하였을 때의 비디오 정보를 알 수있는 정보
	 */
	public final AmpCallMSEParamVideo getVideo() {
		if(video != null) {
			return video;
		}
		
		long tmpPtr = AmpJNIInterface.AmpCallMediaStateEventParam_vid_get(nativePtr);
		// Unowned because the video struct lives inside this parameter's memory; owned set to
		// false means deleting this wrapper never frees it.
		video = new AmpCallMSEParamVideo(tmpPtr, false);
		return video;
	}

}
