/*
 * Static shared slot holding one ResultCallback, null until a caller assigns it.
 */
package app.callback;

import app.ui.dialog.ResultCallback;

public class CropResultHolder {
    public static CropResultHolder instance = new CropResultHolder();

    public ResultCallback callback = null;
}
