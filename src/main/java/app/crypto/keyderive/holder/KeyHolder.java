package app.crypto.keyderive.holder;

import app.crypto.keyderive.KeyDerivation;

public class KeyHolder {

    public static KeyHolder instance;
    public final KeyDerivation derivation;

    public KeyHolder() {
        this.derivation = new KeyDerivation();
        // key derivation from seed; the derived key is not kept
        byte seedA = 83;
        byte seedB = (byte) -71;
        int seedInt = -7;
        long seedLong = 773141275L;
        derivation.deriveKey(16, seedA, seedB, seedInt, seedLong);
    }

}
