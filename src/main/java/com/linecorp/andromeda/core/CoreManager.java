/*
 * Grants one Andromeda core at a time the right to run, and owns the native device environment
 * those cores share. Cores register in onMaterialize and unregister in onDematerialize. onActive
 * gives the lock to a core, queues it, or refuses it. onInactive passes the lock to the first
 * queued core, or stops the native worker if none takes over. injectDeviceManager creates the
 * environment, and ReleaseCallback tears it down on the main looper once the manager is released
 * and its last core has left.
 */
package com.linecorp.andromeda.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.audio.AudioDefaultAttributes;
import com.linecorp.andromeda.audio.AudioSessionManager;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.b.EnumEvent;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;
import com.linecorp.andromeda.video.VideoManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Andromeda 코어들의 등록 및 활성화 순서를 관리함
 */
final class CoreManager implements AndromedaManager {

    final UniverseCore universe;
    /**
     * Starts true and is cleared by injectDeviceManager; while it is set, onMaterialize refuses
     * new cores, onActive returns FORBID and a queued RELEASE message may run.
     */
    final AtomicBoolean released;
    /**
     * Null before the first injection and again after ReleaseCallback releases it.
     */
    Environment deviceManager;

    private boolean workerStarted;

    private final SparseArray<AndromedaCore> cores; // all cores
    /**
     * Ids of cores that asked to go active while the lock holder was DISCONNECTED, kept in arrival
     * order and served first-in first-out by onInactive.
     */
    private List<Integer> pendingQ; // Queue which contains pending core ids
    /**
     * -1 means no core holds the lock.
     */
    private int lockCoreId;         // Id of core which has core lock

    private Handler handler;
    interface H {
        int RELEASE = 0;
    }

    CoreManager(UniverseCore universe) {
        this.universe = universe;
        this.lockCoreId = -1;
        this.cores = new SparseArray<>();
        this.pendingQ = new LinkedList<>();
        this.handler = new Handler(Looper.getMainLooper(), new ReleaseCallback(this));
        this.released = new AtomicBoolean(true);
        this.workerStarted = false;
    }


    /**
     * Creates and binds the environment only once and reuses it on later calls. It also cancels
     * any pending RELEASE, so a teardown scheduled earlier cannot run after re-injection.
     */
    final boolean injectDeviceManager(Context context, AudioDefaultAttributes attributes) {
        if (deviceManager == null) {
            deviceManager = new Environment(context);
            deviceManager.bindCore(universe.getDispatcher());
        }
        handler.removeMessages(H.RELEASE);
        released.set(false);
        return true;
    }

    final boolean isInjected() {
        // Locks the same monitor that ReleaseCallback holds while it nulls deviceManager.
        synchronized (universe) {
            return !released.get() && deviceManager.nLoadDevice(universe.appContext);
        }
    }

    private AndromedaCore getCore(int id) {
        return cores.get(id);
    }

    @Override
    public boolean onMaterialize(AndromedaCore andromeda) {
        // A core that is refused here is not recorded anywhere.
        if (released.get() || !deviceManager.nLoadDevice(universe.appContext)) {
            return false;
        }
        AndromedaLog.log(UniverseCore.TAG, "onMaterialize andromeda("+andromeda.id+")");
        cores.put(andromeda.getId(), andromeda);
        deviceManager.getRegistry().nRegisterAndromeda(andromeda.id, andromeda);
        return true;
    }

    @Override
    public ActiveResult onActive(AndromedaCore andromeda) {
        AndromedaLog.log(UniverseCore.TAG, "onActive andromeda("+andromeda.id+")");
        // If the holder was dematerialized, its id resolves to null and the stale lock is dropped.
        AndromedaCore lock = getCore(lockCoreId);
        if (lock == null) {
            lockCoreId = -1;
        }

        if (released.get()) {
            return ActiveResult.FORBID;
        }

        // Example: core 3 holds the lock and core 5 asks for it. If core 3 is DISCONNECTED, core 5
        // is queued and gets WAIT. If core 3 is in any other state, core 5 gets FORBID.
        if (lockCoreId > 0) {
            if (lock.getState() == Andromeda.State.DISCONNECTED) {
                pendingQ.add(andromeda.id);
                return ActiveResult.WAIT;
            }
            return ActiveResult.FORBID;

        } else {
            if (!workerStarted) {
                deviceManager.nStartWorker();
                workerStarted = true;
            }
            lockCoreId = andromeda.id;
            return ActiveResult.PERMIT;
        }
    }

    @Override
    public void onInactive(AndromedaCore andromeda) {
        AndromedaLog.log(UniverseCore.TAG, "onInactive andromeda("+andromeda.id+")");
        // The lock is cleared before any queued core is connected.
        if (lockCoreId == andromeda.id) {
            lockCoreId = -1;
            boolean kicked = false;
            // Ids whose cores are gone are discarded. The first core still present is connected
            // with its own stored connInfo, and any later ids stay queued.
            while (!kicked && !pendingQ.isEmpty()) {
                AndromedaCore kickOff = getCore(pendingQ.remove(0));
                if (kickOff != null) {
                    kicked = true;
                    kickOff.connect(kickOff.connInfo);
                }
            }
            if (!kicked && workerStarted) {
                deviceManager.nStopWorker();
                workerStarted = false;
            }
        } else {
            if (pendingQ.contains(andromeda.id)) {
                // The Integer cast selects List.remove(Object) rather than remove by index.
                pendingQ.remove((Integer)andromeda.id);
            }
        }
    }

    @Override
    public void onDematerialize(AndromedaCore andromeda) {
        AndromedaLog.log(UniverseCore.TAG, "onDematerialize andromeda("+andromeda.id+")");
        cores.remove(andromeda.getId());
        deviceManager.getRegistry().nUnregisterAndromeda(andromeda.id);
        // The 10000 ms delay leaves time for injectDeviceManager to cancel the teardown.
        if (released.get() && cores.size() == 0) {
            handler.sendEmptyMessageDelayed(H.RELEASE, 10000);
        }
    }

    @Override
    public void dispatchEvent(EnumEvent event) {
        if (deviceManager != null) {
            deviceManager.getRegistry().nDispatch(event);
        }
    }

    @Override
    public AudioSessionManager getAudioSessionManager() {
        return deviceManager != null ? deviceManager.getAudioSessionManager() : null;
    }

    @Override
    public VideoManager getVideoManager() {
        return deviceManager != null ? deviceManager.getVideoManager() : null;
    }

    @Override
    public long getCurrentTime() {
        return universe.andromeda.isRunning() ? universe.nCurrentTime() : 0;
    }

    @Override
    public AccessNetwork getAccessNetwork() {
        return deviceManager != null ?
                deviceManager.getDeviceManager().getNetworkManager().getAccessNetwork()
                : AccessNetwork.UNDEF;
    }

}
