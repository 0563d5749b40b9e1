/*
 * Fixed set of three network-type constants, each holding the index of its name in NAMES.
 */
package com.linecorp.linelite.app.module.network;

/**
 * 네트워크 유형을 나타낸다.
 */
public final class NetworkType {
    public static final NetworkType WIFI = new NetworkType(0);
    public static final NetworkType DIRECT = new NetworkType(1);
    public static final NetworkType UNKNOWN = new NetworkType(2);
    
    private static final String[] NAMES = {"WIFI", "DIRECT", "UNKNOWN"};
    
    private int index;
    
    private NetworkType(int eIndex) {
        this.index = eIndex;
    }

    /**
     * Compares by index and treats null as different. The constructor is private, so only the
     * three constants exist and index is always 0 to 2.
     */
    public final boolean isSameAs(NetworkType eType) {
        if (eType == null) {
            return false;
        }
        
        return this.index == eType.index;
    }
    
    @Override
    public final String toString() {
        return NAMES[index];
    }
}
