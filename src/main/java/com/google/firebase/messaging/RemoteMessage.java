/*
 * Carries a message payload in a Bundle so it can cross process boundaries as a Parcelable. The
 * bundle is written as safe-parcel field 2, matching the constructor parameter's id. Callers read
 * the sender from it or copy it into an Intent's extras.
 */
package com.google.firebase.messaging;

import a.c.a.k.m_2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "RemoteMessageCreator")
@SafeParcelable.Reserved({1})
public final class RemoteMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RemoteMessage> CREATOR = new m_2();
    @SafeParcelable.Field(id = 2)
    public Bundle d;

    @SafeParcelable.Constructor
    public RemoteMessage(@SafeParcelable.Param(id = 2) Bundle bundle) {
        this.d = bundle;
    }

    public final String l() {
        // Yields null when the bundle lacks a "from" key.
        return this.d.getString("from");
    }

    @KeepForSdk
    public final Intent m() {
        Intent intent = new Intent();
        // Copies the bundle's entries into the new Intent's extras.
        intent.putExtras(this.d);
        return intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Id 2 must match the field and parameter annotations, and id 1 is reserved. Passing false
        // skips the field entirely when the bundle is null.
        SafeParcelWriter.writeBundle(parcel, 2, this.d, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
