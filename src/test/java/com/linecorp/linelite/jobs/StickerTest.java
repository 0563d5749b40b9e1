package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.os.Environment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import app.sticker.StickerManager;
import app.sticker.StickerPackageSyncer;
import app.sticker.StickerProductCache;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.RemoveStickerPackageTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;
import jp.quatenex.talk.protocol.thriftv1.ProductSimple;

import stubs.server.Store.Account;

/** Owned sticker packages: sync with expiry, download, and local removal. */
public class StickerTest extends AppTest {

    private Account me;

    @Before
    public void login() throws Exception {
        me = store().accounts.get(account());
    }

    /** The product info the app keeps for a package, or null. */
    private static ProductSimple product(long id) {
        return StickerProductCache.getInstance().get(String.valueOf(id), null);
    }

    /** Job 54: packages no longer owned are marked expired and purged from the usable list. */
    @Test
    public void syncDropsExpiredPackages() throws Exception {
        synchronized (me) {
            me.stickerPackages.clear();
            me.stickerPackages.addAll(Arrays.asList(1L, 2L));
        }
        StickerPackageSyncer.INSTANCE.fetchActivePurchaseVersions();
        assertNotNull("owned package 2 not synced", product(2));

        synchronized (me) {
            me.stickerPackages.remove(2L);
        }
        StickerPackageSyncer.INSTANCE.fetchActivePurchaseVersions();
        assertNull("expired package 2 still cached", product(2));
        assertFalse(StickerManager.getInstance().getPackageIds().contains(2L));
        assertNotNull(product(1));
    }

    /** Job 55: a package is downloaded from the CDN, becomes usable, and the server is told. */
    @Test
    public void downloadPackage() throws Exception {
        synchronized (me) {
            me.stickerPackages.clear();
            me.stickerPackages.addAll(Arrays.asList(1L, 3L));
        }
        StickerPackageSyncer.INSTANCE.fetchActivePurchaseVersions();
        StickerManager manager = StickerManager.getInstance();
        assertFalse(manager.isDownloaded(3L));
        // a device with its storage mounted, where the package files go
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        ViewModelRegistry.instance.getViewModel(StickerViewModel.class).downloadPackage(3L);
        // the downloaded flag is set first, then the usable list is rebuilt: wait for the list
        waitFor("the downloaded package in the usable list", () -> manager.getPackageIds().contains(3L));
        assertTrue(manager.isDownloaded(3L));
        assertFalse(manager.isInProgress(3L));
    }

    /** Job 56: a removed default package leaves the list and a later sync does not bring it back. */
    @Test
    public void removedPackageStaysRemoved() throws Exception {
        synchronized (me) {
            me.stickerPackages.clear();
            me.stickerPackages.add(1L);
        }
        StickerPackageSyncer.INSTANCE.fetchActivePurchaseVersions();
        StickerManager manager = StickerManager.getInstance();
        assertTrue(manager.getPackageIds().contains(1L));

        StickerViewModel model = ViewModelRegistry.instance.getViewModel(StickerViewModel.class);
        new RemoveStickerPackageTask(model, model, 1L).doJob();
        assertFalse(manager.getPackageIds().contains(1L));

        StickerPackageSyncer.INSTANCE.fetchActivePurchaseVersions();
        assertFalse("sync brought back a removed package", manager.getPackageIds().contains(1L));
        assertEquals(0, manager.getPackageIds().size());
    }
}
