/*
 * Fetches the user's active purchased sticker versions from the talk server and passes the result
 * on in a fixed order. Package order is seeded into StickerManager, products and expiry flags are
 * stored through StickerProductManager, the server time is saved as the last sync time, store sync
 * is enabled and package order synced, and a UI event is posted. syncAll does this on the calling
 * thread and throws TException on protocol failure. refreshAllAsync runs it on the background
 * executor, and syncIfStale does so only once a day has passed since the saved time.
 */
package com.linecorp.linelite.app.main.sticker;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.account.AccountHelper;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;
import com.linecorp.linelite.app.module.base.executor.provider.BackgroundExecutor;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.DebugUtil;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo2;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import jp.quatenex.talk.protocol.thriftv1.SyncRequest;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

import org.apache.thrift.TException;

public final class StickerSyncManager {
    private static StickerSyncManager INSTANCE = new StickerSyncManager();
    public static StickerSyncManager getInstance() {
        return INSTANCE;
    }

    private StickerProductManager productManager;
    private SingleThreadExecutor executor;

    public StickerSyncManager() {
        productManager = StickerProductManager.getInstance();
        executor = BackgroundExecutor.get();
    }

    public final void syncAll() throws TException {
        final String strLang = AppServices.getInstance().getPrefs().getLanguage();
        AppServices.getInstance().getAccountHelper();
        final String strMid = AccountHelper.getMyMid();

        TalkServiceClient protocol = AppServices.getInstance().getNetworkTransport().getTalkClient();

        protocol.sendGetActivePurchaseVersions(0L, 9999, strLang, strMid);
        // The reply is read with the matching recv call directly after the send, on the same
        // client.
        final SyncRequest result = protocol.recvGetActivePurchaseVersions();

        DebugUtil.logProductSimpleList(result);
        StickerManager.seedPackageOrder(StickerProductMapper.INSTANCE.toProductList(result));

        productManager.updateProducts(result); // 스테잇펄씨스턴트로 저장

        // Saved only after updateProducts returns. A failure earlier leaves the old time in place,
        // so the next syncIfStale call tries again.
        PreferenceStore.getInstance()
                .setLastPurchasedStickerSyncTime(ConnectionInfo2.getInstance().getServerTime());
        StickerManager.getInstance();
        StickerManager.enableStoreSync();
        StickerManager.getInstance().syncPackageOrder();

        AppServices.getInstance().getEventHub().post(
                EventHub.Category.UI,
                EventHub.Type.UI_sticker_package_updated, (Object) null);
    }

    public final void refreshAllAsync() {
        // Each call queues a new task on the background executor.
        executor.execute(new StickerRefreshTask(this, "productRefreshAll"));
    }

    public final void syncIfStale() {
        long lastSyncTime = PreferenceStore.getInstance()
                .getLastPurchasedStickerSyncTime();
        final long currentTime = ConnectionInfo2.getInstance().getServerTime();

        // at most one sync per day
        if (lastSyncTime + 86400000L <= currentTime) {
            refreshAllAsync();
            return;
        }
        LOG.info("Sticker Alreday Synced.");
    }
}
