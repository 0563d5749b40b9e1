/*
 * Two constants, EMAIL and PHONE, that name a contact loading mode.
 */
package com.linecorp.linelite.app.main.contact;

public enum AndroidLocalPhoneContactExtractor$LoadingMode {
    EMAIL,
    PHONE
}
