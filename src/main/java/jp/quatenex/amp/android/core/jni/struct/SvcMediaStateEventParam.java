/*
 * Wraps a native Svc media-state event parameter: getState converts the state code with
 * AmpSvcEvtMStateT.convertEnum, and getVideo returns the embedded video part as a SvcMSEParamVideo
 * that shares this struct's memory. Owned instances free their struct in delete, at most once.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;
import jp.quatenex.amp.android.core.jni.constant.AmpSvcEvtMStateT;

public final class SvcMediaStateEventParam {
	private long nativePtr;
	private boolean owned;

	/**
	 * Filled by the first getVideo call and returned unchanged afterwards.
	 */
	private SvcMSEParamVideo video;

	public SvcMediaStateEventParam() {
		this(AmpJNIInterface.new_AmpSvcMediaStateEventParam(), true);
	}

	/** AmpSvcMediaStateEventParam 포인터를 사용하는 생성자 */
	public SvcMediaStateEventParam(long pointer, boolean owned) {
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
				AmpJNIInterface.delete_AmpSvcMediaStateEventParam(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief 미디어 상태\n 
	 * AMP_SVC_EVT_MSTATE_T 레퍼런스 참조
	 */
	public final AmpSvcEvtMStateT getState() {
		return AmpSvcEvtMStateT.convertEnum((AmpJNIInterface.AmpSvcMediaStateEventParam_state_get(nativePtr)));
	}

	/**
	 * @brief 이벤트가 발생하였을 때의 비디오 정보를 알 수있는 정보
	 */
	public final SvcMSEParamVideo getVideo() {
		if (video != null) {
			return video;
		}

		long tmpPtr = AmpJNIInterface.AmpSvcMediaStateEventParam_vid_get(nativePtr);
		// Unowned, so that deleting or finalizing the child never frees memory belonging to this
		// parameter.
		video = new SvcMSEParamVideo(tmpPtr, false);
		return video;
	}

}
