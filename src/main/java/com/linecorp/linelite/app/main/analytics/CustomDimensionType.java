/*
 * Custom-dimension kinds for analytics, each tied to a fixed number. The numbers run 1 to 7 and
 * then 100 and 101, so they differ from ordinal() and callers must use getDimensionNumber.
 */
package com.linecorp.linelite.app.main.analytics;

public enum CustomDimensionType
{
    SCREEN_REFERRER(1),
    USER_ID(2),
    COUNTRY_ID(3),
    ROOM_TYPE(4),
    ACCOUNT_TYPE(5),
    NUMBER_OF_MEMBER(6),
    MESSAGE_TYPE(7),
    PUSH_ECHO_DELAY(100),
    PUSH_GCM_DELAY(101),
    ;

    private int dimensionNumber;
    CustomDimensionType(int number) { this.dimensionNumber = number; }
    public final int getDimensionNumber() { return this.dimensionNumber; }
}
