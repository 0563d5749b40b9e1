/*
 * Drives the sticker settings screens under Robolectric against the stub server store. Each test
 * sets the account's owned package ids in the store, opens SettingStickerActivity and polls the
 * laid-out list until its rows match the expected section titles and package ids. The download
 * test cuts the network through the ConnectivityManager shadow and restores it afterwards. The
 * edit test follows the started intent into SettingStickerEditActivity, drags a row with synthetic
 * touch events, and checks both the shown order and the order StickerManager keeps.
 */
package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.sticker.StickerManager;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.setting.sticker.SettingStickerActivity;
import com.linecorp.linelite.ui.android.setting.sticker.SettingStickerEditActivity;
import com.linecorp.linelite.ui.android.widget.StickerPackageImageView;

import stubs.server.Store.Account;

/** Settings > Stickers: the owned packages with expiry, Download all, and the edit screen. */
public class StickerTest extends AppTest {

    /**
     * The stub server's record of the logged-in account; its stickerPackages list is what the
     * tests change to make packages owned or no longer owned.
     */
    private Account me;

    @Before
    public void login() throws Exception {
        // Looked up afresh before each test from the store, keyed by the id account() gives.
        me = store().accounts.get(account());
        // a device with its storage mounted, where the package files go
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Replaces the owned packages with exactly these ids, in the given order, which is the order
     * the list rows are expected in; like every edit of the list here, it holds the account's
     * monitor.
     */
    private void own(Long... ids) {
        synchronized (me) {
            me.stickerPackages.clear();
            me.stickerPackages.addAll(Arrays.asList(ids));
        }
    }

    /**
     * The intent may be null for a screen opened without extras; the base class's opened brings
     * the activity up and get returns the running instance.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return opened(Robolectric.buildActivity(screen, intent)).get();
    }

    /** The rows the list shows, laid out as on a phone: a header's title, or a package's id. */
    private static List<Object> rows(Activity screen, int listId) {
        // A RecyclerView creates its child views only on layout, so without this measure and
        // layout at a fixed 1080 by 1920 size getChildCount could be zero or stale; only rows that
        // fit in that area are read.
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.li_tv_header);
            // A row holding a header TextView yields its title as a String, and any other row is
            // cast to a package cell and yields its packageId, so a result mixes types, e.g.
            // ["Available stickers (2)", 551L, 552L]; expected lists must use long literals, since
            // a Long never equals an Integer.
            rows.add(header != null ? header.getText().toString()
                    : ((StickerPackageImageView) row.findViewById(R.id.grid_item_iv_sticker_package)).packageId);
        }
        return rows;
    }

    /** Owns the two packages and opens Settings > Stickers, which lists them to download. */
    private Activity openToDownload(long first, long second) throws Exception {
        own(first, second);
        Activity screen = open(SettingStickerActivity.class, null);
        // The header's count and the ids in owned order must both show, so this also waits out the
        // initial load.
        waitFor("the packages to download", () -> rows(screen, R.id.mysticker_gridview)
                .equals(Arrays.asList("Available stickers (2)", first, second)));
        return screen;
    }

    /** Clicks the header button of the list row at that position. */
    private static void clickHeaderButton(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.mysticker_gridview);
        // Position 0 is the first section header, whose right button acts on that section; the
        // same call later starts a download or opens the edit screen, depending on which section
        // is first.
        list.getChildAt(position).findViewById(R.id.li_btn_right).performClick();
    }

    /** Job 54: the owned packages are listed; one the server no longer lists is gone at the next visit. */
    @Test
    public void ownedPackagesListedAndExpiredDropped() throws Exception {
        own(541L, 542L, 543L);
        Activity screen = open(SettingStickerActivity.class, null);
        waitFor("the three owned packages", () -> rows(screen, R.id.mysticker_gridview)
                .equals(Arrays.asList("Available stickers (3)", 541L, 542L, 543L)));
        // Child 0 is the header row, and its right button carries the section's action label.
        TextView button = ((RecyclerView) screen.findViewById(R.id.mysticker_gridview)).getChildAt(0).findViewById(R.id.li_btn_right);
        assertEquals("Download all", button.getText().toString());

        synchronized (me) {
            me.stickerPackages.remove(543L);
        }
        // Finishing and opening a new instance makes the list load again, which is when the
        // package removed from the server should vanish.
        screen.finish();
        Activity again = open(SettingStickerActivity.class, null);
        waitFor("the expired package dropped", () -> rows(again, R.id.mysticker_gridview)
                .equals(Arrays.asList("Available stickers (2)", 541L, 542L)));
    }

    /** Job 54: a package this account downloads on another device shows on the open screen, without a sync by hand. */
    @Test
    public void packageAddedElsewhereShows() throws Exception {
        own(544L);
        mainScreen();
        Activity screen = open(SettingStickerActivity.class, null);
        waitFor("the owned package", () -> rows(screen, R.id.mysticker_gridview).equals(Arrays.asList("Available stickers (1)", 544L)));
        // A second Thrift client talks straight to the stub server's endpoint with the compact
        // protocol and a new session for the same account, acting as another device.
        org.apache.thrift.transport.THttpClient http = new org.apache.thrift.transport.THttpClient("https://" + HOST + "/SHOP4");
        http.setCustomHeader("X-Line-Access", store().newSession(me, false).token);
        jp.quatenex.talk.protocol.thriftv1.TalkServiceClient otherDevice =
                new jp.quatenex.talk.protocol.thriftv1.TalkServiceClient(new org.apache.thrift.protocol.TCompactProtocol(http));
        // The send call writes the request and the recv call reads its reply, so the notification
        // is done before the wait; the open screen must then show the package without being
        // touched.
        otherDevice.sendNotifyDownloaded(545L, "en");
        otherDevice.recvNotifyDownloaded();
        waitFor("the package added elsewhere", () -> rows(screen, R.id.mysticker_gridview)
                .equals(Arrays.asList("Available stickers (2)", 544L, 545L)));
    }

    /** Job 55: Download all offline says so; a tapped package downloads; Download all downloads the rest, listed as mine. */
    @Test
    public void downloadAllFromScreen() throws Exception {
        Activity screen = openToDownload(551L, 552L);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // The active network is saved first so it can be put back; with none set, the app sees
        // itself offline.
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            clickHeaderButton(screen, 0);
            waitFor("the no-network dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally, so a failed wait does not leave later steps and tests offline.
            shadowOf(network).setActiveNetworkInfo(online);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Could not connect. Check your network connection and try again.",
                ((TextView) dialog.findViewById(R.id.popup_tv_content)).getText().toString());
        dialog.findViewById(R.id.popup_btn_ok).performClick();
        // Dismissing the dialog must not leave a download of the first package running.
        assertFalse(StickerManager.getInstance().isInProgress(551L));

        // a tapped package downloads alone
        ((RecyclerView) screen.findViewById(R.id.mysticker_gridview)).getChildAt(1).performClick();
        // Tapping child 1, the first package, moves it into a new My stickers section, and the
        // Available count drops from 2 to 1.
        waitFor("the tapped package downloaded", () -> rows(screen, R.id.mysticker_gridview)
                .equals(Arrays.asList("Available stickers (1)", 552L, "My stickers (1)", 551L)));
        // Position 0 is still the Available header, so its button now downloads only the remaining
        // package.
        clickHeaderButton(screen, 0);
        // The order inside My stickers is not fixed, so only the size, the header and the presence
        // of both ids are checked.
        waitFor("both packages downloaded and listed as mine", () -> {
            List<Object> rows = rows(screen, R.id.mysticker_gridview);
            return rows.size() == 3 && rows.get(0).equals("My stickers (2)") && rows.containsAll(Arrays.asList(551L, 552L));
        });
        assertTrue(StickerManager.getInstance().isDownloaded(551L) && StickerManager.getInstance().isDownloaded(552L));
    }

    /**
     * Job 56: Edit opens the edit screen, where a package dragged past the other takes its place,
     * and a package is removed after its confirmation.
     */
    @Test
    public void reorderAndRemoveFromEditScreen() throws Exception {
        Activity screen = openToDownload(561L, 562L);
        clickHeaderButton(screen, 0);
        // Either order of the two downloaded packages is accepted.
        waitFor("my stickers", () -> rows(screen, R.id.mysticker_gridview).equals(Arrays.asList("My stickers (2)", 561L, 562L))
                || rows(screen, R.id.mysticker_gridview).equals(Arrays.asList("My stickers (2)", 562L, 561L)));
        // After the download the first header is My stickers, and its button opens the edit
        // screen.
        clickHeaderButton(screen, 0);
        Intent[] next = {null};
        // getNextStartedActivity hands each started intent out once, so the one-element array
        // keeps it from inside the lambda.
        waitFor("the edit screen started", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(SettingStickerEditActivity.class.getName(), next[0].getComponent().getClassName());

        // Opening the edit screen with the same intent the settings screen started it with.
        Activity edit = open(SettingStickerEditActivity.class, next[0]);
        // The edit list has no header rows, only the two packages.
        waitFor("the two packages to edit", () -> rows(edit, R.id.listview).size() == 2);
        RecyclerView list = edit.findViewById(R.id.listview);
        List<Object> order = rows(edit, R.id.listview);
        // Pressed, picked up by a long press, moved a quarter past the other package, let go.
        View first = list.getChildAt(0), second = list.getChildAt(1);
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        // The drag goes from the first row's centre by the offset between the two rows plus a
        // quarter of a row width; for example, with rows at left 0 and 540 and width 540, dx is
        // 540 + 135 = 675 and dy is 0.
        float dx = second.getLeft() - first.getLeft() + first.getWidth() / 4f, dy = second.getTop() - first.getTop();
        long now = SystemClock.uptimeMillis();
        // The press lands on the list, and the long click on the row picks it up; two moves and a
        // release then carry it past the other row, all stamped with one time.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        first.performLongClick();
        for (int action : new int[] {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x + dx, y + dy, 0));
        }
        List<Object> reordered = Arrays.asList(order.get(1), order.get(0));
        waitFor("the new order shown and kept", () -> {
            // Each poll advances the main looper's clock by 100 ms so posted and delayed work from
            // the drop runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The swap must show in the list and also in the package order StickerManager holds.
            return rows(edit, R.id.listview).equals(reordered) && StickerManager.getInstance().getPackageIds().equals(reordered);
        });

        // The package's position is looked up again, since the swap has moved it.
        int position = rows(edit, R.id.listview).indexOf(561L);
        list.getChildAt(position).performClick();
        // The latest dialog is the removal confirmation opened by the click; OK on it removes the
        // package.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.popup_btn_ok).performClick();
        waitFor("the package removed", () -> rows(edit, R.id.listview).equals(Arrays.asList(562L)));
        assertFalse(StickerManager.getInstance().getPackageIds().contains(561L));
    }
}
