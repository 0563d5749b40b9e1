/*
 * Builds option dialogs for choosing an image source and keeps the chosen ResultCallback on a
 * static singleton. Each dialog entry is a NamedRunnable that either starts PickerActivity or, for
 * camera entries, asks LitePermissionTool for camera permission and passes it a runnable that
 * starts CaptureActivity. notifyPicked hands a Uri to whichever callback the most recent show call
 * stored.
 */
package app.callback;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.linecorp.linelite.app.main.dataprovider.DefaultGroupProfileImageStore;
import com.linecorp.linelite.ui.android.common.CaptureActivity;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.common.PickerActivity;

import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ResultCallback;
import app.util.NamedRunnable;

import java.util.ArrayList;
import java.util.Locale;

public class GalleryMenu {
    public static GalleryMenu instance = new GalleryMenu();

    /**
     * Each show call overwrites this field, so only the most recently opened menu's callback
     * receives a result.
     */
    public ResultCallback callback = null;

    /**
     * Silently drops the Uri when no menu has stored a callback yet.
     */
    public void notifyPicked(Uri result) {
        if (callback != null) {
            callback.onUriReady(result);
        }
    }

    static {
        // hash of the camera directory; the result is not used
        (Environment.getExternalStorageDirectory() + "/DCIM/Camera").toLowerCase(Locale.ENGLISH).hashCode();
    }

    /**
     * Evaluates to "datetaken DESC, date_added DESC", which sorts newest first by datetaken and
     * breaks ties by date_added.
     */
    public static final String sortOrder = String.format("%s DESC, %s DESC", "datetaken", "date_added");
    public static final String[] projection = {"_id", "_data", "date_modified"};

    /**
     * Menu entry whose run only requests camera permission; the capture screen is started by the
     * nested runnable handed to that request.
     */
    public class CameraAction extends NamedRunnable {
        private final Context context;
        public CameraAction(String name, Context context) {
            super(name);
            this.context = context;
        }

        /**
         * Given to requestCamera as the follow-up action; it reads the context from the enclosing
         * action and starts CaptureActivity with code 100.
         */
        public class CameraRunnable implements Runnable {
            private final CameraAction action;
            public CameraRunnable(CameraAction action) {
                this.action = action;
            }

            @Override
            public void run() {
                action.context.startActivity(CaptureActivity.createIntent(action.context, 100));
            }
        }

        @Override
        public void run() {
            LitePermissionTool.instance.requestCamera(context, new CameraRunnable(this));
        }
    }

    /**
     * The dialog lists the picker entry (message 369) first, the camera entry (message 631)
     * second, then each additionalMenu entry in the order given; with no extras it has exactly two
     * entries.
     */
    public void showImageMenu(final Context context, ResultCallback callback, final NamedRunnable... additionalMenu) {
        this.callback = callback;
        ArrayList<NamedRunnable> menu = new ArrayList<>();
        menu.add(new NamedRunnable(Localization.getMessage(369)) {
            @Override
            public void run() {
                context.startActivity(PickerActivity.createIntent(context, 100));
            }
        });
        menu.add(new CameraAction(Localization.getMessage(631), context));
        for (NamedRunnable nr : additionalMenu) {
            menu.add(nr);
        }

        // toArray fills the presized array in list order, which becomes the order of the dialog's
        // options.
        NamedRunnable[] ar = new NamedRunnable[menu.size()];
        menu.toArray(ar);

        UiUtil.showOptionDialog(context, ar);
    }

    /**
     * Opens the picker with code 102 rather than 100, but only if the default group image store
     * lists at least one image; otherwise just the picker and camera entries appear.
     */
    public void showGroupImageMenu(final Context context, ResultCallback resultCallback) {
        this.callback = resultCallback;
        ArrayList<NamedRunnable> menu = new ArrayList<>();
        if (DefaultGroupProfileImageStore.INSTANCE.listAll().size() > 0) {
            menu.add(new NamedRunnable(Localization.getMessage(205)) {
                @Override
                public void run() {
                    context.startActivity(PickerActivity.createIntent(context, 102));
                }
            });
        }
        menu.add(new NamedRunnable(Localization.getMessage(369)) {
            @Override
            public void run() {
                context.startActivity(PickerActivity.createIntent(context, 100));
            }
        });
        menu.add(new GroupCameraAction(Localization.getMessage(631), context));

        NamedRunnable[] ar = new NamedRunnable[menu.size()];
        menu.toArray(ar);

        UiUtil.showOptionDialog(context, ar);
    }

    /**
     * Same flow as CameraAction, and it also starts CaptureActivity with code 100.
     */
    public class GroupCameraAction extends NamedRunnable {
        private final Context context;
        public GroupCameraAction(String name, Context context) {
            super(name);
            this.context = context;
        }

        public class GroupCameraRunnable implements Runnable {
            private final GroupCameraAction action;
            public GroupCameraRunnable(GroupCameraAction action) {
                this.action = action;
            }

            @Override
            public void run() {
                action.context.startActivity(CaptureActivity.createIntent(action.context, 100));
            }
        }

        @Override
        public void run() {
            LitePermissionTool.instance.requestCamera(context, new GroupCameraRunnable(this));
        }
    }

    /**
     * Returns the same object as the public static instance field.
     */
    public static GalleryMenu getInstance() {
        return instance;
    }
}
