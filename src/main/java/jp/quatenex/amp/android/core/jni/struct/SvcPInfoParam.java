/*
 * Wraps a native participant-list parameter. getParticipants fetches an array of native pointers
 * once, wraps each as an unowned SvcParticipantInfo and caches the resulting array; the entries
 * stay views into this parameter's memory.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;

public final class SvcPInfoParam {
	private long nativePtr;
	private boolean owned;

	private SvcParticipantInfo[] participants;

	/**
	 * AmpSvcPInfoParam 생성자
	 */
	public SvcPInfoParam() {
		this(AmpJNIInterface.new_AmpSvcPInfoParam(), true);
	}

	/**
	 * AmpSvcPInfoParam 포인터를 사용하는 생성자
	 */
	public SvcPInfoParam(long pointer, boolean owned) {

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
				AmpJNIInterface.delete_AmpSvcPInfoParam(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief 현재 참가하고 있는 사용자 정보\n
	 * SvcParticipantInfo 참조
	 */
	public final SvcParticipantInfo[] getParticipants() {
		if (participants != null) {
			return participants;
		}

		long[] tmpArray = AmpJNIInterface.AmpSvcPInfoParam_participants_get(nativePtr);
		// A null or empty native array leaves participants null, so the method returns null and
		// queries again on the next call instead of caching.
		if (tmpArray != null && tmpArray.length > 0) {

			participants = new SvcParticipantInfo[tmpArray.length];

			for (int i = 0; i < tmpArray.length; i++) {
				long tmpPtr = tmpArray[i];

				// Unowned because the participant struct belongs to this parameter, so its wrapper
				// must not free it.
				participants[i] = new SvcParticipantInfo(tmpPtr, false);
			}
		}

		return participants;
	}

}
