/*
 * Read-only wrapper over a native call struct reporting a remote video send-state change;
 * getChanged and getOn return the raw int fields unconverted. The no-argument constructor
 * allocates and owns a fresh struct, and the pointer constructor adopts one, which delete frees
 * only when it was told it owns it.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;

public final class CallRemoteVidChangedSendStateParam {
	private long nativePtr;
	private boolean owned;

	public CallRemoteVidChangedSendStateParam() {
		this(AmpJNIInterface.new_AmpCallRemoteVidChangedSendStateParam(), true);
	}

	/** AmpCallRemoteVidChangedSendStateParam 포인터를 사용하는 생성자 */
	public CallRemoteVidChangedSendStateParam(long pointer, boolean owned) {
		this.owned = owned;
		nativePtr = pointer;

	}

	protected final void finalize() {
		delete();
	}

	/**
	 * Runs the native free at most once, because owned is cleared first and the pointer is zeroed
	 * after.
	 */
	private synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				AmpJNIInterface.delete_AmpCallRemoteVidChangedSendStateParam(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public final int getChanged() {
		return AmpJNIInterface.AmpCallRemoteVidChangedSendStateParam_changed_get(nativePtr);
	}

	public final int getOn() {
		return AmpJNIInterface.AmpCallRemoteVidChangedSendStateParam_on_get(nativePtr);
	}

}
