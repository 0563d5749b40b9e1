package com.linecorp.linelite.ui.android.common;

import app.res.Localization;

/**
 * Mode of SelectMembersActivity. It travels in the intent as its code and picks the screen title,
 * the bottom button label and whether one pick replaces the previous one.
 */
public enum SelectMembersParam {
    Unknown(0, -1, -1, false),
    /** One contact is shared into the chat (request 401). */
    ShareContact(1, 138, 398, true),
    /** Members invited to a group (request 402). */
    Invite(2, 160, 251, false),
    /** Members of a new chat (request 403). */
    StartChat(3, 147, 228, false);

    private final int code;
    private final int titleId;
    private final int buttonId;
    private final boolean singleSelection;

    SelectMembersParam(int code, int titleId, int buttonId, boolean singleSelection) {
        this.code = code;
        this.titleId = titleId;
        this.buttonId = buttonId;
        this.singleSelection = singleSelection;
    }

    public int getCode() {
        return code;
    }

    /** Unknown for a code no mode has. */
    public static SelectMembersParam from(int code) {
        for (SelectMembersParam param : values()) {
            if (param.code == code) {
                return param;
            }
        }
        return Unknown;
    }

    public String getTitle() {
        return titleId < 0 ? "" : Localization.getMessage(titleId);
    }

    /** The label gets the count in brackets once something is selected, e.g. "Invite(3)". */
    public String getBottomButtonName(int selectedCount) {
        if (buttonId < 0) {
            return "";
        }
        String name = Localization.getMessage(buttonId);
        if (selectedCount > 0) {
            return name + "(" + selectedCount + ")";
        }
        return name;
    }

    public boolean isSingleSelection() {
        return singleSelection;
    }
}
