/*
 * Static shared slot holding one ResultCallback, null until a caller assigns it.
 */
package app.callback;

import app.ui.dialog.ResultCallback;

public class PickResultHolder {
    public static PickResultHolder instance = new PickResultHolder();

    public ResultCallback callback = null;
}
