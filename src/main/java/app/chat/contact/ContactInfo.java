/*
 * Carries one contact's id, name, phone numbers and email addresses exactly as given to the
 * constructor; the vectors are kept by reference, so later changes to them show through here. An
 * absent or empty list comes back as null from getEmails and as an empty string from getFirstTel.
 */
package app.chat.contact;

import app.util.StringUtil;

import java.util.Vector;

public class ContactInfo {
    public final String id;
    public final String name;
    public final Vector<String> tels;
    public final Vector<String> emails;

    public ContactInfo(String id, String name, Vector<String> tels, Vector<String> emails) {
        this.id = id;
        this.name = name;
        this.tels = tels;
        this.emails = emails;
    }

    public String[] getEmails() {
        if (this.emails == null || this.emails.size() == 0) {
            return null;
        }
        return this.emails.toArray(new String[this.emails.size()]);
    }

    public String getFirstTel() {
        if (this.tels == null || this.tels.size() <= 0) {
            return "";
        }
        return this.tels.get(0);
    }

    @Override
    public String toString() {
        String toReturn = "";
        return toReturn + this.id + ", name=" + this.name + ", tels=" + StringUtil.join(this.tels, ",") + ", emails=" + StringUtil.join(this.emails, ",");
    }
}
