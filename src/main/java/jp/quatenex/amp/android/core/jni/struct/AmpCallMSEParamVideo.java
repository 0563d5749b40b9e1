/*
 * Wraps one native video media-state struct through AmpJNIInterface: a long pointer holds its
 * address, and an owned flag decides whether this object frees it. The no-argument constructor
 * allocates a new struct and owns it, while the two-argument one adopts an existing pointer, as
 * CallMediaStateEventParam.getVideo does for its embedded video part. delete and finalize release
 * the memory at most once. getTermType translates the raw termination code, folding user-defined
 * codes in two ranges into a base constant plus an offset.
 */
package jp.quatenex.amp.android.core.jni.struct;

import static jp.quatenex.amp.android.core.jni.constant.AmpTerminationVideoT.AMP_TERM_VIDEO_PEER_USER_END;
import static jp.quatenex.amp.android.core.jni.constant.AmpTerminationVideoT.AMP_TERM_VIDEO_PEER_USER_START;
import static jp.quatenex.amp.android.core.jni.constant.AmpTerminationVideoT.AMP_TERM_VIDEO_THIS_USER_END;
import static jp.quatenex.amp.android.core.jni.constant.AmpTerminationVideoT.AMP_TERM_VIDEO_THIS_USER_START;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;
import jp.quatenex.amp.android.core.jni.constant.AmpTerminationVideoT;

public class AmpCallMSEParamVideo {

	/**
	 * Address of the native struct, or 0 once delete has run.
	 */
	private long nativePtr;
	private boolean owned;

	public AmpCallMSEParamVideo() {
		this(AmpJNIInterface.new_AmpCallMSEParamVideo(), true);

	}

	public AmpCallMSEParamVideo(long pointer, boolean owned) {
		this.owned = owned;
		nativePtr = pointer;

	}

	public static long getCPtr(
			jp.quatenex.amp.android.core.jni.struct.AmpCallMSEParamVideo amp) {
		// A null wrapper yields 0, so callers can pass the result straight to native code.
		return (amp == null) ? 0 : amp.nativePtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				// Cleared before the native free; together with zeroing nativePtr below, this
				// makes any later delete, explicit or from finalize, do nothing.
				owned = false;
				AmpJNIInterface.delete_AmpCallMSEParamVideo(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public void setTermType(AmpTerminationVideoT value) {
		AmpJNIInterface.AmpCallMSEParamVideo_termType_set(nativePtr, value.getValue());
	}

	public AmpTerminationVideoT getTermType() {
		int code = AmpJNIInterface.AmpCallMSEParamVideo_termType_get(nativePtr);
		AmpTerminationVideoT type;

		// Codes from the this-user start through the this-user end map to the start constant, with
		// the offset kept as the user-define code; for example, start plus 3 gives the start
		// constant with code 3. The peer-user range below works the same way.
		if (code >= AMP_TERM_VIDEO_THIS_USER_START.getValue() && code <= AMP_TERM_VIDEO_THIS_USER_END.getValue()) {
			type = AmpTerminationVideoT.convertEnum(AMP_TERM_VIDEO_THIS_USER_START.getValue());
			type.setUserDefineCode((code - AMP_TERM_VIDEO_THIS_USER_START.getValue()));
		} else if (code >= AMP_TERM_VIDEO_PEER_USER_START.getValue() && code <= AMP_TERM_VIDEO_PEER_USER_END.getValue()) {
			type = AmpTerminationVideoT.convertEnum(AMP_TERM_VIDEO_PEER_USER_START.getValue());
			type.setUserDefineCode((code - AMP_TERM_VIDEO_PEER_USER_START.getValue()));
		} else {
			type = AmpTerminationVideoT.convertEnum(code);
		}
		return type;
	}
}
