package com.linecorp.linelite.app.module.network;

public interface NetworkStatusProvider {
    /**
     * 네트워크가 종량제인지 아닌지 판별한다.
     */
    public boolean isWifi();
    
    /**
     * 네트워크가 사용 가능한지 아닌지 판별한다.(WiFi신호, 3G신호)
     */
    public boolean isAvailable();
}
