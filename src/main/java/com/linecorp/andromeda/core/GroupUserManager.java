/*
 * Tracks the participants of a group call by connection state, and negotiates which remote users'
 * video is received and at what resolution. User maps, the per-resolution connection sets and the
 * resolution caps are read and written under `lock`. requestVideoResolution turns the wanted
 * resolutions into VideoRequest diffs. buildNextConnections merges those diffs with the recorded
 * connections, downgrades or drops entries that exceed each resolution's cap, and sends the
 * resulting commands through the ServiceSession when videoRequested is set. It then updates
 * videoConnections and each user's own state, and posts change events on the EventBus.
 */
package com.linecorp.andromeda.core;

import org.greenrobot.eventbus.EventBus;
import android.os.SystemClock;
import android.text.TextUtils;

import com.linecorp.andromeda.GroupAndromeda;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.core.session.ServiceSession;
import com.linecorp.andromeda.core.session.command.ServiceCommand;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.VideoResolution;

import session.jni.NativeRegistry;
import session.request.param.UserVideoRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GroupUserManager {

    /**
     * Each user id is meant to sit in just one state map; updateUserState enforces this by
     * removing the id from every map before inserting it under the user's current state.
     */
    public final Map<GroupAndromeda.User.State, Map<String, ManagedUser>> usersByState = new EnumMap<GroupAndromeda.User.State, Map<String, ManagedUser>>(GroupAndromeda.User.State.class);
    /**
     * Per resolution, the ids of users whose video is recorded as connected at that resolution;
     * buildNextConnections takes this as its starting point.
     */
    public final Map<VideoResolution, Set<String>> videoConnections = new EnumMap<VideoResolution, Set<String>>(VideoResolution.class);
    /**
     * Upper bound on how many users may be connected at each resolution; the trimming loop in
     * buildNextConnections keeps every resolution within it.
     */
    public final Map<VideoResolution, Integer> resolutionLimits = new EnumMap<VideoResolution, Integer>(VideoResolution.class);
    /**
     * Monitor for the maps above; it is a separate monitor from the one taken by the synchronized
     * methods requestVideoResolution and setVideoRequested.
     */
    public final Object lock = new Object();
    /**
     * changeUserState drops an id from this set when that user disconnects.
     */
    public final HashSet<String> pendingUserIds = new HashSet<String>();

    public final ServiceSession session;
    public final EventBus eventSink;

    /**
     * Must be assigned before updateSelfMediaType or changeUserState run, since both dereference
     * it.
     */
    public LocalUser selfUser;

    /**
     * When false, buildNextConnections updates local bookkeeping without sending commands, and
     * setVideoRequested(true) later replays the recorded connections as CONNECT requests.
     */
    public boolean videoRequested = false;

    /** Ids of the users, self included, whose microphone is muted. */
    public final Set<String> mutedUsers = new HashSet<String>();

    public GroupUserManager(ServiceSession session, EventBus eventSink) {
        this.session = session;
        this.eventSink = eventSink;
        // The third argument makes the two connected maps access-ordered, so even a get() moves
        // that entry to the end of iteration order; the DISCONNECTED map keeps insertion order.
        usersByState.put(GroupAndromeda.User.State.CONNECTED_UNKNOWN_USER, new LinkedHashMap<String, ManagedUser>(1, 0.75f, true));
        usersByState.put(GroupAndromeda.User.State.CONNECTED, new LinkedHashMap<String, ManagedUser>(1, 0.75f, true));
        usersByState.put(GroupAndromeda.User.State.DISCONNECTED, new LinkedHashMap<String, ManagedUser>());

        // Every resolution gets an empty set up front, so later videoConnections.get(res) calls
        // never return null for a valid resolution.
        for (VideoResolution res : VideoResolution.values()) {
            videoConnections.put(res, new HashSet<String>());
        }

        // HD_720P and VGA hold one user each and QVGA three; THUMBNAIL is effectively unbounded,
        // so hasExcessRequests never reports it as over its limit.
        resolutionLimits.put(VideoResolution.HD_720P, 1);
        resolutionLimits.put(VideoResolution.VGA, 1);
        resolutionLimits.put(VideoResolution.QVGA, 3);
        resolutionLimits.put(VideoResolution.THUMBNAIL, Integer.MAX_VALUE);
    }

    /**
     * Returns null for a null or empty id. It scans the state maps in the EnumMap's enum order,
     * which can differ from findUser's fixed CONNECTED-first order.
     */
    public GroupAndromeda.User getUser(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        synchronized (lock) {
            for (Map<String, ManagedUser> users : usersByState.values()) {
                GroupAndromeda.User user = users.get(id);
                if (user != null) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Returns a snapshot list that is not tied to the internal maps. getUserCount takes the same
     * lock again, which is allowed because Java monitors are reentrant.
     */
    public Collection<GroupAndromeda.User> getAllUsers() {
        ArrayList<GroupAndromeda.User> list;
        synchronized (lock) {
            list = new ArrayList<GroupAndromeda.User>(getUserCount());
            for (Map<String, ManagedUser> users : usersByState.values()) {
                list.addAll(users.values());
            }
        }
        return list;
    }

    public int getUserCount() {
        int cnt = 0;

        synchronized (lock) {
            for (Map<String, ManagedUser> users : usersByState.values()) {
                cnt += users.size();
            }
        }
        return cnt;
    }

    /**
     * A resolution without an entry yields 0, which means it admits no users at all.
     */
    public int getResolutionLimit(VideoResolution res) {
        Integer limit;
        synchronized (lock) {
            limit = resolutionLimits.get(res);
        }
        return limit != null ? limit : 0;
    }

    /**
     * Compares selfUser.isMicMuted(), which is true whenever the video state is not UNAVAILABLE,
     * against the new media type's video support. Example: self is UNAVAILABLE (false) and the
     * type supports video (true), so the values differ. setVideoEnabled(true) then moves self to
     * AVAILABLE and then BUFFERING at HD_720P, and one MediaTypeUsers event is posted.
     */
    public void updateSelfMediaType(MediaType mediaType) {
        if (selfUser.isMicMuted() != mediaType.isVideoSupported()) {
            selfUser.setVideoEnabled(mediaType.isVideoSupported());
            Set<GroupAndromeda.User> users = Collections.<GroupAndromeda.User>singleton(selfUser);
            eventSink.post(new GroupAndromeda.MediaTypeUsers(users));
        }
    }

    /**
     * Returns true whenever the user exists, even if nothing changed; an event is posted only when
     * setVideoPaused reports a change.
     */
    public boolean setUserPaused(String uid, boolean pause) {
        ManagedUser user = findUser(uid);
        if (user != null) {
            if (user.setVideoPaused(pause)) {
                notifyUsersChanged(Collections.<GroupAndromeda.User>singleton(user));
            }
            return true;
        }
        return false;
    }

    /**
     * setSending reports a change only when sending turns on while the user is not PAUSED, so
     * turning sending off never posts an event here.
     */
    public boolean setUserSending(String uid, boolean send) {
        ManagedUser user = findUser(uid);
        if (user != null) {
            if (user.setSending(send)) {
                notifyUsersChanged(Collections.<GroupAndromeda.User>singleton(user));
            }
            return true;
        }
        return false;
    }

    public ManagedUser findUser(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }

        synchronized (lock) {
            // Lookup order is CONNECTED, then CONNECTED_UNKNOWN_USER, then DISCONNECTED.
            ManagedUser user = usersByState.get(GroupAndromeda.User.State.CONNECTED).get(uid);
            if (user == null) {
                user = usersByState.get(GroupAndromeda.User.State.CONNECTED_UNKNOWN_USER).get(uid);
            }
            if (user == null) {
                user = usersByState.get(GroupAndromeda.User.State.DISCONNECTED).get(uid);
            }
            return user;
        }
    }

    /**
     * Returns null for null or empty input, and also when buildNextConnections fails to send its
     * commands; otherwise it returns the requests that were applied.
     */
    public synchronized Set<VideoRequest> requestVideoResolution(Set<GroupAndromeda.UserResolution> users) {
        if (users == null || users.isEmpty()) {
            return null;
        }

        if (AndromedaCoreLogger.isCoreLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("requestVideoResolution");
            for (GroupAndromeda.UserResolution resolution : users) {
                sb.append("\n");
                sb.append(resolution.userId);
                sb.append(":");
                sb.append(resolution.resolution);
            }
            AndromedaLog.log(AndromedaLog.Level.INFO, "GroupUserManager", sb.toString());
        }

        Set<VideoRequest> requests = convertRequests(users);
        requests = buildNextConnections(requests);
        return requests;
    }

    public final Set<VideoRequest> buildNextConnections(Set<VideoRequest> requests) {
        // 1. build next connection list
        // 2. trim list to fit resolution limits
        // 3. send requests (if needed)
        // 4. update connection map (if needed)
        // 5. return if send request failed
        // 6. update user information
        Set<VideoRequest> sendRequest = new HashSet<VideoRequest>();

        // One working map per resolution, keyed by user id, so each resolution holds at most one
        // request per user.
        Map<VideoResolution, Map<String, VideoRequest>> nextConnections = new EnumMap<VideoResolution, Map<String, VideoRequest>>(VideoResolution.class);
        nextConnections.put(VideoResolution.HD_720P, new HashMap<String, VideoRequest>());
        nextConnections.put(VideoResolution.VGA, new HashMap<String, VideoRequest>());
        nextConnections.put(VideoResolution.QVGA, new HashMap<String, VideoRequest>());
        nextConnections.put(VideoResolution.THUMBNAIL, new HashMap<String, VideoRequest>());

        synchronized (lock) {
            for (Map.Entry<VideoResolution, Set<String>> entry : videoConnections.entrySet()) {
                VideoResolution res = entry.getKey();
                Set<String> connections = entry.getValue();
                for (String uid : connections) {
                    // Existing connections are seeded as NONE requests whose from is the current
                    // resolution and whose to is null; the trimming step treats these as
                    // already-held connections.
                    nextConnections.get(res).put(uid, new VideoRequest(uid, RequestType.NONE, res, null));
                }
            }
        }

        // DISCONNECT requests leave the working maps and go straight to the send set. UPDATE moves
        // the user to its target map. CONNECT only adds the user to its target map.
        for (VideoRequest request : requests) {
            switch (request.type) {
                case DISCONNECT:
                    nextConnections.get(request.fromResolution).remove(request.userId);
                    sendRequest.add(request);
                    break;
                case UPDATE:
                    nextConnections.get(request.toResolution).put(request.userId, request);
                    nextConnections.get(request.fromResolution).remove(request.userId);
                    break;
                case CONNECT:
                    nextConnections.get(request.toResolution).put(request.userId, request);
                    break;
            }
        }

        if (AndromedaCoreLogger.isCoreLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("buildNextConnectionState");
            for (Map.Entry<VideoResolution, Map<String, VideoRequest>> entry : nextConnections.entrySet()) {
                sb.append("\n");
                sb.append(entry.getKey());
                sb.append(":");
                Map<String, VideoRequest> connections = entry.getValue();
                for (String uid : connections.keySet()) {
                    sb.append(uid);
                    sb.append(",");
                }
            }
            AndromedaLog.log(AndromedaLog.Level.INFO, "GroupUserManager", sb.toString());
        }
        // 2
        Set<Map.Entry<VideoResolution, Map<String, VideoRequest>>> entrySet = nextConnections.entrySet();
        // Example: HD_720P holds A (NONE) and the caller asks for CONNECT B at HD_720P. Size 2
        // exceeds limit 1, so both are sorted by priority into [A(0), B(3)]. B is taken from the
        // tail, its target is lowered to the resolution whose id is one less, and it is put into
        // that map. A stays, and the loop repeats until no map is over its limit.
        while (hasExcessRequests(nextConnections)) {
            for (Map.Entry<VideoResolution, Map<String, VideoRequest>> entry : entrySet) {
                VideoResolution currentResolution = entry.getKey();
                int limit = getResolutionLimit(currentResolution);

                Map<String, VideoRequest> map = nextConnections.get(currentResolution);
                int size = map.size();
                // An overfull map is emptied, its requests sorted by ascending priority, and the
                // excess taken from the tail. Entries with higher priority values (KEEP, then
                // CONNECT, UPDATE, DISCONNECT) are therefore displaced before existing NONE
                // connections.
                if (limit < size) {
                    ArrayList<VideoRequest> videoRequests = new ArrayList<VideoRequest>(map.values());
                    Collections.sort(videoRequests);
                    map.clear();

                    for (; limit < videoRequests.size(); ) {
                        VideoRequest request = videoRequests.remove(videoRequests.size() - 1);
                        switch (request.type) {
                            case KEEP:
                            case NONE:
                                // NONE seeds have no target, so the current resolution comes from
                                // fromResolution. The displaced user becomes an UPDATE to the next
                                // lower id, or a DISCONNECT that is sent if no lower resolution
                                // exists. The lower map may now be overfull, which a later pass
                                // handles.
                                VideoResolution fromRes = request.toResolution != null ? request.toResolution : request.fromResolution;
                                VideoResolution downgradeRes = VideoResolution.fromId(fromRes.id - 1);
                                if (downgradeRes != null) {
                                    request.type = RequestType.UPDATE;
                                    request.toResolution = downgradeRes;
                                    nextConnections.get(downgradeRes).put(request.userId, request);
                                } else {
                                    request.type = RequestType.DISCONNECT;
                                    sendRequest.add(request);
                                }
                                break;
                            // An UPDATE that does not fit is rolled back to its original
                            // resolution as KEEP. KEEP has no command type and is skipped when the
                            // send set is built.
                            case UPDATE:
                                request.type = RequestType.KEEP;
                                request.toResolution = request.fromResolution;
                                nextConnections.get(request.toResolution).put(request.userId, request);
                                break;
                            // A CONNECT that does not fit is retried one resolution lower. If none
                            // exists, its target becomes null and it is left out of every map, so
                            // no command is sent for it.
                            case CONNECT:
                                VideoResolution fromResolution = request.toResolution;
                                if (fromResolution != null) {
                                    fromResolution = VideoResolution.fromId(fromResolution.id - 1);
                                    request.toResolution = fromResolution;
                                }
                                if (fromResolution != null) {
                                    nextConnections.get(fromResolution).put(request.userId, request);
                                }
                                break;
                            // DISCONNECT requests are not placed in the working maps, and any that
                            // reach here are already in the send set.
                            case DISCONNECT:
                                break;
                        }
                    }

                    // The requests that fit are put back into the cleared map.
                    for (VideoRequest request : videoRequests) {
                        map.put(request.userId, request);
                    }
                }

                if (!hasExcessRequests(nextConnections)) {
                    break;
                }
            }

            // If any map is still over its limit after a full pass over the resolutions, the outer
            // loop runs another pass.
            if (hasExcessRequests(nextConnections)) {
                continue;
            }

            if (AndromedaCoreLogger.isCoreLogEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("trimRequest");
                for (Map.Entry<VideoResolution, Map<String, VideoRequest>> entry : nextConnections.entrySet()) {
                    sb.append("\n");
                    sb.append(entry.getKey());
                    sb.append(":");
                    Map<String, VideoRequest> connections = entry.getValue();
                    for (String uid : connections.keySet()) {
                        sb.append(uid);
                        sb.append(",");
                    }
                }
                AndromedaLog.log(AndromedaLog.Level.INFO, "GroupUserManager", sb.toString());
            }
            break;
        }

        // Collects every surviving entry that needs a command; KEEP and NONE mean the user stays
        // where it already is.
        for (Map<String, VideoRequest> connections : nextConnections.values()) {
            for (VideoRequest request : connections.values()) {
                switch (request.type) {
                    case CONNECT:
                    case UPDATE:
                    case DISCONNECT:
                        sendRequest.add(request);
                        break;
                    case KEEP:
                    case NONE:
                        break;
                }
            }
        }
        // 3
        if (videoRequested) {
            boolean sendSuccess = sendVideoRequests(sendRequest);
            if (sendSuccess) {
                updateVideoConnections(sendRequest);
                applyRequests(sendRequest);
            } else {
                return null;
            }
        } else {
            updateVideoConnections(sendRequest);
            applyRequests(sendRequest);
        }

        return sendRequest;
    }

    /**
     * Turning on replays every recorded connection as CONNECT; on success it returns null and
     * leaves local state as it is. Turning off, or a failed replay, clears every recorded
     * connection and resets the affected users' resolution without sending any command. Returns
     * null when the flag is unchanged.
     */
    public synchronized Set<VideoRequest> setVideoRequested(boolean request) {
        if (videoRequested != request) {
            videoRequested = request;
            if (request) {
                Set<VideoRequest> sendRequest = buildAllRequests(true);
                boolean sendSuccess = sendVideoRequests(sendRequest);

                if (sendSuccess) {
                    return null;
                }
            }
            Set<VideoRequest> sendRequest = buildAllRequests(false);
            updateVideoConnections(sendRequest);

            applyRequests(sendRequest);
            return sendRequest;
        } else {
            return null;
        }
    }

    /**
     * The flag picks the request shape: true gives CONNECT from nothing to the recorded
     * resolution, false gives DISCONNECT from the recorded resolution.
     */
    public final Set<VideoRequest> buildAllRequests(boolean self) {
        Set<VideoRequest> requests = new HashSet<VideoRequest>();
        synchronized (lock) {
            for (Map.Entry<VideoResolution, Set<String>> entry : videoConnections.entrySet()) {
                VideoResolution key = entry.getKey();
                Set<String> set = entry.getValue();
                for (String uid : set) {
                    if (self) {
                        requests.add(new VideoRequest(uid, RequestType.CONNECT, null, key));
                    } else {
                        requests.add(new VideoRequest(uid, RequestType.DISCONNECT, key, null));
                    }
                }
            }
        }
        return requests;
    }

    /**
     * True as soon as any resolution's map holds more requests than getResolutionLimit allows for
     * it.
     */
    public final boolean hasExcessRequests(Map<VideoResolution, Map<String, VideoRequest>> nextConnections) {
        for (Map.Entry<VideoResolution, Map<String, VideoRequest>> entry : nextConnections.entrySet()) {
            VideoResolution currentResolution = entry.getKey();
            int limit = getResolutionLimit(currentResolution);
            int size = entry.getValue().size();

            if (limit < size) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty set counts as success because there is nothing to send. Otherwise each request is
     * mapped to a session-level request carrying its target resolution, and everything goes out in
     * one REQUEST_PARTICIPANT_VIDEO command whose executeCommand result is returned.
     */
    public final boolean sendVideoRequests(Set<VideoRequest> requests) {
        if (requests.isEmpty()) {
            return true;
        }
        Set<ServiceSession.UserVideoRequest> reqs = new HashSet<ServiceSession.UserVideoRequest>();
        for (VideoRequest request : requests) {
            ServiceSession.UserVideoRequest.RequestType req = request.type.requestType;
            ServiceSession.UserVideoRequest vm = (req == null) ? null
                    : new ServiceSession.UserVideoRequest(request.userId, req, request.toResolution);
            reqs.add(vm);
        }
        ServiceCommand command = new ServiceCommand(ServiceCommand.Type.REQUEST_PARTICIPANT_VIDEO);
        UserVideoRequest param = new UserVideoRequest();
        boolean added;
        // a single command carries between 1 and 500 requests
        if (reqs.size() <= 500 && reqs.size() != 0) {
            param.userVideoRequests.clear();
            added = param.userVideoRequests.addAll(reqs);
        } else {
            // An oversized batch is not split, and the method then reports failure without calling
            // the session.
            added = false;
        }
        boolean sent = false;
        if (added) {
            command.handler = param;
            sent = session.executeCommand(command);
        }
        return sent;
    }

    /**
     * Mirrors the sent requests into videoConnections: CONNECT adds the user, DISCONNECT removes
     * it, and UPDATE moves it between resolution sets; KEEP and NONE change nothing.
     */
    public final void updateVideoConnections(Set<VideoRequest> sendRequest) {
        synchronized (lock) {
            for (VideoRequest request : sendRequest) {
                switch (request.type) {
                    case CONNECT:
                        videoConnections.get(request.toResolution).add(request.userId);
                        break;
                    case DISCONNECT:
                        videoConnections.get(request.fromResolution).remove(request.userId);
                        break;
                    case UPDATE:
                        videoConnections.get(request.fromResolution).remove(request.userId);
                        videoConnections.get(request.toResolution).add(request.userId);
                        break;
                }
            }
            if (AndromedaCoreLogger.isCoreLogEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("updateVideoConnectionMap");
                for (Map.Entry<VideoResolution, Set<String>> entry : videoConnections.entrySet()) {
                    sb.append("\n");
                    sb.append(entry.getKey());
                    sb.append(":");
                    Set<String> entrySet = entry.getValue();
                    for (String uid : entrySet) {
                        sb.append(uid);
                        sb.append(",");
                    }
                }
                AndromedaLog.log(AndromedaLog.Level.INFO, "GroupUserManager", sb.toString());
            }
        }
    }

    /**
     * Ids with no matching user are skipped. Each matched CONNECT, UPDATE or DISCONNECT user is
     * reported even if setResolution changed nothing, and all of them go out in one event.
     */
    public final void applyRequests(Set<VideoRequest> sendRequest) {
        ArrayList<GroupAndromeda.User> users = new ArrayList<GroupAndromeda.User>();
        for (VideoRequest request : sendRequest) {
            ManagedUser user = findUser(request.userId);
            if (user != null) {
                switch (request.type) {
                    case CONNECT:
                    case UPDATE:
                        user.setResolution(request.toResolution);
                        users.add(user);
                        break;
                    case DISCONNECT:
                        user.setResolution(null);
                        users.add(user);
                        break;
                }
            }
        }
        notifyUsersChanged(users);
    }

    /**
     * Skips unknown ids, the self user, users without video, and wishes equal to the current
     * resolution. Example: a user at QVGA asked for VGA gives UPDATE(QVGA to VGA); asked for null
     * gives DISCONNECT(from QVGA); a user with no resolution asked for VGA gives CONNECT(null to
     * VGA).
     */
    public final Set<VideoRequest> convertRequests(Set<GroupAndromeda.UserResolution> users) {
        Set<VideoRequest> result = new HashSet<VideoRequest>();
        for (GroupAndromeda.UserResolution resolution : users) {
            ManagedUser user = findUser(resolution.userId);
            if (user != null) {
                if (user != selfUser && user.videoAvailable) {
                    if (resolution.resolution != user.getResolution()) {
                        RequestType type;
                        VideoRequest request;
                        if (resolution.resolution == null) {
                            type = RequestType.DISCONNECT;
                        } else if (user.getResolution() != null) {
                            type = RequestType.UPDATE;

                        } else {
                            type = RequestType.CONNECT;
                        }
                        request = new VideoRequest(resolution.userId, type, user.getResolution(), resolution.resolution);
                        result.add(request);
                    }
                }
            }
        }

        if (AndromedaCoreLogger.isCoreLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("convert request");
            for (VideoRequest request : result) {
                sb.append("\n");
                sb.append(request.userId);
                sb.append(":");
                sb.append(request.type);
                sb.append(",");
                sb.append(request.fromResolution);
                sb.append(",");
                sb.append(request.toResolution);
            }

            AndromedaLog.log(AndromedaLog.Level.INFO, "GroupUserManager", sb.toString());
        }
        return result;
    }

    /**
     * When the new type has no video, any recorded connection is dropped and the remote frame is
     * cleared before availability is turned off. Returns true if video availability or the send
     * flag changed.
     */
    public final boolean updateUserMediaType(ManagedUser user, MediaType type, boolean mediaSend) {
        boolean changed = false;

        if (!type.isVideoSupported()) {
            if (user.videoState.connected) {
                videoConnections.get(user.resolution).remove(user.userId);
            }
            removeMediaStream(user);
        }

        changed |= user.setVideoAvailable(type.isVideoSupported());
        if (user.mediaSupported != mediaSend) {
            user.mediaSupported = mediaSend;
            changed = true;
        }

        if (changed && AndromedaCoreLogger.isCoreLogEnabled()) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "GroupUserManager", "user media type changed - " + user.userId + ":" + type);
        }


        return changed;
    }

    /**
     * This removes the user from every state map and adds it to the map for its current state.
     */
    public final void updateUserState(ManagedUser user) {
        synchronized (lock) {
            for (Map<String, ManagedUser> stateUsers : usersByState.values()) {
                stateUsers.remove(user.userId);
            }
            Map<String, ManagedUser> users = usersByState.get(user.state);
            users.put(user.userId, user);
        }
        if (AndromedaCoreLogger.isCoreLogEnabled()) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "GroupUserManager", "Update user state - " + user.userId + ":" + user.state + ", isVideo : " + user.videoAvailable);
        }
    }

    /**
     * Disconnecting removes the id from pendingUserIds.
     */
    public final void changeUserState(ManagedUser user, GroupAndromeda.User.State state) {
        boolean updated = false;

        if (state == GroupAndromeda.User.State.DISCONNECTED) {
            pendingUserIds.remove(user.userId);
        } else if (pendingUserIds.contains(user.userId)) {
            updated = true;
        }

        // The self user reported as CONNECTED_UNKNOWN_USER is detached and marked DISCONNECTED,
        // but the method returns before updateUserState, so its state-map entry is not moved.
        if (TextUtils.equals(user.userId, selfUser.userId) && state == GroupAndromeda.User.State.CONNECTED_UNKNOWN_USER) {
            detachVideo(user);
            user.setState(GroupAndromeda.User.State.DISCONNECTED);
            return;
        }

        // Detach runs before setState because a non-calling state clears the user's resolution,
        // and detachVideo needs that resolution to find the connection set.
        if (state == GroupAndromeda.User.State.DISCONNECTED) {
            detachVideo(user);
        }

        user.setState(state);
        updateUserState(user);
    }

    /**
     * Also clears sending; the native frame for the user is cleared only when the native registry
     * is available and the id is non-empty.
     */
    public final void removeMediaStream(ManagedUser user) {
        user.setSending(false);
        MediaStream mediaStream = session.videoStream;
        String userId = user.userId;
        if (NativeRegistry.isAvailable() && !TextUtils.isEmpty(userId)) {
            NativeRegistry.get().sessionApi.clearRemoteUserFrame(mediaStream.engine.address, userId);
        }
    }

    /**
     * Uses the user's current resolution to locate its entry in videoConnections, so it must run
     * before anything resets that resolution.
     */
    public final void detachVideo(ManagedUser user) {
        if (user.resolution != null) {
            videoConnections.get(user.resolution).remove(user.userId);
        }
        removeMediaStream(user);
    }

    /**
     * An empty collection posts no event.
     */
    public final void notifyUsersChanged(Collection<GroupAndromeda.User> users) {
        if (users.isEmpty()) {
            return;
        }
        GroupAndromeda.VideoStateUsers videoStateUsers = new GroupAndromeda.VideoStateUsers(users);
        eventSink.post(videoStateUsers);
    }

    /**
     * Mutable per-user video state. It has no locking of its own, so callers order the updates.
     */
    public static class ManagedUser implements GroupAndromeda.User {
        public final String userId;
        public GroupAndromeda.User.State state = GroupAndromeda.User.State.DISCONNECTED;

        public GroupAndromeda.User.VideoState videoState = GroupAndromeda.User.VideoState.UNAVAILABLE;
        public boolean videoAvailable = false;
        public VideoResolution resolution = null;
        public boolean sending = false;
        public boolean resumable = false;
        public boolean mediaSupported;

        public ManagedUser(String uid) {
            userId = uid;
        }

        @Override
        public GroupAndromeda.User.VideoState getVideoState() {
            return videoState;
        }

        @Override
        public VideoResolution getResolution() {
            return resolution;
        }

        @Override
        public boolean isMicMuted() {
            return videoState != GroupAndromeda.User.VideoState.UNAVAILABLE;
        }

        @Override
        public boolean isVideoEnabled() {
            return sending;
        }

        @Override
        public boolean isSpeaking() {
            return videoState == GroupAndromeda.User.VideoState.PAUSED;
        }

        /**
         * Any send marks the user resumable. Only turning sending on outside PAUSED moves the
         * state to PLAYING and returns true; turning it off just clears the flag and returns
         * false.
         */
        public boolean setSending(boolean send) {
            sending = send;
            if (send) {
                resumable = true;
                if (videoState != GroupAndromeda.User.VideoState.PAUSED) {
                    videoState = GroupAndromeda.User.VideoState.PLAYING;
                    return true;
                }
            }
            return false;
        }

        /**
         * Acts only while the video state is connected. Unpausing returns to PLAYING if frames
         * were seen since video became available, otherwise to BUFFERING. Returns true whenever it
         * acted, even if the state was already the same.
         */
        public boolean setVideoPaused(boolean pause) {
            if (videoState.connected) {
                if (pause) {
                    videoState = GroupAndromeda.User.VideoState.PAUSED;
                } else {
                    if (resumable) {
                        videoState = GroupAndromeda.User.VideoState.PLAYING;
                    } else {
                        videoState = GroupAndromeda.User.VideoState.BUFFERING;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public String getId() {
            return userId;
        }

        @Override
        public boolean isVideoAvailable() {
            return videoAvailable;
        }

        @Override
        public boolean hasVideoFrame() {
            return sending;
        }

        @Override
        public boolean isVideoPaused() {
            return videoState == GroupAndromeda.User.VideoState.PAUSED;
        }

        @Override
        public State getState() {
            return state;
        }

        /**
         * Moving to a state whose onCalling is false also turns video availability off, which
         * clears the resolution.
         */
        public void setState(State newState) {
            if (state != newState) {
                state = newState;
                long now = SystemClock.uptimeMillis();

                if (!newState.onCalling) {
                    setVideoAvailable(false);
                }
            }
        }

        /**
         * Both directions reset resumable; losing availability also drops the resolution. Returns
         * whether the flag actually changed.
         */
        public boolean setVideoAvailable(boolean available) {
            if (videoAvailable != available) {
                videoAvailable = available;
                if (available) {
                    videoState = GroupAndromeda.User.VideoState.AVAILABLE;
                    resumable = false;
                } else {
                    videoState = GroupAndromeda.User.VideoState.UNAVAILABLE;
                    resolution = null;
                    resumable = false;
                }
                return true;
            }
            return false;
        }

        /**
         * Ignored while UNAVAILABLE. A null resolution returns the user to AVAILABLE. Setting one
         * from AVAILABLE starts BUFFERING. In other states the resolution is stored, the state is
         * kept and false is returned.
         */
        public boolean setResolution(VideoResolution res) {
            if (videoState == GroupAndromeda.User.VideoState.UNAVAILABLE) {
                return false;
            }

            resolution = res;
            if (res == null) {
                videoState = GroupAndromeda.User.VideoState.AVAILABLE;
                resumable = false;
                return true;
            }

            if (videoState == GroupAndromeda.User.VideoState.AVAILABLE) {
                videoState = GroupAndromeda.User.VideoState.BUFFERING;
                return true;
            }
            return false;
        }

    }

    /**
     * The self user: the setVideoAvailable override makes setState and updateUserMediaType unable
     * to change its availability, so only setVideoEnabled does, and enabling always picks HD_720P.
     */
    public static class LocalUser extends ManagedUser {
        public LocalUser(String uid) {
            super(uid);
        }

        @Override
        public boolean setVideoAvailable(boolean available) {
            return false;
        }

        public void setVideoEnabled(boolean available) {
            super.setVideoAvailable(available);
            if (available) {
                setResolution(VideoResolution.HD_720P);
            } else {
                setResolution(null);
            }
        }
    }

    /**
     * Orders only by type priority. equals and hashCode are not overridden, so sets of requests
     * hold distinct objects even for the same user id.
     */
    public static class VideoRequest implements Comparable {
        public final String userId;
        public final VideoResolution fromResolution;
        /**
         * Rewritten while trimming when a request is downgraded, rolled back or dropped.
         */
        public VideoResolution toResolution;

        public RequestType type;

        public VideoRequest(String uid, RequestType type, VideoResolution fromResolution, VideoResolution toResolution) {
            this.userId = uid;
            this.fromResolution = fromResolution;
            this.toResolution = toResolution;
            this.type = type;
        }

        @Override
        public int compareTo(Object another) {
            VideoRequest request = (VideoRequest) another;
            return this.type.priority - request.type.priority;
        }

    }

    /**
     * Priority drives which requests trimming displaces first: higher values go first. A null
     * requestType marks a type that needs no session command.
     */
    public enum RequestType {
        CONNECT(3, ServiceSession.UserVideoRequest.RequestType.CONNECT),
        DISCONNECT(1, ServiceSession.UserVideoRequest.RequestType.DISCONNECT),
        UPDATE(2, ServiceSession.UserVideoRequest.RequestType.UPDATE),
        KEEP(4, null),
        NONE(0, null);

        public final int priority;
        public final ServiceSession.UserVideoRequest.RequestType requestType;

        RequestType(int priority, ServiceSession.UserVideoRequest.RequestType type) {
            this.priority = priority;
            this.requestType = type;
        }
    }
}
