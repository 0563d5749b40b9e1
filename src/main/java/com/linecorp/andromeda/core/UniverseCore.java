/*
 * Process-wide entry point for the call engine: one shared instance holds the application context,
 * a request-id counter and a CoreManager that owns the call environment. initialize registers the
 * core logger and starts the environment once; later calls only reapply video settings.
 * CoreManager starts the environment, tears it down from a main-thread release message, routes
 * events to the dispatcher's handler and broadcasts call state inside the app. isActive gates
 * getCurrentTime and cancelCall before they reach native code. initialize, nextRequestId, isActive
 * and the release callback all lock the UniverseCore instance.
 */
package com.linecorp.andromeda.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.Hubble;
import com.linecorp.andromeda.audio.AudioAttributeManager;
import com.linecorp.andromeda.audio.AudioDefaultAttributes;
import com.linecorp.andromeda.audio.AudioManager;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;

import app.call.SessionDispatcher;
import app.call.CallPrefs;
import session.event.AndromedaEvent;
import app.andromeda.SessionStatus.StatusHolder;
import app.video.source.VideoConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class UniverseCore extends StatusHolder {

    /**
     * Shared instance; the constructor is public, so any other instance gets its own counter and
     * manager.
     */
    public static final UniverseCore instance = new UniverseCore();

    /**
     * Set only after the first initialize has started the environment; from then on initialize
     * skips setup.
     */
    public boolean initialized = false;
    public Context context;
    public final CoreManager manager = new CoreManager();

    public UniverseCore() {
    }

    /**
     * Pre-increments, so the first id is 1; an increment that reaches Integer.MAX_VALUE wraps to
     * 1, keeping ids in 1..MAX_VALUE-1. Example: with the counter at MAX_VALUE-1 the call returns
     * 1, not MAX_VALUE.
     */
    public final synchronized int nextRequestId() {
        if (++requestCounter >= Integer.MAX_VALUE) {
            requestCounter = 1;
        }
        return requestCounter;
    }

    /**
     * A repeat call only applies a non-null videoConfig to the running video manager. The method
     * holds the instance lock for the whole setup, so startEnvironment runs under that lock here.
     */
    public synchronized void initialize(Context context, AudioDefaultAttributes audioDefaultAttributes, VideoConfig videoConfig) {
        if (initialized) {
            if (videoConfig != null) {
                manager.environment.platform.videoManager.applyConfig(videoConfig);
            }
        } else {
            AndromedaCoreLogger logger = AndromedaCoreLogger.INSTANCE;
            ArrayList<AndromedaLog.LogSink> listeners = AndromedaLog.listeners;
            // Checking and adding under the list's own lock keeps the logger registered at most
            // once.
            synchronized (listeners) {
                if (!listeners.contains(logger)) {
                    listeners.add(logger);
                }
            }
            // Stores the application context rather than the caller's, because this long-lived
            // singleton later uses it for broadcasts and preferences.
            this.context = context.getApplicationContext();
            // No audio attributes are passed, so startEnvironment skips its default-attribute
            // branch.
            manager.startEnvironment(this.context, null, videoConfig);
            initialized = true;
        }
    }

    /**
     * Inner class bound to its UniverseCore: it reads the outer context and locks the outer
     * instance.
     */
    public class CoreManager implements AndromedaManager {
        public Environment environment;
        /**
         * Cores by id; broadcastState scans them to decide whether IDLE may be sent.
         */
        public final SparseArray<AndromedaCore> cores = new SparseArray<>();
        public int activeId = -1;
        public List<Integer> waitingIds = new LinkedList<>();

        private static final int MSG_RELEASE = 0;
        public Handler handler = new Handler(Looper.getMainLooper(), new ReleaseCallback());
        /**
         * Starts true, so isActive is false until startEnvironment clears it; the release callback
         * discards the environment only while it is true.
         */
        public AtomicBoolean released = new AtomicBoolean(true);
        /**
         * While true, broadcastState never sends IDLE.
         */
        public boolean stopped = false;
        /** Set while a permitted call has started the environment; cleared when it is stopped. */
        public boolean environmentStarted = false;

        CoreManager() {
        }

        // AndromedaManager
        @Override
        public AudioManager getAudioManager() {
            // Null before the first start and again after the release callback discards the
            // environment.
            return environment != null ? environment.platform.audioManager : null;
        }

        // Release callback handling
        public class ReleaseCallback implements Handler.Callback {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_RELEASE:
                        // Rechecks at delivery: if startEnvironment has cleared released since the
                        // message was queued, the environment is kept.
                        if (released.get()) {
                            // Taking the outer lock keeps this teardown from interleaving with
                            // isActive or initialize.
                            synchronized (UniverseCore.this) {
                                if (environment != null) {
                                    environment.release();
                                    environment = null;
                                }
                            }
                        }
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        }

        /**
         * Builds and starts an environment only when none exists; otherwise it reuses the current
         * one. Either way it cancels queued releases, marks the manager unreleased and permits the
         * environment, returning true whenever it returns.
         */
        public boolean startEnvironment(Context context, AudioDefaultAttributes audioDefaultAttributes, VideoConfig videoConfig) {
            if (environment == null) {
                environment = new Environment(context);
                if (audioDefaultAttributes != null) {
                    // Default attributes are not applied on this path; it always fails.
                    new StringBuilder("{\"aud_cf_seq\":[").append("{\"drv\":");
                    throw null;
                }
                if (videoConfig != null) {
                    environment.platform.videoManager.applyConfig(videoConfig);
                }
                Context appContext = UniverseCore.this.context;
                // The started flag makes the dispatcher setup run once per environment; the event
                // thread is started before its looper is handed to the DispatchHandler that
                // dispatchEvent posts to.
                if (!environment.started) {
                    SessionDispatcher dispatcher = environment.dispatcher;
                    dispatcher.eventThread.start();
                    dispatcher.mEventHandler = dispatcher.new DispatchHandler(dispatcher.eventThread.getLooper());
                    environment.started = true;
                    // configure gets the stored application context, not the context argument.
                    environment.configure(appContext);
                }
            }

            // Both steps keep a fresh start from being undone: removing the message drops a queued
            // release, and clearing released makes the callback skip teardown if that message is
            // already being delivered.
            handler.removeMessages(MSG_RELEASE);
            released.set(false);
            // An active manager permits its environment to prepare (Environment.prepare).
            environment.permitted = true;
            return true;
        }

        public long getCurrentTime() {
            // Returns 0 without a native call while the manager is released or the environment
            // does not prepare.
            return manager.isActive() ? UniverseCore.currentTime(UniverseCore.this) : 0;
        }

        public final boolean isActive() {
            synchronized (UniverseCore.this) {
                // Short-circuits on released, so environment is used only once startEnvironment
                // has cleared the flag; prepare's answer then decides activity.
                return !released.get() && environment.prepare(UniverseCore.this.context);
            }
        }

        public final String callDirection(AndromedaCore core) {
            // Only a Hubble core whose network info is not outgoing counts as INCOMING; every
            // other core is reported as OUTGOING.
            return core instanceof Hubble && !((Hubble) core).getNetworkInfo().isOutgoing()
                    ? "INCOMING" : "OUTGOING";
        }

        public void broadcastState(AndromedaCore core) {
            Intent intent = null;
            // Switches on the state's ordinal: 2 sends CONNECTING and 3 sends CONNECTED, both with
            // the call direction; 5 may send IDLE, and other ordinals send nothing.
            switch (core.state.ordinal()) {
            case 2:
                intent = new Intent("com.linecorp.andromeda.action.STATE");
                intent.putExtra("state", "CONNECTING");
                intent.putExtra("callDirection", callDirection(core));
                break;
            case 3:
                intent = new Intent("com.linecorp.andromeda.action.STATE");
                intent.putExtra("state", "CONNECTED");
                intent.putExtra("callDirection", callDirection(core));
                break;
            case 5:
                // IDLE is sent only when no other core is still connecting or connected.
                boolean stillConnecting = stopped;
                if (!stopped) {
                    int size = cores.size();
                    for (int i = 0; i < size; ++i) {
                        AndromedaCore otherCore = i < cores.size() ? cores.valueAt(i) : null;
                        Andromeda.State state = otherCore.state;
                        if (state == Andromeda.State.CONNECTING || state == Andromeda.State.CONNECTED) {
                            stillConnecting = true;
                            break;
                        }
                    }
                }

                // Example: a core ending while another is still CONNECTED is found by the scan,
                // and nothing is broadcast.
                if (!stillConnecting) {
                    intent = new Intent("com.linecorp.andromeda.action.STATE");
                    intent.putExtra("state", "IDLE");
                }
            }

            if (intent != null) {
                // Local broadcast, so only receivers inside this app process see the state.
                LocalBroadcastManager.getInstance(UniverseCore.this.context).sendBroadcast(intent);
            }
        }

        /**
         * Queues the event on the dispatcher's handler as message 0 with the event as obj; when no
         * environment exists the event is dropped.
         */
        public void dispatchEvent(AndromedaEvent e) {
            if (environment != null) {
                SessionDispatcher dispatcher = environment.dispatcher;
                AndromedaLog.log(AndromedaLog.Level.INFO, SessionDispatcher.logTag, e.toString());
                Message message = Message.obtain(dispatcher.mEventHandler);
                message.what = 0;
                message.obj = e;
                dispatcher.mEventHandler.sendMessage(message);
            }
        }

        public void setUserConfig(String cfg) {
            if (environment != null) {
                Context appContext = UniverseCore.this.context;

                CallPrefs.SharedPrefsSettings settings = new CallPrefs.SharedPrefsSettings(appContext);
                CallPrefs.hwCodecKey.save(settings.prefs);

                AudioAttributeManager attributeManager = environment.platform.audioManager.attributeManager;
                AndromedaLog.log(AndromedaLog.Level.INFO, "AudioAttributeManager", "setUserConfig() : " + cfg);
                // The sequence is replaced, and its index reset to 0, only when cfg differs from
                // the current one and parses; otherwise the previous sequence stays.
                if (!TextUtils.equals(cfg, attributeManager.sequence) && attributeManager.parseSequence(cfg)) {
                    attributeManager.sequence = cfg;
                    attributeManager.index = 0;
                }
                String cfgFile = null;

                // cfgFile stays null for an empty cfg, invalid JSON, or JSON without cfg_file,
                // since getString throws JSONException for a missing key.
                if (!TextUtils.isEmpty(cfg)) {
                    try {
                        JSONObject json = new JSONObject(cfg);
                        cfgFile = json.getString("cfg_file");
                    } catch (JSONException e) {
                        if (AndromedaCoreLogger.isCoreLogEnabled()) {
                            AndromedaLog.log(AndromedaLog.Level.DEFAULT, "Environment",
                                    "exportCfgFileValue : " + e.getMessage());
                        }
                    }
                }

                SharedPreferences pref = appContext.getSharedPreferences(
                        "com.linecorp.andromeda", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // Putting null removes the key, so a cfg without cfg_file clears any stored value;
                // apply writes in the background. Example: {"cfg_file":"a"} stores a, and a later
                // "x" removes it.
                editor.putString("cfg_file", cfgFile);
                editor.apply();
            }
        }
    }


    private native int nCancelCall(String sessionId, String targetUri, int errorCode);

    private native long nCurrentTime();

    /**
     * Last issued request id, updated under the nextRequestId lock; 0 until the first call.
     */
    public int requestCounter = 0;

    public static long currentTime(UniverseCore core) {
        return core.nCurrentTime();
    }

    /**
     * Does nothing unless the manager is active and both ids are non-empty. A null or non-numeric
     * messageCode keeps CallTerminationCode.UNDEFINED; for example "486" sends 486, while "busy"
     * sends UNDEFINED.
     */
    public void cancelCall(String sessionId, String targetUri, String messageCode) {
        int errorCode = CallTerminationCode.UNDEFINED.id;
        if (manager.isActive() && !TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(targetUri)) {
            try {
                errorCode = Integer.valueOf(messageCode);
            } catch (Exception ignored) {
            }

            nCancelCall(sessionId, targetUri, errorCode);
        }
    }
}
