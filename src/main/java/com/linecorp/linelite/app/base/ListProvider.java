package com.linecorp.linelite.app.base;

import app.chat.contact.ContactInfo;

import java.util.Vector;

/**
 * Declares three suppliers, each returning a Vector of ContactInfo entries for a separate list.
 */
public interface ListProvider {

    Vector<ContactInfo> getFirstList();

    Vector<ContactInfo> getSecondList();

    Vector<ContactInfo> getThirdList();
}
