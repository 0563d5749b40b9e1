/*
 * Builds the native manager initialisation struct: the public constructor always allocates a fresh
 * struct that this object owns, and the setters write device, network and codec settings into it
 * one field at a time. Enum-typed settings are stored as the int from getValue, so passing null to
 * them throws NullPointerException before any native call. getVimgsz exposes the embedded video
 * image size as an AmpRect to be filled in place, and getCPtr hands the struct's address to native
 * code. The struct lives until delete runs from finalize.
 */
package jp.quatenex.amp.android.core.jni.struct;

import jp.quatenex.amp.android.core.jni.AmpJNIInterface;
import jp.quatenex.amp.android.core.jni.constant.AmpBoolT;
import jp.quatenex.amp.android.core.jni.constant.AmpVoiceComplexityLevelT;

public final class ManInitParam {
	private long nativePtr;
	/**
	 * Starts true because the only path into the private constructor is the public one, which
	 * allocates the struct here, so no ManInitParam is unowned.
	 */
	private boolean owned = true;

	/**
	 * Cached view of the embedded rect, built on the first getVimgsz call.
	 */
	private AmpRect vimgsz;

	/** AmpManInitParam 생성자 */
	public ManInitParam() {
		this(AmpJNIInterface.new_AmpManInitParam());
	}

	/** AmpManInitParam 포인터를 사용하는 생성자 */
	private ManInitParam(long pointer) {
		nativePtr = pointer;

	}

	/**
	 * @return Pointer of AmpManInitParam 구조체
	 */
	public static long getCPtr(ManInitParam param) {
		// param must be non-null; unlike AmpCallMSEParamVideo.getCPtr, there is no 0 fallback.
		return param.nativePtr;
	}

	protected final void finalize() {
		delete();
	}

	/**
	 * Frees once: owned is cleared before the native delete and nativePtr is zeroed after, so a
	 * repeated call skips both steps.
	 */
	private synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				AmpJNIInterface.delete_AmpManInitParam(nativePtr);
			}
			nativePtr = 0;
		}

	}

	public final void setOsVersion(String value) {
		AmpJNIInterface.AmpManInitParam_osVersion_set(nativePtr, value);
	}

	public final void setDevice(String value) {
		AmpJNIInterface.AmpManInitParam_device_set(nativePtr, value);
	}

	public final void setManufacturer(String value) {
		AmpJNIInterface.AmpManInitParam_manufacturer_set(nativePtr, value);
	}

	public final void setDeviceKey(String value) {
		AmpJNIInterface.AmpManInitParam_deviceKey_set(nativePtr, value);
	}

	public final void setNeonDevice(AmpBoolT value) {
		// getValue turns the AmpBoolT into the int that the native field holds.
		AmpJNIInterface.AmpManInitParam_isNeonDevice_set(nativePtr, value.getValue());
	}

	public final AmpRect getVimgsz() {
		if (vimgsz != null) {
			return vimgsz;
		}

		// The rect comes from this struct's pointer, so its AmpRect is unowned and cached. Writes
		// through it go to that native memory, not to a copy.
		long tmpPtr = AmpJNIInterface.AmpManInitParam_vimgsz_get(nativePtr);
		vimgsz = new AmpRect(tmpPtr, false);
		return vimgsz;
	}

	public final void setNetinfoOperator(String value) {
		AmpJNIInterface.AmpManInitParam_netinfoOperator_set(nativePtr, value);
	}

	public final void setNetinfoCountry(String value) {
		AmpJNIInterface.AmpManInitParam_netinfoCountry_set(nativePtr, value);
	}

	public final void setNetinfoType(String value) {
		AmpJNIInterface.AmpManInitParam_netinfoType_set(nativePtr, value);
	}

	public final void setNetinfoIsRoaming(AmpBoolT value) {
		AmpJNIInterface.AmpManInitParam_netinfoIsRoaming_set(nativePtr, value.getValue());
	}

	public final void setNetinfoSimOperator(String value) {
		AmpJNIInterface.AmpManInitParam_netinfoSimOperator_set(nativePtr, value);
	}

	public final void setNetinfoSimCountry(String value) {
		AmpJNIInterface.AmpManInitParam_netinfoSimCountry_set(nativePtr, value);
	}

	public final void setNetinfoMobileCountryCode(String value) {
		AmpJNIInterface.AmpManInitParam_netinfoMobileCountryCode_set(nativePtr, value);
	}

	public final void setNetinfoMobileNetworkCode(String value) {
		AmpJNIInterface.AmpManInitParam_netinfoMobileNetworkCode_set(nativePtr, value);
	}

	public final void setVcoThreadCount(int value) {
		// Written as given, with no range check on the Java side.
		AmpJNIInterface.AmpManInitParam_vcoThreadCount_set(nativePtr, value);
	}

	public final void setVoiceComplexity(AmpVoiceComplexityLevelT value) {
		// Stored as the enum's int value, like the AmpBoolT setters.
		AmpJNIInterface.AmpManInitParam_voiceComplexity_set(nativePtr, value.getValue());
	}

}
