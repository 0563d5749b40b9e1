/*
 * Wraps a native video media-state struct of the Svc event family and exposes only its termination
 * type. SvcMediaStateEventParam.getVideo creates it unowned, over memory inside that event.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;
import jp.quatenex.amp.android.core.jni.constant.AmpTerminationVideoT;

public final class SvcMSEParamVideo {
	private long nativePtr;
	private boolean owned;

	public SvcMSEParamVideo() {
		this(AmpJNIInterface.new_AmpSvcMSEParamVideo(), true);
	}

	public SvcMSEParamVideo(long pointer, boolean owned) {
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
				AmpJNIInterface.delete_AmpSvcMSEParamVideo(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief term Type\n
	 * AMP_TERM_VIDEO_T 참조
	 */
	public final AmpTerminationVideoT getTermType() {
		// The raw code goes to convertEnum as is, without the user-defined range handling done in
		// AmpCallMSEParamVideo.
		return AmpTerminationVideoT.convertEnum(AmpJNIInterface.AmpSvcMSEParamVideo_termType_get(nativePtr));
	}

}
