/*
 * A serializable record tying one member mid to a chat id and creation time; fields start as empty
 * strings and 0, so a no-argument instance has no null fields.
 */
package com.linecorp.linelite.app.main.chat;

import java.io.Serializable;

public class ChatMemberDto implements Serializable {
    private static final long serialVersionUID = 5348568821093431883L;
    public String chatid = "";
    public long createtime = 0;
    public String mid = "";

    public ChatMemberDto() {
    }

    public ChatMemberDto(String chatid, String mid, long createtime) {
        this.chatid = chatid;
        this.mid = mid;
        this.createtime = createtime;
    }

    public String getChatId() {
        return this.chatid;
    }

    public String getMid() {
        return this.mid;
    }

    public long getCreatedTime() {
        return this.createtime;
    }
}
