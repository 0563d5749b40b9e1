/*
 * Probes device capabilities and caches each answer in a static field for the rest of the process.
 * The core count comes from sysfs cpu entries, and the maximum CPU frequency comes from running
 * cat on cpu0's cpuinfo_max_freq. getVoiceComplexityLevel combines these two values to pick a
 * voice level. The OpenGL ES 2.0, NEON and capture-render checks each query once and then return
 * the cached Boolean.
 */
package jp.quatenex.amp.android.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import app.chat.api.AppUtilKt;
import jp.quatenex.amp.android.core.jni.AmpJNIWrapper;
import jp.quatenex.amp.android.core.jni.constant.AmpBoolT;
import jp.quatenex.amp.android.core.jni.constant.AmpVoiceComplexityLevelT;
import jp.quatenex.amp.android.core.video.AmpCaptureDeviceManager;

public class AmpDeviceUtil {
	public static final long MIPS0_LIMIT = 900000;
	public static final long MIPS1_LIMIT = 1000000;
	public static final long MIPS2_LIMIT = 1300000;
	public static final long MIPS3_LIMIT = 1500000;
	public static final long MIPS4_LIMIT = 2000000;
	public static final long MIPS_DEFAULT = 800000;

	public static final int CPU_COUNT0_LIMIT = 1;
	public static final int CPU_COUNT1_LIMIT = 4;

	/**
	 * Returns level 1 for one core below 1000000, level 4 for four or more cores at 1300000 or
	 * above, and level 3 otherwise. For example, 2 cores at 1400000 give level 3, and so do 4
	 * cores at 1200000.
	 */
	public static AmpVoiceComplexityLevelT getVoiceComplexityLevel() {
		if (getNumCores() <= CPU_COUNT0_LIMIT && getSystemMaxMips() < MIPS1_LIMIT) {
			return AmpVoiceComplexityLevelT.AMP_VOICECOMPLEXITY_LEVEL_1;
		} else if (getNumCores() >= CPU_COUNT1_LIMIT && getSystemMaxMips() >= MIPS2_LIMIT) {
			return AmpVoiceComplexityLevelT.AMP_VOICECOMPLEXITY_LEVEL_4;
		} else {
			return AmpVoiceComplexityLevelT.AMP_VOICECOMPLEXITY_LEVEL_3;
		}
	}
	
	public static int getVoiceComplexityLevelValue() {
		return getVoiceComplexityLevel().getValue();
	}
	
	private static Integer cachedNumCores; 
	/**
	 * Counts the sysfs cpu entries accepted by CpuDirFilter and caches the count for the life of
	 * the process. If listFiles returns null for an unreadable directory, the NullPointerException
	 * falls back to 1.
	 */
	public static int getNumCores() {
		if (cachedNumCores != null)
			return cachedNumCores;
		
	    try {
	        File dir = new File("/sys/devices/system/cpu/");
	        File[] files = dir.listFiles(new device.CpuDirFilter());
	        cachedNumCores = files.length;
	    } catch (Exception e) {
	    	cachedNumCores = 1;
	    }
	    return cachedNumCores;
	}

	private static Long cachedMaxMips; 
	/**
	 * Parses the first line of the file as a long. An empty or non-numeric read makes readLine
	 * return null or parseLong throw, and the result becomes MIPS0_LIMIT. That fallback is cached
	 * too, so later calls never read the file again.
	 */
	public static long getSystemMaxMips() {
		if (cachedMaxMips != null)
			return cachedMaxMips;
		
		Long mips = null;
		BufferedReader reader = null; 
		try {
			String result = readFileOutput("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
			if (result != null) {
				reader = new BufferedReader(new StringReader(result));
				String freq = reader.readLine();
				mips = Long.parseLong(freq);
			}
		} catch (Exception e) {
		} finally {
			try {
				if (reader != null)
					reader.close();
			} catch (Exception e) {
			}
		}

		if (mips == null)
			mips = MIPS0_LIMIT;

		cachedMaxMips = mips;
		return mips;
	}

	/**
	 * Runs cat on the path in a child process and collects stdout in 1024-byte chunks, echoing
	 * each chunk to System.out. An IOException stops the read and returns what was collected so
	 * far, which may be an empty string.
	 */
	private static String readFileOutput(String file) {
		String[] cmd = { "/system/bin/cat", file };
		StringBuffer buf = new StringBuffer();
		
		InputStream is = null;
		Process process = null;
		byte [] buff = new byte[1024];
		try {
            ProcessBuilder pb = new ProcessBuilder(cmd);
            process = pb.start();
            is  = process.getInputStream();
            
            int read = 0;
            while((read = is.read(buff)) != -1){
            	String chunk = new String(buff, 0, read);
            	System.out.println(chunk);
            	buf.append(chunk);
            }
		} catch (IOException e){
        } finally {
            if(is != null) try { is.close(); } catch (Exception e) {}
            if(process != null) process.destroy();
        }
		return buf.toString();
	}
	
	private static Boolean cachedGlEs20;
	/**
	 * reqGlEsVersion holds the major version in its high 16 bits, so 0x20000 is ES 2.0 and higher
	 * versions also pass. A null context skips the query and caches false, so later calls return
	 * false even when they pass a context.
	 */
	public static boolean isOpenGLES20Supported(Context context) {
		if (cachedGlEs20 != null) {
			return cachedGlEs20;
		}

		if (context != null) {
			ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			ConfigurationInfo ci = am.getDeviceConfigurationInfo();
			if(ci.reqGlEsVersion >= 0x20000) {
				AppUtilKt.logAmpInfo( "AmpDeviceUtil", " open GL ES2.0  support:");
				cachedGlEs20 = true;
				return cachedGlEs20;
			}
		}
		AppUtilKt.logAmpInfo( "AmpDeviceUtil", " open GL ES2.0 not support");
		cachedGlEs20 = false;
		return cachedGlEs20;
	}
	
	private static Boolean cachedNeonSupport;
	/**
	 * Asks the native layer only on the first call; any value other than AMP_TRUE counts as
	 * unsupported.
	 */
	public static boolean isNeonSupport() {
		if (cachedNeonSupport != null) {
			return cachedNeonSupport;
		}
		
		if(AmpJNIWrapper.ampKitJniSysIsNeonSupport() == AmpBoolT.AMP_TRUE){
			AppUtilKt.logAmpInfo( "AmpDeviceUtil", " Neon Support");
			cachedNeonSupport = true;
		} else {
			AppUtilKt.logAmpInfo( "AmpDeviceUtil", " Neon Not Support");
			cachedNeonSupport = false;
		}
		return cachedNeonSupport;
	}
	
	public static boolean isVideoEffectSupported(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return true;
		} else {
			return false;
		}
	}
	
	private static Boolean cachedImpossibleCapture;
	/**
	 * Caches whether the device reported by AmpCaptureDeviceManager equals the one listed model
	 * for which capture rendering is treated as impossible.
	 */
	public static boolean isImpossibleCaptureRender() {
		if (cachedImpossibleCapture != null)
			return cachedImpossibleCapture;

		// TODO : 일단 하드 코딩
		AmpCaptureDeviceManager capture = AmpCaptureDeviceManager.getInstance();
		cachedImpossibleCapture = (capture.getDevice() == AmpCaptureDeviceManager.DEVICE.LG_OPTIMUS_3D_SKT);
		return cachedImpossibleCapture;
	}
}
