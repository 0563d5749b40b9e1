/*
 * Reports what video the device can handle from two sources: values the native layer returns
 * through AmpJNIWrapper, and local defaults computed from the CPU's maximum frequency, its core
 * count and the Android SDK level. On the local path, isHighPerformanceDevice feeds both the
 * resolution tier and the effect flag, and the effect flag then picks the conference layer. Flags
 * are ints, VALUE_TRUE (1) or VALUE_FALSE (0), not booleans.
 */
package jp.quatenex.amp.android.core.video;

import android.os.Build;

import jp.quatenex.amp.android.core.device.AmpDeviceUtil;
import jp.quatenex.amp.android.core.jni.AmpJNIWrapper;

//단말별 동영상 지원 가능 여부 
public class AmpVideoSettings {
	
	public static final int VALUE_TRUE = 1;
	public static final int VALUE_FALSE = 0;
	
	public static int getVideoSupportedMaxResolutionW(){
		return AmpJNIWrapper.ampKitVideoSettingMaxResoulutionW();
	}
	public static int getVideoSupportedMaxResolutionH(){
		return AmpJNIWrapper.ampKitVideoSettingMaxResoulutionH();
	}
	public static int isVideoEffectSupported(){
		return AmpJNIWrapper.ampKitVideoSettingIsEffectSupport();
	}
	public static int isVideoConferenceSupported(){
		return AmpJNIWrapper.ampKitVideoSettingIsConferenceSupport();
	}
	/**
	 * Each getter is called afresh, so the native layer is queried on every build of this text.
	 * The last line reports the locally computed default layer, not a native value.
	 */
	public static String getVideoSettingInfo(){
		StringBuilder sb = new StringBuilder();
		sb.append("\n").append("-video max resolution w : ").append(getVideoSupportedMaxResolutionW());
		sb.append("\n").append("-video max resolution h : ").append(getVideoSupportedMaxResolutionH());
		sb.append("\n").append("-video effect support : ").append(isVideoEffectSupported());
		sb.append("\n").append("-video conference support : ").append(isVideoConferenceSupported());
		sb.append("\n").append("-video conference layerType : ").append(getDefaultVideoConferenceLayerType());
		return sb.toString();
	}
	
	
	/**
	 * Video Device info
	 */
	private static int isHighPerformanceDevice() {
		long freqMax = AmpDeviceUtil.getSystemMaxMips();
		int numCores = AmpDeviceUtil.getNumCores();

		// Needs at least 1500000 from getSystemMaxMips plus either 8 cores, or 4 cores on API 21
		// or later; for example, 4 cores at 1500000 on API 19 gives VALUE_FALSE.
		return (freqMax >= 1500000 && numCores >= 8)
				|| (freqMax >= 1500000 && numCores >= 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? VALUE_TRUE : VALUE_FALSE;

	}

	private static VideoSupportedResolution getDefaultVideoResolution() {
		VideoSupportedResolution reso = VideoSupportedResolution.VGA;
		if ( isHighPerformanceDevice() == VALUE_TRUE ) {
			reso = VideoSupportedResolution.HD;
		} else {
			final long freqMax = AmpDeviceUtil.getSystemMaxMips();
			final int numCores = AmpDeviceUtil.getNumCores();
			// Tiers below high performance: 2 cores at 1500000 gives VGA 640x480, 1 core at
			// 1200000 gives QVGA 320x240, and anything under 900000 gives QCIF 176x144.
			if ( freqMax >= 1500000 && numCores >= 2 ) {
				reso = VideoSupportedResolution.VGA;
			} else if ( freqMax >= 900000 ) {
				reso = VideoSupportedResolution.QVGA;
			} else {
				reso = VideoSupportedResolution.QCIF;
			}
		}
		return reso;
	}

	/**
	 * Video Setting
	 */
	public static int getDefaultVideoMaxResoulutionW() {
		return getDefaultVideoResolution().getW();
	}

	public static int getDefaultVideoMaxResoulutionH() {
		return getDefaultVideoResolution().getH();
	}

	public static int isDefaultVideoEffectSupported() {
		// Needs API 16 or later and a high-performance result, so it shares the frequency and core
		// thresholds above.
		boolean ret = ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && isHighPerformanceDevice() == VALUE_TRUE );
		return ret ? VALUE_TRUE : VALUE_FALSE;
	}
	
	public static int isDefaultVideoConferenceSupported() {
		boolean ret = ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN );
		return ret ? VALUE_TRUE : VALUE_FALSE;
	}

	/**
	 * Video Conference 설정
	 * video size는 QCIF 설정을 하지 않고 QVGA=320*240 or VGA=640*480을 선택하여 설정함.
	 */

	public static int AMPVideoLayerThumbnail;
	/**
	 * These are mutable static fields, so assigning one elsewhere changes what
	 * getDefaultVideoConferenceLayerType returns.
	 */
	public static int AMPVideoLayerQVGA		= 0x1;
	public static int AMPVideoLayerVGA		= 0x2;
	public static int AMPVideoLayer720p		= 0x3;
	
	public static int getDefaultVideoConferenceLayerType() {
		// The literal 1 equals VALUE_TRUE; effect support selects VGA (2), otherwise QVGA (1).
		if(isDefaultVideoEffectSupported() == 1){	
			return AMPVideoLayerVGA;
		} else {
			return AMPVideoLayerQVGA;
		}
	}

	public enum VideoSupportedResolution {

		QCIF(176, 144), QVGA(320, 240), VGA(640, 480), HD(1280, 960);

		private final int w;
		private final int h;

		private VideoSupportedResolution(final int w, final int h) {
			this.w = w;
			this.h = h;
		}

		public final int getW() {
			return w;
		}

		public final int getH() {
			return h;
		}

	}

}
