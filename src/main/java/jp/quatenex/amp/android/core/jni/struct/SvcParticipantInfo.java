/*
 * Read-only wrapper over one native participant entry; name, state and media are fetched from
 * AmpJNIInterface on every call. Instances built by SvcPInfoParam are unowned, so their delete
 * only zeroes the pointer. The no-argument constructor instead allocates a fresh struct that this
 * object frees.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;
import jp.quatenex.amp.android.core.jni.constant.AmpSvcParticipantStateT;

public final class SvcParticipantInfo {
	private long nativePtr;
	private boolean owned;

	/** AmpSvcParticipantInfo 생성자 */
	public SvcParticipantInfo() {
		this(AmpJNIInterface.new_AmpSvcParticipantInfo(), true);
	}

	/** AmpSvcParticipantInfo 포인터를 사용하는 생성자 */
	public SvcParticipantInfo(long pointer, boolean owned) {
		this.owned = owned;
		nativePtr = pointer;

	}

	protected final void finalize() {
		delete();
	}

	/**
	 * Synchronized check-and-clear so the free runs at most once, even if delete is reached from
	 * more than one thread.
	 */
	private synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				AmpJNIInterface.delete_AmpSvcParticipantInfo(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief Participant name
	 */
	public final String getName() {
		return AmpJNIInterface.AmpSvcParticipantInfo_name_get(nativePtr);
	}

	/**
	 * @brief Participant State\n
	 * AMP_SVC_PARTICIPANT_STATE_T 참조
	 */
	public final AmpSvcParticipantStateT getState() {
		return AmpSvcParticipantStateT.convertEnum(AmpJNIInterface.AmpSvcParticipantInfo_state_get(nativePtr));
	}

	/**
	 * @brief 미디어 상태
	 */
	public final int getMedia() {
		// Returned as a raw int with no enum conversion.
		return AmpJNIInterface.AmpSvcParticipantInfo_media_get(nativePtr);
	}

}
