/*
 * Read-only wrapper over a native Svc struct describing a change in a remote user's video sending:
 * getSrc returns the user ID string, and getChanged and getOn return raw ints unconverted.
 * Ownership decides whether delete, run from finalize, frees the native struct or only forgets the
 * pointer.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;

public final class SvcRemoteVidChangedSendStateParam {
	private long nativePtr;
	private boolean owned;

	/** AmpSvcRemoteVidChangedSendStateParam 생성자 */
	public SvcRemoteVidChangedSendStateParam() {
		this(AmpJNIInterface.new_AmpSvcRemoteVidChangedSendStateParam(), true);
	}

	/** AmpSvcRemoteVidChangedSendStateParam 포인터를 사용하는 생성자 */
	public SvcRemoteVidChangedSendStateParam(long pointer, boolean owned) {
		this.owned = owned;
		nativePtr = pointer;

	}

	protected final void finalize() {
		delete();
	}

	/**
	 * Clears owned before the native free and zeroes nativePtr after it, so repeated calls do
	 * nothing.
	 */
	private synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				AmpJNIInterface.delete_AmpSvcRemoteVidChangedSendStateParam(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief 비디오 전송 상태가 바뀐 사용자 ID
	 */
	public final String getSrc() {
		return AmpJNIInterface.AmpSvcRemoteVidChangedSendStateParam_src_get(nativePtr);
	}

	/**
	 * @brief 비디오 전송 상태 변화
	 */
	public final int getChanged() {
		return AmpJNIInterface.AmpSvcRemoteVidChangedSendStateParam_changed_get(nativePtr);
	}

	/**
	 * @brief 현재 비디오 전송 상태
	 */
	public final int getOn() {
		return AmpJNIInterface.AmpSvcRemoteVidChangedSendStateParam_on_get(nativePtr);
	}

}
