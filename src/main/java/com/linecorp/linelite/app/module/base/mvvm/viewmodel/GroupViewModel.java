/*
 * Provides group screens with group details, member lists and group actions. It reads from the
 * GroupDao cache and hands each operation to TaskRunner as a job. Loads report through
 * notifyResult/notifyError as ViewModelEvents tagged with a CallbackType, while actions report
 * through a caller-supplied ResultCallback wrapped in a ResultJob. Six actions (create, accept,
 * reject, kick out, cancel invitation, update) encode their Thrift call by hand on a
 * TalkServiceClient: write the request, flush, read the reply, check it, then update local state
 * on success. groupChangeListener is attached to GroupDao's default store via addListener, so
 * store changes reload group info and emit UPDATE_GROUP_MEMBERS.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.auth.model.CompactGroup;
import app.auth.model.TalkServiceClient;
import app.chat.history2.ChatService;
import app.chat.history2.ChatUtil;
import app.contact.GroupRefresher;
import app.core.job.ErrorForwardingJob;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import app.group.cache.GroupDao;
import app.group.cache.GroupPreference;
import app.locale.xlt.XltMessageLoader;
import app.net.transport.ObsService;
import app.support.TextBuilder;
import app.core.AppRuntime;
import org.greenrobot.eventbus.EventBus;
import app.ui.listing.item.HeaderItem;
import com.linecorp.linelite.ui.android.group.MemberItem;
import app.ui.util.ObjectListener;
import app.ui.util.ResultCallback;
import app.viewmodel.store.ViewModelBase;
import app.viewmodel.store.ViewModelEvent;
import app.viewmodel.store.ViewModelEventType;
import app.viewmodel.ViewModelListener;

import com.linecorp.linelite.app.main.etc.NotiManager;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.ArrayList;
import java.util.Vector;

import app.rpc.result.ErrorInfo;

import org.apache.thrift.TApplicationException;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Relies on ViewModelBase for notifyResult, notifyError, listener bookkeeping and isIdle; this
 * class only decides what to load and which event type to post.
 */
public class GroupViewModel extends ViewModelBase {

    /**
     * Snapshot of a cached group's id, name and member count, used as the UPDATE_LOAD_INFO payload
     * and as the return of getGroupInfo; it is an inner class, so each instance is tied to a
     * GroupViewModel.
     */
    public class GroupInfo {
        public String groupId;
        public String groupName;
        public int memberCount;

        public GroupInfo(String groupId, String groupName, int memberCount) {
            this.groupId = groupId;
            this.groupName = groupName;
            this.memberCount = memberCount;
        }
    }

    /**
     * Payloads differ by type: UPDATE_LOAD_INFO carries a GroupInfo, UPDATE_LOAD_MEMBERS carries
     * the flat ArrayList of header and member items, and UPDATE_GROUP_MEMBERS carries the group id
     * string.
     */
    public enum CallbackType implements ViewModelEventType {
        UPDATE_LOAD_INFO,
        UPDATE_LOAD_MEMBERS,
        UPDATE_GROUP_MEMBERS
    }

    /**
     * Registered on GroupDao's default store by addListener, so it runs whenever that store
     * reports a change; it turns the change into a reload plus a members-changed event for the
     * view.
     */
    public ObjectListener groupChangeListener = new ObjectListener() {
        @Override
        public void onEvent2(Object o) {
            // The event object's string form is used as the group id, so whatever the store passes
            // must print as the id itself.
            String gid = o.toString();
            if (GroupDao.getInstance().getGroup(gid, null) == null) {
                // 잘못된 그룹 id. 새로고침 시도하지 않는다.
                return;
            }

            // loadGroupInfo only hands a job to TaskRunner, so UPDATE_GROUP_MEMBERS is posted next
            // without waiting for that job; the refreshed GroupInfo arrives on its own as
            // UPDATE_LOAD_INFO.
            loadGroupInfo(gid);
            notifyResult(new ViewModelEvent(CallbackType.UPDATE_GROUP_MEMBERS, gid));
        }
    };

    /**
     * Synchronous and cache-only: unlike loadGroupInfo it never asks GroupRefresher, so a group
     * not yet in GroupDao yields null instead of an error event.
     */
    public GroupInfo getGroupInfo(String gid) {
        CompactGroup grp = GroupDao.getInstance().getGroup(gid, null);
        if (grp == null) {
            return null;
        }

        return new GroupInfo(gid, grp.name, grp.getMemberCount());
    }

    /**
     * Looks in the cache first and falls back to a server refresh; success posts UPDATE_LOAD_INFO
     * with a GroupInfo, and any failure posts an error event instead, so a listener receives
     * exactly one of the two per call unless the job itself throws.
     */
    public void loadGroupInfo(final String gid) {
        TaskRunner.execute(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                CompactGroup grp = GroupDao.getInstance().getGroup(gid, null);
                if (grp == null) {
                    try {
                        // Reached only on a cache miss; the refreshed group replaces the null so
                        // the same null check below covers both the miss and a refresh that
                        // returned nothing.
                        grp = GroupRefresher.instance.refreshGroup(gid);
                    } catch (Exception e) {
                        // The empty message means the log line carries only the exception details.
                        LOG.errorWithDetails(e, "");
                        // Wrapping in RuntimeException lets checked exceptions from the refresh
                        // pass through notifyError; the return stops the job so no
                        // UPDATE_LOAD_INFO is posted after the error.
                        GroupViewModel.this.notifyError(new RuntimeException(e));
                        return;
                    }
                }

                // Covers a refresh that completed without throwing but still found no group; the
                // message includes the gid, e.g. "Group is null. gid=abc" for gid "abc".
                if (grp == null) {
                    GroupViewModel.this.notifyError(new RuntimeException(TextBuilder.create("Group is null. gid=").append(gid).toString()));
                    return;
                }

                GroupInfo groupInfo = new GroupInfo(gid, grp.name, grp.getMemberCount());
                GroupViewModel.this.notifyResult(new ViewModelEvent(CallbackType.UPDATE_LOAD_INFO, groupInfo));
            }
        });
    }

    /**
     * Delegates the whole invite to ChatService and reports a null result to the callback; any
     * exception from inviteIntoGroup is left to ResultJob to deliver.
     */
    public void inviteMembers(String gid, Vector<String> userIds, ResultCallback<Void> callback) {
        TaskRunner.execute(new ResultJob(callback) {

            @Override
            public Void compute() {
                ChatService.instance.inviteIntoGroup(gid, userIds);
                return null;
            }
        });
    }

    /**
     * Only writes the local group preference through GroupPreference; no server call is made here,
     * and the callback receives null once the write returns.
     */
    public void setNotificationEnabled(final String gid, final boolean enabled, ResultCallback<Void> callback) {
        TaskRunner.execute(new ResultJob(callback) {

            @Override
            public Void compute() {
                GroupPreference.setGroupPreference(gid, enabled);
                return null;
            }
        });
    }

    /**
     * Builds the member list as one flat list: an optional members section followed by an optional
     * invitees section, each led by a HeaderItem whose label ends with the section's count. Each
     * MemberItem is created with the given eventBus.
     */
    public void loadMembers(final EventBus eventBus, final String gid) {
        TaskRunner.execute(new ErrorForwardingJob(this) {

            @Override
            public void doWork() {
                ArrayList list = new ArrayList();
                // The group is read from the cache only; this method does no refresh, unlike
                // loadGroupInfo.
                CompactGroup group = GroupDao.getInstance().getGroup(gid, null);

                ArrayList memberChildren = new ArrayList();
                // The section is skipped entirely when the member count is zero, so no header with
                // a zero count is added.
                if (group.getMemberCount() > 0) {
                    Vector<String> allMembers = ChatUtil.toMids(group.members);
                    for (String mid : allMembers) {
                        memberChildren.add(MemberItem.factory.create(eventBus, mid, true, ""));
                    }

                    // The header text is a localized message followed by a space and the number of
                    // ids, e.g. 3 members give the message plus " 3"; the header is added before
                    // its children so it appears first.
                    list.add(new HeaderItem(XltMessageLoader.getMessage(7) + " " + allMembers.size(), false));
                    list.addAll(memberChildren);
                }

                ArrayList invChildren = new ArrayList();
                // A null invitee collection counts as zero, so groups without pending invitations
                // get no invitee section.
                if ((group.invitees == null ? 0 : group.invitees.size()) > 0) {
                    Vector<String> allInvitations = ChatUtil.toMids(group.invitees);
                    for (String mid2 : allInvitations) {
                        invChildren.add(MemberItem.factory.create(eventBus, mid2, true, ""));
                    }

                    // Same layout as the members section: with 3 members and 2 invitees the list
                    // holds 7 items, namely header, 3 members, header, 2 invitees.
                    list.add(new HeaderItem(XltMessageLoader.getMessage(205) + " " + allInvitations.size(), false));
                    list.addAll(invChildren);
                }

                // Posted even when both sections were skipped, in which case the payload is an
                // empty list.
                GroupViewModel.this.notifyResult(new ViewModelEvent(CallbackType.UPDATE_LOAD_MEMBERS, list));
            }
        });
    }

    /**
     * Creates a group on the server, then saves the returned group in GroupDao and marks it
     * joined; the callback receives the new group's id.
     */
    public void createGroup(final String groupName, final ArrayList<String> mids, ResultCallback<String> callback) {
        TaskRunner.execute(new ResultJob(callback) {

            @Override
            public String compute() {
                try {
                    // Takes its client from the app runtime's Thrift client factory, whereas
                    // accept, reject, kick-out and cancel use ChatService's talkClientProvider.
                    TalkServiceClient client = AppRuntime.getThriftClientFactory().getClient();
                    // Copying into a Vector requires mids to be non-null, since the Vector copy
                    // constructor reads the collection.
                    final Vector<String> mids__ = new Vector(mids);
                    final String name__ = groupName;
                    // Message type 1 is a Thrift CALL; the pre-increment gives this request the
                    // next sequence id, and that id is checked against the reply's seqid further
                    // down.
                    TMessage msg = new TMessage(
                            "createGroup",
                            (byte) 1,
                            ++ client.seqId, true);
                    TStruct hdr = TextBuilder.beginMessage(client.outputProtocol, msg, "createGroup_args");
                    // Field type codes follow Thrift's wire types: 8 is a 32-bit int, 11 a string,
                    // 15 a list; field ids 1 to 3 give each argument's position.
                    TField sf = new TField("seq", (byte) 8, (short) 1);
                    TField nf = new TField("name", (byte) 11, (short) 2);
                    TField mf = new TField("contactIds", (byte) 15, (short) 3);
                    client.outputProtocol.writeStructBegin(hdr);
                    client.outputProtocol.writeFieldBegin(sf);
                    // The sequence argument is always sent as 0.
                    client.outputProtocol.writeI32(0);
                    client.outputProtocol.writeFieldEnd();
                    // A null name leaves field 2 out of the request, while the contact list below
                    // is always written, even when empty.
                    if (name__ != null) {
                        client.outputProtocol.writeFieldBegin(nf);
                        client.outputProtocol.writeString(name__);
                        client.outputProtocol.writeFieldEnd();
                    }

                    client.outputProtocol.writeFieldBegin(mf);
                    // The list header declares string elements and the exact element count, so the
                    // loop must write exactly mids__.size() strings.
                    TList listHeader = new TList((byte) 11, mids__.size());
                    client.outputProtocol.writeListBegin(listHeader);
                    for(String contactId: mids__) {
                        client.outputProtocol.writeString(contactId);
                    }

                    client.outputProtocol.writeListEnd();
                    client.outputProtocol.writeFieldEnd();
                    // The stop field ends the argument struct; nothing reaches the server until
                    // the transport is flushed.
                    client.outputProtocol.writeFieldStop();
                    client.outputProtocol.writeStructEnd();
                    client.outputProtocol.writeMessageEnd();
                    client.outputProtocol.getTransport().flush();
                    TMessage msg_ = client.inputProtocol.readMessageBegin();
                    // Message type 3 is a Thrift EXCEPTION reply: the application exception is
                    // read and thrown instead of a result.
                    if(msg_.type == 3) {
                        TApplicationException x__ = TApplicationException.read(client.inputProtocol);
                        // The message end is read before throwing so the input side finishes
                        // consuming the exception reply.
                        client.inputProtocol.readMessageEnd();
                        throw x__;
                    }

                    // The reply must carry the same id as this request's incremented counter; any
                    // other id is treated as an out-of-sequence response and fails the call.
                    if(msg_.seqid != client.seqId) {
                        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "createGroup failed: out of sequence response");
                    }
                    CompactGroup _result = null;
                    ErrorInfo e = null;

                    client.inputProtocol.readStructBegin();
                    while (true) {
                        TField field_ = client.inputProtocol.readFieldBegin();
                        // Field type 0 is Thrift's stop marker, which ends the result struct.
                        if(field_.type == 0) {
                            break;
                        }

                        // Field 0 holds the success value (a CompactGroup struct, type 12) and
                        // field 1 holds a server ErrorInfo; a field with an unexpected type or id
                        // is skipped so the stream stays aligned.
                        switch(field_.id) {
                            case 0:
                                if(field_.type == 12) {
                                    _result = new CompactGroup();
                                    _result.read(client.inputProtocol);
                                } else {
                                    // The skip depth limit is Integer.MAX_VALUE, so nested values
                                    // are skipped with no practical depth cap.
                                    TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                                }
                                break;
                            case 1:
                                if(field_.type == 12) {
                                    e = new ErrorInfo();
                                    e.read(client.inputProtocol);
                                } else {
                                    TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                        }

                        client.inputProtocol.readFieldEnd();
                    }
                    client.inputProtocol.readStructEnd();
                    client.inputProtocol.readMessageEnd();
                    // A returned group takes priority over an error field: it is stored in
                    // GroupDao and its id added to the joined-group cache before the id is
                    // returned.
                    if (_result != null) {
                        GroupDao.getInstance().saveGroup(_result);
                        ChatUtil.getJoinedGroupCache().add(_result.id);
                        return _result.id;
                    } else {
                        // ErrorInfo is thrown directly, so the callback sees the server's error
                        // object rather than a wrapper.
                        if (e != null) {
                            throw e;
                        } else  {
                            // Neither a result nor an error in the reply becomes a MISSING_RESULT
                            // application exception.
                            throw new TApplicationException(TApplicationException.MISSING_RESULT, "createGroup failed: unknown result");
                        }
                    }
                } catch (Throwable t) {
                    // Returning RuntimeException lets the call site write throw rethrow(t), which
                    // satisfies the compiler that compute cannot fall through, while the generic
                    // cast still throws the original Throwable unchanged.
                    throw rethrow(t);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Accepts a pending invitation on the server and, on success, moves the id from ChatService's
     * invited ids to its joined ids; the callback receives null either way.
     */
    public void acceptGroupInvitation(final String gid, ResultCallback<Void> callback) {
        TaskRunner.execute(new ResultJob(callback) {
            @Override
            public Void compute() {
                try {
                    // A group that is not in the invited-group cache ends the job with a null
                    // result and no request, so the callback cannot tell this case from a
                    // successful accept.
                    if (!ChatUtil.getInvitedGroupCache().contains(gid)) {
                        LOG.debug("[DEFENCE] LINELITE-1185");
                        return null;
                    }

                    ChatService service = ChatService.instance;
                    final String gid__ = gid;
                    // Uses ChatService's client provider, and the same service instance is updated
                    // after success.
                    TalkServiceClient client = service.talkClientProvider.getClient();
                    TMessage msg = new TMessage(
                            "acceptGroupInvitation",
                            (byte) 1,
                            ++ client.seqId, true);
                    TStruct hdr = TextBuilder.beginMessage(client.outputProtocol, msg, "acceptGroupInvitation_args");
                    // The argument layout is a request sequence int sent as 0, then the group id
                    // string, which is left out when null.
                    TField sf = new TField("reqSeq", (byte) 8, (short) 1);
                    TField gf = new TField("groupId", (byte) 11, (short) 2);
                    client.outputProtocol.writeStructBegin(hdr);
                    client.outputProtocol.writeFieldBegin(sf);
                    client.outputProtocol.writeI32(0);
                    client.outputProtocol.writeFieldEnd();
                    if (gid__ != null) {
                        client.outputProtocol.writeFieldBegin(gf);
                        client.outputProtocol.writeString(gid__);
                        client.outputProtocol.writeFieldEnd();
                    }

                    client.outputProtocol.writeFieldStop();
                    client.outputProtocol.writeStructEnd();
                    client.outputProtocol.writeMessageEnd();
                    client.outputProtocol.getTransport().flush();
                    TMessage msg_ = client.inputProtocol.readMessageBegin();
                    if(msg_.type == 3) {
                        TApplicationException x__ = TApplicationException.read(client.inputProtocol);
                        client.inputProtocol.readMessageEnd();
                        throw x__;
                    }

                    if(msg_.seqid != client.seqId) {
                        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "acceptGroupInvitation failed: out of sequence response");
                    }
                    ErrorInfo e = null;

                    client.inputProtocol.readStructBegin();
                    while (true) {
                        TField field_ = client.inputProtocol.readFieldBegin();
                        if(field_.type == 0) {
                            break;
                        }

                        // The call has no return value, so only field 1 (the ErrorInfo) is read; a
                        // reply with no fields counts as success.
                        switch(field_.id) {
                            case 1:
                                if(field_.type == 12) {
                                    e = new ErrorInfo();
                                    e.read(client.inputProtocol);
                                } else {
                                    TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                        }

                        client.inputProtocol.readFieldEnd();
                    }
                    client.inputProtocol.readStructEnd();
                    client.inputProtocol.readMessageEnd();
                    if (e != null) {
                        throw e;
                    } else  {
                        // The local moves happen only after the server reply carried no error, so
                        // a failed accept leaves both id sets untouched.
                        service.invitedGroupIds.remove(gid__);
                        service.joinedGroupIds.add(gid__);
                        return null;
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Same request and reply handling as acceptGroupInvitation, but on success the id leaves the
     * invited set without being added to the joined set, and the group's notification is cleared.
     */
    public void rejectGroupInvitation(final String groupId, ResultCallback<Void> callback) {
        TaskRunner.execute(new ResultJob(callback) {

            @Override
            public Void compute() {
                try {
                    // As with accept, an id missing from the invited-group cache returns null
                    // without contacting the server.
                    if (!ChatUtil.getInvitedGroupCache().contains(groupId)) {
                        LOG.debug("[DEFENCE] LINELITE-1185");
                        return null;
                    }

                    ChatService service = ChatService.instance;
                    final String gid__ = groupId;
                    TalkServiceClient client = service.talkClientProvider.getClient();
                    TMessage msg = new TMessage(
                            "rejectGroupInvitation",
                            (byte) 1,
                            ++ client.seqId, true);
                    TStruct hdr = TextBuilder.beginMessage(client.outputProtocol, msg, "rejectGroupInvitation_args");
                    TField sf = new TField("reqSeq", (byte) 8, (short) 1);
                    TField gf = new TField("groupId", (byte) 11, (short) 2);
                    client.outputProtocol.writeStructBegin(hdr);
                    client.outputProtocol.writeFieldBegin(sf);
                    client.outputProtocol.writeI32(0);
                    client.outputProtocol.writeFieldEnd();
                    if (gid__ != null) {
                        client.outputProtocol.writeFieldBegin(gf);
                        client.outputProtocol.writeString(gid__);
                        client.outputProtocol.writeFieldEnd();
                    }

                    client.outputProtocol.writeFieldStop();
                    client.outputProtocol.writeStructEnd();
                    client.outputProtocol.writeMessageEnd();
                    client.outputProtocol.getTransport().flush();
                    TMessage msg_ = client.inputProtocol.readMessageBegin();
                    if(msg_.type == 3) {
                        TApplicationException x__ = TApplicationException.read(client.inputProtocol);
                        client.inputProtocol.readMessageEnd();
                        throw x__;
                    }

                    if(msg_.seqid != client.seqId) {
                        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "rejectGroupInvitation failed: out of sequence response");
                    }
                    ErrorInfo e = null;

                    client.inputProtocol.readStructBegin();
                    while (true) {
                        TField field_ = client.inputProtocol.readFieldBegin();
                        if(field_.type == 0) {
                            break;
                        }

                        switch(field_.id) {
                            case 1:
                                if(field_.type == 12) {
                                    e = new ErrorInfo();
                                    e.read(client.inputProtocol);
                                } else {
                                    TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                        }

                        client.inputProtocol.readFieldEnd();
                    }
                    client.inputProtocol.readStructEnd();
                    client.inputProtocol.readMessageEnd();
                    if (e != null) {
                        throw e;
                    } else  {
                        service.invitedGroupIds.remove(gid__);
                        // Clears the shown notification for the group once the server has accepted
                        // the rejection.
                        NotiManager.instance.removeGroupNotification(gid__);
                        return null;
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Sends a kickoutFromGroup call for exactly one member id, wrapped in a one-element list
     * because the request carries a contact list.
     */
    public void kickOutMembers(final String gid, final String mid, ResultCallback<Void> callback) {
        TaskRunner.execute(new ResultJob(callback) {

            @Override
            public Void compute() {
                try {
                    // The vector holds only the single mid, so the list header written below
                    // declares a size of 1.
                    Vector<String> mids__ = new Vector<String>();
                    mids__.add(mid);
                    ChatService service = ChatService.instance;
                    final String gid__ = gid;
                    final Vector<String> mids___ = mids__;
                    TalkServiceClient client = service.talkClientProvider.getClient();
                    TMessage msg = new TMessage(
                            "kickoutFromGroup",
                            (byte) 1,
                            ++ client.seqId, true);
                    TStruct hdr = TextBuilder.beginMessage(client.outputProtocol, msg, "kickoutFromGroup_args");
                    TField sf = new TField("reqSeq", (byte) 8, (short) 1);
                    TField gf = new TField("groupId", (byte) 11, (short) 2);
                    // Field 3 is the contact list (type 15), written after the optional group id.
                    TField cf = new TField("contactIds", (byte) 15, (short) 3);
                    client.outputProtocol.writeStructBegin(hdr);
                    client.outputProtocol.writeFieldBegin(sf);
                    client.outputProtocol.writeI32(0);
                    client.outputProtocol.writeFieldEnd();
                    if (gid__ != null) {
                        client.outputProtocol.writeFieldBegin(gf);
                        client.outputProtocol.writeString(gid__);
                        client.outputProtocol.writeFieldEnd();
                    }

                    client.outputProtocol.writeFieldBegin(cf);
                    TList listHeader = new TList((byte) 11, mids___.size());
                    client.outputProtocol.writeListBegin(listHeader);
                    for(String contactId: mids___) {
                        client.outputProtocol.writeString(contactId);
                    }

                    client.outputProtocol.writeListEnd();
                    client.outputProtocol.writeFieldEnd();
                    client.outputProtocol.writeFieldStop();
                    client.outputProtocol.writeStructEnd();
                    client.outputProtocol.writeMessageEnd();
                    client.outputProtocol.getTransport().flush();
                    TMessage msg_ = client.inputProtocol.readMessageBegin();
                    if(msg_.type == 3) {
                        TApplicationException x__ = TApplicationException.read(client.inputProtocol);
                        client.inputProtocol.readMessageEnd();
                        throw x__;
                    }

                    if(msg_.seqid != client.seqId) {
                        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "kickoutFromGroup failed: out of sequence response");
                    }
                    ErrorInfo e = null;

                    client.inputProtocol.readStructBegin();
                    while (true) {
                        TField field_ = client.inputProtocol.readFieldBegin();
                        if(field_.type == 0) {
                            break;
                        }

                        switch(field_.id) {
                            case 1:
                                if(field_.type == 12) {
                                    e = new ErrorInfo();
                                    e.read(client.inputProtocol);
                                } else {
                                    TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                        }

                        client.inputProtocol.readFieldEnd();
                    }
                    client.inputProtocol.readStructEnd();
                    client.inputProtocol.readMessageEnd();
                    if (e != null) {
                        throw e;
                    } else  {
                        // The local group record drops the removed member only after the server
                        // reported no error.
                        GroupDao.getInstance().removeMembers(gid__, mids___);
                        return null;
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Cancels one pending invitation using the same one-element contact list as kickOutMembers,
     * and on success removes that id from the group's cached invitees.
     */
    public void cancelGroupInvitation(final String groupId, final String mid, ResultCallback<Void> callback) {
        TaskRunner.execute(new ResultJob(callback) {

            @Override
            public Void compute() {
                try {
                    Vector<String> mids__ = new Vector<String>();
                    mids__.add(mid);
                    ChatService service = ChatService.instance;
                    final String gid__ = groupId;
                    final Vector<String> mids___ = mids__;
                    TalkServiceClient client = service.talkClientProvider.getClient();
                    TMessage msg = new TMessage(
                            "cancelGroupInvitation",
                            (byte) 1,
                            ++ client.seqId, true);
                    TStruct hdr = TextBuilder.beginMessage(client.outputProtocol, msg, "cancelGroupInvitation_args");
                    TField sf = new TField("reqSeq", (byte) 8, (short) 1);
                    TField gf = new TField("groupId", (byte) 11, (short) 2);
                    TField cf = new TField("contactIds", (byte) 15, (short) 3);
                    client.outputProtocol.writeStructBegin(hdr);
                    client.outputProtocol.writeFieldBegin(sf);
                    client.outputProtocol.writeI32(0);
                    client.outputProtocol.writeFieldEnd();
                    if (gid__ != null) {
                        client.outputProtocol.writeFieldBegin(gf);
                        client.outputProtocol.writeString(gid__);
                        client.outputProtocol.writeFieldEnd();
                    }

                    client.outputProtocol.writeFieldBegin(cf);
                    TList listHeader = new TList((byte) 11, mids___.size());
                    client.outputProtocol.writeListBegin(listHeader);
                    for(String contactId: mids___) {
                        client.outputProtocol.writeString(contactId);
                    }

                    client.outputProtocol.writeListEnd();
                    client.outputProtocol.writeFieldEnd();
                    client.outputProtocol.writeFieldStop();
                    client.outputProtocol.writeStructEnd();
                    client.outputProtocol.writeMessageEnd();
                    client.outputProtocol.getTransport().flush();
                    TMessage msg_ = client.inputProtocol.readMessageBegin();
                    if(msg_.type == 3) {
                        TApplicationException x__ = TApplicationException.read(client.inputProtocol);
                        client.inputProtocol.readMessageEnd();
                        throw x__;
                    }

                    if(msg_.seqid != client.seqId) {
                        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "cancelGroupInvitation failed: out of sequence response");
                    }
                    ErrorInfo e = null;

                    client.inputProtocol.readStructBegin();
                    while (true) {
                        TField field_ = client.inputProtocol.readFieldBegin();
                        if(field_.type == 0) {
                            break;
                        }

                        switch(field_.id) {
                            case 1:
                                if(field_.type == 12) {
                                    e = new ErrorInfo();
                                    e.read(client.inputProtocol);
                                } else {
                                    TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                        }

                        client.inputProtocol.readFieldEnd();
                    }
                    client.inputProtocol.readStructEnd();
                    client.inputProtocol.readMessageEnd();
                    if (e != null) {
                        throw e;
                    } else  {
                        // Local invitee removal follows the server success, mirroring
                        // removeMembers in kickOutMembers.
                        GroupDao.getInstance().removeInvitees(gid__, mids___);
                        return null;
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Delegates entirely to ChatService.leaveGroup for the given id and reports a null result.
     */
    public void hideGroup(final String groupId, ResultCallback<Void> callback) {
        TaskRunner.execute(new ResultJob(callback) {

            @Override
            public Void compute() {
                ChatService.instance.leaveGroup(groupId);
                return null;
            }
        });
    }

    /**
     * Sends the group's editable data to the server and returns the group's id on success; the
     * local GroupDao copy is not changed here.
     */
    public void updateGroup(final CompactGroup group, ResultCallback<String> callback) {
        TaskRunner.execute(new ResultJob(callback) {

            @Override
            public String compute() {
                try {
                    TalkServiceClient client = AppRuntime.getThriftClientFactory().getClient();
                    // The request is built from a new CompactGroup filled from the caller's group,
                    // and creator, members and invitees are cleared on that new object only, so
                    // the caller's group keeps those fields.
                    CompactGroup copy = new CompactGroup();
                    ChatUtil.copyThriftStruct(copy, group);
                    copy.creator = null;
                    copy.members = null;
                    copy.invitees = null;
                    final CompactGroup grp = copy;
                    TMessage msg = new TMessage(
                            "updateGroup",
                            (byte) 1,
                            ++ client.seqId, true);
                    TStruct hdr = TextBuilder.beginMessage(client.outputProtocol, msg, "updateGroup_args");
                    TField sf = new TField("reqSeq", (byte) 8, (short) 1);
                    // The group travels as a nested struct (type 12) in field 2, serialized by the
                    // struct's own write method.
                    TField gf = new TField("group", (byte) 12, (short) 2);
                    client.outputProtocol.writeStructBegin(hdr);
                    client.outputProtocol.writeFieldBegin(sf);
                    client.outputProtocol.writeI32(0);
                    client.outputProtocol.writeFieldEnd();
                    client.outputProtocol.writeFieldBegin(gf);
                    grp.write(client.outputProtocol);
                    client.outputProtocol.writeFieldEnd();
                    client.outputProtocol.writeFieldStop();
                    client.outputProtocol.writeStructEnd();
                    client.outputProtocol.writeMessageEnd();
                    client.outputProtocol.getTransport().flush();
                    TMessage msg_ = client.inputProtocol.readMessageBegin();
                    if(msg_.type == 3) {
                        TApplicationException x__ = TApplicationException.read(client.inputProtocol);
                        client.inputProtocol.readMessageEnd();
                        throw x__;
                    }

                    if(msg_.seqid != client.seqId) {
                        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "updateGroup failed: out of sequence response");
                    }
                    ErrorInfo e = null;

                    client.inputProtocol.readStructBegin();
                    while (true) {
                        TField field_ = client.inputProtocol.readFieldBegin();
                        if(field_.type == 0) {
                            break;
                        }

                        switch(field_.id) {
                            case 1:
                                if(field_.type == 12) {
                                    e = new ErrorInfo();
                                    e.read(client.inputProtocol);
                                } else {
                                    TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                                }
                                break;
                            default:
                                TProtocolUtil.skip(client.inputProtocol, field_.type, 2147483647);
                        }

                        client.inputProtocol.readFieldEnd();
                    }
                    client.inputProtocol.readStructEnd();
                    client.inputProtocol.readMessageEnd();
                    if (e != null) {
                        throw e;
                    } else  {
                        // The id comes from the caller's group, not from the reply, which carries
                        // no group.
                        return group.id;
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Uploads the image file at imgPath through ObsService under a path built from the group id,
     * e.g. "/os/g/abc" for group "abc"; the callback receives null when the upload returns.
     */
    public void uploadGroupImage(final String groupId, final String imgPath, ResultCallback<Void> callback) {
        TaskRunner.execute(new ResultJob(callback) {

            @Override
            public Void compute() {
                ObsService.instance.uploadFile("/os/g/" + groupId, imgPath, null);
                return null;
            }
        });
    }

    /**
     * Each call registers groupChangeListener on GroupDao's default store in addition to adding
     * the view-model listener.
     */
    @Override
    public void addListener(ViewModelListener l) {
        super.addListener(l);
        GroupDao.getInstance().getDefaultStore().addListener(groupChangeListener);
    }

    /**
     * The store listener is detached only when the base class reports idle after this removal, so
     * while it is not idle, store changes keep reaching groupChangeListener.
     */
    @Override
    public void removeListener(ViewModelListener l) {
        super.removeListener(l);
        if (super.isIdle()) {
            GroupDao.getInstance().getDefaultStore().removeListener(groupChangeListener);
        }
    }
}
