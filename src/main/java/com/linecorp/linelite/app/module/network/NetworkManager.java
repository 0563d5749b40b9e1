/*
 * Process-wide singleton that keeps an ordered listener list and broadcasts network changes by
 * queuing a BroadcastTask on the shared executor. updateOnlineState triggers that broadcast on
 * each offline-to-online transition.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.AppComponents;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.executor.jobs.CommonLibHolder;

import java.util.Vector;

/**
 * 네트워크 상태를 관찰하고, 변화가 되면 등록된 리스너에게 통지한다.
 */
public final class NetworkManager {
    private static NetworkManager instance = new NetworkManager();

    /** 등록된 리스너 리스트(인터페이스 리스트) */
    Vector<NetworkListener> listeners = new Vector<NetworkListener>();

    /**
     * Starts false, so the first updateOnlineState call made while online notifies.
     */
    private boolean lastOnline = false;


    private NetworkManager() {}

    public static NetworkManager getInstance() {
        return instance;
    }

    public static boolean isMessageEnabled()
    {
        return AppComponents.getInstance().getMessageSettings().isEnabled();
    }

    /**
     * Removing first keeps one entry per listener and moves a re-added listener to the end, which
     * sets its place in broadcast order.
     */
    public final synchronized void addListener(NetworkListener eHandler) {
        listeners.removeElement(eHandler);
        listeners.addElement(eHandler);
    }

    public final synchronized void removeListener(NetworkListener eHandler) {
        listeners.removeElement(eHandler);
    }

    /**
     * 각 리스너들에게 변화 발생을 알린다.
     */
    public final void notifyListeners() {
        // Returns at once; listeners run later on the executor, against a snapshot taken when the
        // task runs.
        CommonLibHolder.getExecutor().execute(new BroadcastTask(this, "NSM.broadcastNSC"));
    }

    /**
     * Wifi 또는 Unknown 네트워크 타입 여부를 조사한다
     */
    public static boolean isSpecialNetworkType(NetworkType eNetworkType) {
        return (eNetworkType == NetworkType.WIFI || eNetworkType == NetworkType.UNKNOWN);
    }

    public final void updateOnlineState()
    {
        if(!lastOnline && LineApplication.isOnline())
        {
            notifyListeners();
        }
        lastOnline = LineApplication.isOnline();
    }
}
