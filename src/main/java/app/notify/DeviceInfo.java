package app.notify;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import app.crypto.CryptoEngine;
import app.util.FileUtil;
import app.util.StringUtil;
import app.core.AppRuntime;
import app.chat.tabs.DevSettings;

import java.io.InputStream;
import java.util.Locale;

import lombok.SneakyThrows;
import app.rpc.result.ApplicationType;
import app.rpc.result.ManufacturerType;

public class DeviceInfo {

   /**
    * Built once on the first getUserAgent call; a value assigned here beforehand is returned
    * unchanged.
    */
   public String userAgent = null;

   @SneakyThrows
   public void checkExternalStorageMounted() {
      String state = Environment.getExternalStorageState();
      if (!Environment.MEDIA_MOUNTED.equals(state)) {
         throw new ExternalStorageException("ExternalStorageState=" + state);
      }
   }

   //@formatter:off
   /** application info */
   public app.rpc.result.DeviceInfo buildDeviceInfo() {
      ApplicationType channel = ApplicationType.ANDROIDLITE;
      if (DevSettings.isBeta())
         channel = ApplicationType.ANDROIDLITE_BETA;
      // RC wins over beta here
      if (DevSettings.isRc())
         channel = ApplicationType.ANDROIDLITE_RC;
      return new app.rpc.result.DeviceInfo(channel,
                                  Build.MODEL,
                                  "Android OS",
                                  Build.VERSION.RELEASE,
                                  Build.MODEL,
                                  ManufacturerType.NOT_SPECIFIED,
                                  "NOT_SPECIFIED"
      );
   }
   //@formatter:on

   public String getBuildChannel() {
      // Beta is tested before RC here, so with both flags set this returns the beta name while
      // buildDeviceInfo picks RC.
      if (DevSettings.isBeta())
         return "ANDROIDLITE_BETA";
      else if (DevSettings.isRc())
         return "ANDROIDLITE_RC";
      else
         return "ANDROIDLITE";
   }

   public String readBuildTag() {
      try {
         // Any failure, including a missing asset, returns "unknown" instead of throwing.
         final InputStream is = LineApplication.instance.getResources().getAssets().open("buildTag");
         return FileUtil.readString(is);
      } catch (final Exception e) {
         return "unknown";
      }
   }

   public String getSimOperator() {
      try {
         // A null or empty operator, or any Throwable, falls back to the fixed "00000".
         final String simOperator = LineApplication.getTelephonyManager().getSimOperator();
         if (!StringUtil.isEmpty(simOperator))
            return simOperator;
      } catch (final Throwable e) {
         LOG.logFullException(e, "");
      }
      return "00000";
   }

   /**
    * The name of the network operator the phone is registered with; "" when it is unknown or
    * cannot be read.
    */
   public String getCarrierName() {
      try {
         final String name = LineApplication.getTelephonyManager().getNetworkOperatorName();
         if (name != null)
            return name;
      } catch (final Throwable e) {
         LOG.logFullException(e, "");
      }
      return "";
   }

   public String getSimCountry() {
      try {
         // Any Throwable, including a null ISO code, is logged and gives null. Upper-casing uses
         // the default locale.
         return LineApplication.getTelephonyManager().getSimCountryIso().toUpperCase(Locale.getDefault());
      } catch (final Throwable e) {
         LOG.logFullException(e, "");
      }
      return null;
   }

   public String getPhoneNumber() {
      try {
         // Only SecurityException is caught; the manager may still return null.
         return LineApplication.getTelephonyManager().getLine1Number();
      } catch (final SecurityException e) {
         LOG.logExceptionBrief(e, "getSimPhoneNumber() Permission denied");
      }
      return null;
   }

   public String getLanguage() {
      return Locale.getDefault().getLanguage();
   }

   /**
    * The locale the device runs in; the process default follows the system setting.
    */
   public Locale getCurrentSystemLocale() {
      return Locale.getDefault();
   }

   /**
    * The current locale as the server takes it, e.g. "en_US".
    */
   public String getLocale() {
      return getCurrentSystemLocale().toString();
   }

   /**
    * Hex of the hash of ANDROID_ID bytes in the default charset; throws when ANDROID_ID is absent.
    */
   public String getHashedAndroidId() {
      final String deviceId = Settings.Secure.getString(LineApplication.instance.getContentResolver(),
                                                        Settings.Secure.ANDROID_ID);
      if (deviceId == null)
         throw new RuntimeException("getDeviceIdNew() device id is null...!!!");

      return StringUtil.toHexString(((CryptoEngine) AppRuntime.getCryptoUtil()).hash(deviceId.getBytes()));
   }

   public String getHashedDeviceId() {
      String deviceId = null;
      // getDeviceId is tried only when the READ_PHONE_STATE check equals PERMISSION_GRANTED; a
      // SecurityException still falls through to ANDROID_ID.
      if (androidx.core.content.ContextCompat.checkSelfPermission(LineApplication.instance.getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
         try {
            deviceId = LineApplication.getTelephonyManager().getDeviceId();
         } catch (final SecurityException e) {
            LOG.logException(e, "getDeviceIdOld() getTelephonyManager().getDeviceId()");
         }
      // With no telephony ID, this hashes ANDROID_ID just like getHashedAndroidId, so both return
      // the same value.
      if (deviceId == null) {
         deviceId = Settings.Secure.getString(LineApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
      }
      if (deviceId == null) {
         throw new RuntimeException("device id is null...!!!");
      }
      return StringUtil.toHexString(((CryptoEngine) AppRuntime.getCryptoUtil()).hash(deviceId.getBytes()));
   }

   public String getUserAgent() {
      if (userAgent == null) {
         // Shape is "LLA/<versionName> <model> <release>", with single spaces between the parts.
         userAgent = new StringBuffer().append("LLA/")
                                       .append(LineApplication.getVersionName())
                                       .append(" ")
                                       .append(Build.MODEL)
                                       .append(" ")
                                       .append(Build.VERSION.RELEASE)
                                       .toString();
      }
      return userAgent;
   }

   public boolean isScreenOn() {
      // isInteractive exists only from API 20, so older devices use isScreenOn.
      return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? LineApplication.getPowerManager().isInteractive()
                                        : LineApplication.getPowerManager().isScreenOn();
   }

   public boolean isNetworkConnected() {
      // Checks only Wi-Fi: X-LAM ("w"/"m") and the WIFI/MOBILE server list are chosen from it. A
      // device without Wi-Fi has no Wi-Fi network info and reports false.
      final NetworkInfo info = LineApplication.getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      return info != null && info.isConnected();
   }

   /** The app runs as a debuggable build (android:debuggable in its manifest). */
   public boolean isDebugMode() {
      return (LineApplication.instance.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
   }


   /** The SIM's country code, upper-cased; the same as getSimCountry. */
   public String getSimCountryIso() {
      return getSimCountry();
   }

   /** The line-1 number the SIM reports; the same as getPhoneNumber. */
   public String getDevicePhoneNumber() {
      return getPhoneNumber();
   }

   /** The operator code (MCC and MNC) of the SIM; the same as getSimOperator. */
   public String getCarrierCode() {
      return getSimOperator();
   }

   /** The name the account's device list shows for this device: its model. */
   public String getSystemName() {
      return Build.MODEL;
   }

   /** Throws ExternalStorageException unless external storage is mounted. */
   public void checkExternalStorage() throws ExternalStorageException {
      checkExternalStorageMounted();
   }

   /**
    * The device id hash the server knows this install by now (udidHash): the hashed ANDROID_ID.
    */
   public String getUdidNew() {
      return getHashedAndroidId();
   }

   /**
    * The device id hash of older installs (oldUdidHash): the hashed telephony id, or ANDROID_ID
    * when there is none.
    */
   public String getUdidOld() {
      return getHashedDeviceId();
   }
}
