/*
 * Summary state of one chat conversation for the chat list: the last message and its time, the
 * read and total message counts, any unsent input text and a failure flag. The public fields are
 * read and written directly, and the count getter is derived from two of them.
 */
package com.linecorp.linelite.app.main.chat;

import java.io.Serializable;
import java.util.Vector;

public class ChatDto implements Serializable {

    private static final long serialVersionUID = -5481574479998129365L;

    @Deprecated
    private String ownerMid;

    @Deprecated
    private String skinKey;

    public String lastMessage;
    public long lastCreatedTime;
    public long lastMentionedServerId;

    @Deprecated
    private String lastFromMid;
    public String chatId;

    public int readMessageCount;
    public int totalMessageCount;

    @Deprecated
    private boolean notification;

    @Deprecated
    private boolean showMember;  // never used ?

    @Deprecated
    private Vector<String> memberMidList; // never used ?

    public long lastReadMessageServerId;
    public String inputText;

    public boolean hasFailed;

    /** Messages not read yet: the total count minus the read count. */
    public int getUnreadMessageCount() {
        // The result is not clamped, so if readMessageCount ever exceeds totalMessageCount the
        // result is negative. For example, total 5 and read 7 gives -2.
        return totalMessageCount - readMessageCount;
    }
}
