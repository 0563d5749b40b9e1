/*
 * Carries a throwable and crash-report settings as a Parcelable so they can be passed in a Parcel.
 * writeToParcel and CREATOR must walk the fields in the same order, and that order differs from
 * the declaration order, since maxFileSize goes before sendInitLog. Int fields use -1 as the unset
 * value. The mode and Boolean fields are objects written with writeSerializable, so they can be
 * null.
 */
package com.navercorp.nelo2.android.errorreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;

import app.util.LogBuilder;

public class BrokenInfo implements Parcelable {
	public Throwable throwable;
	/**
	 * -1 stands for no value in the three dialog resource ids and in maxFileSize.
	 */
	public int resDialogIcon = -1;
	public int resDialogTitle = -1;
	public int resDialogText = -1;
	public CrashReportMode crashReportMode;
	public NeloSendMode neloSendMode;
	public Boolean neloEnable;
	public Boolean neloDebug;
	public NeloSessionMode sendInitLog;
	public int maxFileSize = -1;

	public BrokenInfo() {
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// The throwable goes through Java serialization, so its whole object graph is written,
		// including its cause chain and stack trace.
		dest.writeSerializable(this.throwable);
		dest.writeInt(this.resDialogIcon);
		dest.writeInt(this.resDialogTitle);
		dest.writeInt(this.resDialogText);
		dest.writeSerializable(this.crashReportMode);
		dest.writeSerializable(this.neloSendMode);
		dest.writeSerializable(this.neloEnable);
		dest.writeSerializable(this.neloDebug);
		// maxFileSize is written ninth, before sendInitLog, and createFromParcel reads it at the
		// same point; swapping either side would misread both values.
		dest.writeInt(this.maxFileSize);
		dest.writeSerializable(this.sendInitLog);
	}

	public String toString() {
		return LogBuilder.newStringBuilder("BrokenInfo{throwable=").
				append(this.throwable).
				append(", resDialogIcon=").
				append(this.resDialogIcon).
				append(", resDialogTitle=").
				append(this.resDialogTitle).
				append(", resDialogText=").
				append(this.resDialogText).
				append(", crashReportMode=").
				append(this.crashReportMode).
				append(", neloSendMode=").
				append(this.neloSendMode).
				append(", neloEnable=").
				append(this.neloEnable).
				append(", neloDebug=").
				append(this.neloDebug).
				append(", sendInitLog=").
				append(this.sendInitLog).
				append(", maxFileSize=").append(this.maxFileSize).
				append('}').toString();
	}

	public static final Parcelable.Creator<BrokenInfo> CREATOR = new Parcelable.Creator<BrokenInfo>() {
		public BrokenInfo createFromParcel(Parcel source) {
			// Starts from the default values, then overwrites every field in write order.
			BrokenInfo brokenInfo = new BrokenInfo();
			brokenInfo.throwable = (Throwable)source.readSerializable();
			brokenInfo.resDialogIcon = source.readInt();
			brokenInfo.resDialogTitle = source.readInt();
			brokenInfo.resDialogText = source.readInt();
			brokenInfo.crashReportMode = (CrashReportMode)source.readSerializable();
			brokenInfo.neloSendMode = (NeloSendMode)source.readSerializable();
			brokenInfo.neloEnable = (Boolean)source.readSerializable();
			brokenInfo.neloDebug = (Boolean)source.readSerializable();
			brokenInfo.maxFileSize = source.readInt();
			brokenInfo.sendInitLog = (NeloSessionMode)source.readSerializable();
			return brokenInfo;
		}

		public BrokenInfo[] newArray(int size) {
			return new BrokenInfo[size];
		}
	};
}
