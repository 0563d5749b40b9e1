/*
 * Keeps one ByteScrambler per process, created on the first getInstance call, and turns the
 * device's Android ID into scrambled bytes by using the low byte of the ID string's hash as the
 * scrambler's first key byte and the caller's value as its multiplier.
 */
package jp.quatenex.line.android.cipher.device;

import android.provider.Settings;

import com.linecorp.linelite.app.main.LineApplication;

import jp.quatenex.line.android.cipher.ByteScrambler;

public final class DeviceCipher
{
    private static DeviceCipher instance = null;

    private ByteScrambler scrambler;

    private DeviceCipher() {
        this.scrambler = new ByteScrambler();
        this.scrambler.scramble(
        	0x10,
            (byte)0x53,
            (byte)0xb9,
            -7,
            773141275L
        );
    }

    public static DeviceCipher getInstance()
    {
        if (instance == null)
        {
            instance = new DeviceCipher();
        }

        return instance;
    }

    public final byte[] scrambleWithDeviceId(long randval)
    {
    	String androidId = Settings.Secure.getString(LineApplication.getInstance().getApplicationContext().getContentResolver(), "android_id");
        // A missing ID is replaced so that hashCode below never runs on null.
        if (androidId == null) androidId = "";
        // The byte cast keeps only the low 8 bits of the hash, so distinct IDs can share a key
        // byte.
        return scrambler.scramble(
        	0x10,
            (byte)(androidId.hashCode()),
            (byte)0xb9,
            -7,
            randval
        );
    }

}
