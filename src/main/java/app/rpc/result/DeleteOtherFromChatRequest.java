package app.rpc.result;

/**
 * The request of deleteOtherFromChat. It has the fields, field ids and encoding of
 * InviteIntoChatRequest (reqSeq, chatMid, targetUserMids), whose schemes read and write it.
 */
public class DeleteOtherFromChatRequest extends InviteIntoChatRequest {
}
