/*
 * Processes a SEND_MESSAGE operation for a message this account sent. It first tries to decrypt an
 * end-to-end encrypted message, then matches it against existing chat history. A match by request
 * sequence or message id goes to the message sender to update. Otherwise the message counts as
 * sent from another device: it becomes a history entry, is stored, and updates sticker records,
 * group call state or recent call contacts. Messages whose decryption was skipped, or failed for a
 * missing key, are handed to E2eeManager only after all this, for a later decryption attempt.
 */
package com.linecorp.linelite.app.main.operation.handler;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chat.ChatDtoManager;
import com.linecorp.linelite.app.main.chat.ChatEventHolder;
import com.linecorp.linelite.app.main.chat.ChatHistoryDao;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.main.chat.ChatSender;
import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.chat.GroupCallEventType;
import com.linecorp.linelite.app.main.chat.HistoryType;
import app.crypto.E2eeManager;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.main.sticker.StickerManager;
import com.linecorp.linelite.app.main.sticker.StickerManager2;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.DebugUtil;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.app.module.voip.ActiveGroupCallStore;

import jp.quatenex.line.android.e2ee.E2EEUtil;
import jp.quatenex.line.android.e2ee.exception.E2EEUtilException;
import jp.quatenex.talk.protocol.thriftv1.ContentType;
import jp.quatenex.talk.protocol.thriftv1.Message2;
import app.rpc.result.Operation;

/**
 * Handles the SEND_MESSAGE operation: decrypts E2EE messages when possible,
 * updates the history of messages sent from this device and stores messages
 * sent from another device.
 */
public final class SendMessageHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation operation) {

        int reqSeq = operation.getReqSeq();

        Message2 msg = operation.getMessage();

        LOG.debug("[SEND_MESSAGE] rev=" + operation.getRevision() + ", reqSeq=" + reqSeq + ", msg=" + DebugUtil.messageToString(msg));

        // Set when the message stays encrypted for a reason a later attempt may resolve; it is
        // acted on only at the end, after history has already used the message as it stands.
        boolean decryptLater = false;

        if (msg == null) {
            return;
        }

        if (ContentType.IGNORED.equals(msg.getContentType())) {
            return;
        }

        if (E2EEUtil.isEncrypted(msg)) {
            if (!DevFlags.disableE2eeDecryptOnOperation.get()) {
                try {
                    // On success msg is replaced by the decrypted copy, so every step below,
                    // including history matching, sees the plain content.
                    msg = E2EEUtil.decryptMessage(msg, true);
                    LOG.debug("[E2EE] decryptMessage : " + DebugUtil.messageToString(msg));

                } catch (E2EEUtilException e) {
                    // A failed decryption does not stop the handler: msg stays encrypted and is
                    // still matched and stored below.
                    LOG.error(e, "SEND_MESSAGE");

                    switch (e.type) {
                    case GROUP_KEY_NOT_EXIST:
                    case FRIEND_KEY_NOT_EXIST:
                        decryptLater = true;
                        break;
                    // A missing own key defers decryption only in secondary mode; otherwise the
                    // message is handled encrypted and not queued. The case then reaches default,
                    // which just breaks.
                    case MY_KEY_NOT_EXIST:
                        if (AppRuntime.getLineAccountInfo().isSecondaryMode()) {
                            decryptLater = true;
                        }
                    default:
                        break;
                    }
                }

            } else {
                // With on-operation decryption turned off by the dev flag, every encrypted message
                // is queued for later decryption.
                decryptLater = true;
            }
        }

        // Look up an existing history by reqSeq first, then by message id.
        ChatHistoryDto existingHistory = AppRuntime.getMessageSender().findByReqSeq(reqSeq);
        if (existingHistory == null) {
            // Both fallback lookups search only the chat given by msg.getTo().
            existingHistory = ChatUtil.getInstance().findHistoryByReqSeq(msg.getTo(), Integer.valueOf(reqSeq));
        }
        if (existingHistory == null) {
            existingHistory = ChatUtil.getInstance().findHistoryByMessageId(msg.getTo(), msg.getId());
        }
        if (existingHistory != null) { // sent from this device
            // The found entry came from a send on this device, and the sender merges the server's
            // copy of the message into it.
            AppRuntime.getMessageSender().updateSentHistory(existingHistory, msg);

        } else { // sent from another device
            ChatUtil.getInstance().updateChatTime(msg.getTo(), msg.getCreatedTime());
            ChatHistoryDto dto = ChatSender.toChatHistory(msg);

            LOG.debug("[SEND_MESSAGE] SentByOtherDevice dto=" + dto);

            // Attachment-type entries are neither inserted nor used as the last message here.
            if (!dto.isAttachmentType()) {
                ChatHistoryDao.getInstance().insertChatHistory(dto);
                ChatDtoManager.getInstance().updateLastMessage(dto);

                // For a sticker this account sent, a minimal StickerDTO with package id, sticker
                // id and version is saved when none exists, so later lookups by that pair find it.
                if (HistoryType.STICKER.equals(dto.getType()) && dto.isSentMessage()) {
                    final long pid = dto.getStickerPackageId();
                    final int stid = dto.getStickerId();
                    final int version = dto.getStickerPackageVersion();
                    StickerDTO ds = StickerManager.getInstance().getSticker(pid, stid);
                    if (ds == null) {
                        ds = new StickerDTO();
                        ds.setPackageId(pid);
                        ds.setVersion(version);
                        ds.setStickerId(stid);
                        StickerManager.getInstance().saveSticker(ds);
                    }

                    if (!StickerManager2.isStickerPackageId(pid)) {
                        StickerManager2.getInstance().addSticker(ds);
                        AppRuntime.getEventHub().publish(
                                EventHub.Category.Etc,
                                EventHub.Type.Etc_sent_sticker_by_other_device,  null);
                    }

                } else if (dto.getType() == HistoryType.CALL) {

                    // Call entries split three ways: a group call START records the media type for
                    // the chat, END clears it, and any other event type, including null, records
                    // the chat and entry id as a recent called contact.
                    GroupCallEventType callEventType = ChatEventHolder.getGroupCallEventType(dto);
                    if (GroupCallEventType.START.equals(callEventType)) {
                        ActiveGroupCallStore.getInstance().setCallType(dto.getChatId(), ChatEventHolder.getGroupCallMediaType(dto));

                    } else if (GroupCallEventType.END.equals(callEventType)) {
                        ActiveGroupCallStore.getInstance().removeCallType(dto.getChatId());

                    } else {
                        PreferenceStore.getInstance().addRecentCalledContact(dto.getChatId(), dto.getId());
                    }
                }
            }
        }

        if (decryptLater) {
            LOG.debug("[E2EE] SEND_MESSAGE decryptLater : " + DebugUtil.messageToString(msg));
            E2eeManager.getInstance();
            // The message is stored only after the history steps above have used it in its
            // still-encrypted form.
            E2eeManager.storeMessage(msg);
        }
    }
}
