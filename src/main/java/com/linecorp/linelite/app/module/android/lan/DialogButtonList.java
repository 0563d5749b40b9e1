/*
 * Holds a fixed array of dialog buttons and hands it out as a list for the dialog to walk through.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.util.Arrays;
import java.util.List;

final class DialogButtonList
{
    private DialogButton[] buttons;
    DialogButtonList(DialogButton[] list){
        super();
        this.buttons = list;
    }

    final List getButtons(){
        return Arrays.asList(buttons);
    }
}
