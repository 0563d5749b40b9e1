package com.linecorp.linelite.app.module.network;

/**
 * 네트워크 변경을 통지받는 리스너.
 */
public  interface NetworkListener {
    /**
     * 네트워크 변경에 대하여 처리한다.
     */
    public void onNetworkChanged();
}
