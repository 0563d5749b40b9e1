package com.linecorp.linelite.app.module.network;

/**
 * Http 프로토콜 통신 유형
 */
public final class ServerType {
    /** 속성 없음 */
    public static final ServerType NULL         = new ServerType(0);
    /** HTTP 프로토콜 통신 유형 (LEGY) */
    public static final ServerType LEGY         = new ServerType(1);
    /** HTTP 프로토콜 통신 유형 (LEGY HTTP) */
    public static final ServerType LEGY_HTTP    = new ServerType(2);
    /** HTTP 프로토콜 통신 유형 (LEGY SPDY) */
    public static final ServerType LEGY_SPDY    = new ServerType(3);
    /** HTTP 프로토콜 통신 유형 (OBS) */
    public static final ServerType OBS          = new ServerType(4);
    /** HTTP 프로토콜 통신 유형 (CDN 스티커) */
    public static final ServerType CDN_STICKER  = new ServerType(5);
    /** HTTP 프로토콜 통신 유형 (CDN 프로필) */
    public static final ServerType CDN_PROFILE  = new ServerType(6);
    /** HTTP 프로토콜 통신 유형 (CDN 샵) */
    public static final ServerType CDN_SHOP     = new ServerType(7);
    /** HTTP 프로토콜 통신 유형 (기타) */
    public static final ServerType ETC          = new ServerType(8);
    /** HTTP 프로토콜 통신 유형 (CDN OBS) **/
    public static final ServerType CDN_OBS      = new ServerType(9);
    
    private final int code;
    
    /**
     * The constructor is private, so these ten constants are the only instances. Their codes must
     * stay unique because equals compares codes only.
     */
    private ServerType(int eCode) {
        this.code = eCode;
    }

    @Override
    public final boolean equals(Object eThat) {
        if (eThat == null) {
            return false;
        }
        if( !(eThat instanceof ServerType) ) {
            return false;
        }
        
        return this.code == ((ServerType) eThat).code;
    }
    
    /**
     * True only for codes 1 to 3: LEGY, LEGY_HTTP and LEGY_SPDY. Adding a LEGY variant means
     * keeping it in this range.
     */
    public final boolean isLegyProtocol() {
        return (code > 0 && code <= 3);
    }
    
    @Override
    public final String toString() {
        String sTypeString = null;
        
        switch(code){
        case 0:
            sTypeString = "NULL";
            break;
        case 1:
            sTypeString = "LEGY";
            break;
        case 2:
            sTypeString = "LEGY_HTTP";
            break;
        case 3:
            sTypeString = "LEGY_SPDY";
            break;
        case 4:
            sTypeString = "OBS";
            break;
        case 5:
            sTypeString = "CDN_STICKER";
            break;
        case 6:
            sTypeString = "CDN_PROFILE";
            break;
        case 7:
            sTypeString = "CDN_SHOP";
            break;
        case 8:
            sTypeString = "ETC";
            break;
        case 9:
            sTypeString = "CDN_OBS";
            break;
        default:
            sTypeString = "Unknown";
            break;
        }
        
        return sTypeString;
    }
}
