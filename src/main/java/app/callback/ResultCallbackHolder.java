/*
 * Static shared slot holding one ResultCallback, null until a caller assigns it.
 */
package app.callback;

import app.ui.dialog.ResultCallback;

public class ResultCallbackHolder {
    public static ResultCallbackHolder instance = new ResultCallbackHolder();

    public ResultCallback callback = null;
}
