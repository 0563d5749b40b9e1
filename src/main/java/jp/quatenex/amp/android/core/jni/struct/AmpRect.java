/*
 * Wraps a native rect struct whose width and height are read and written through AmpJNIInterface
 * on each call, so no value is held in Java. An unowned instance, such as the one
 * ManInitParam.getVimgsz returns, only views memory that belongs to its parent.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;

public final class AmpRect {
	private long nativePtr;
	private boolean owned;

	/** Rect 구조체 생성자 */
	public AmpRect() {
		this(AmpJNIInterface.new_AmpRect(), true);
	}

	/** Rect 구조체 포인터 사용하는 생성자 */
	public AmpRect(long pointer, boolean owned) {
		this.owned = owned;
		nativePtr = pointer;

	}

	protected final void finalize() {
		delete();
	}

	/**
	 * Frees the native rect only when owned, then zeroes the pointer so a repeated call does
	 * nothing.
	 */
	private synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				AmpJNIInterface.delete_AmpRect(nativePtr);
			}
			nativePtr = 0;
		}

	}

	/**
	 * @brief 너비
	 */
	public final void setWidth(int width) {
		AmpJNIInterface.AmpRect_width_set(nativePtr, width);
	}

	/**
	 * @brief 너비
	 */
	public final int getWidth() {
		return AmpJNIInterface.AmpRect_width_get(nativePtr);
	}

	/**
	 * @brief 높이
	 */
	public final void setHeight(int height) {
		AmpJNIInterface.AmpRect_height_set(nativePtr, height);
	}

}
