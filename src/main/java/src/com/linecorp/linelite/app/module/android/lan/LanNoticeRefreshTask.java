/*
 * Background task that fetches the unified notice payload from the LAN API, sending the revision
 * and timestamp saved in PreferenceStore, and parses the UTF-8 body as JSON. From the parsed model
 * it stores the app's market link and latest version. If the request or parsing fails, it logs the
 * error and stops. When the response carries a notice list, it replaces the notification manager's
 * list, saves the new revision and timestamp, and sets the has-notice flag from whether that list
 * is empty.
 */
package com.linecorp.linelite.app.module.android.lan;

import org.json.JSONObject;
import com.linecorp.linelite.app.module.base.executor.NamedTask;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.LanApiClient;
import com.linecorp.linelite.app.module.network.connectioninfo.ConnectionInfo;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import java.util.Vector;

final class LanNoticeRefreshTask extends NamedTask {
	private LanNotificationManager noticeDao;
	private String reason;
	LanNoticeRefreshTask(LanNotificationManager upgradeDao, String name, String reason){
		super(name);
		this.noticeDao = upgradeDao;
		this.reason = reason;
	}
	@Override
	public final void run() {
		LOG.info("LanNoticeDao.requestRefresh() reason=" + reason);
		// These saved values go out with the request and are replaced only after a notice list
		// arrives.
		long lastRV = PreferenceStore.getInstance().getLanLastRevision();
		long lastTS = PreferenceStore.getInstance().getLanLastTimestamp();
		LanUnifiedNotiModel unifiedModel;
		try{
			byte[] response = LanApiClient.getInstance().requestUnifiedNotice("androidlite", noticeDao.getLanguage(), lastRV, lastTS, null);
			String body = new String(response, "UTF-8");
			// Newlines become spaces so the whole body logs as one line.
			LOG.log("LAN" , body.replaceAll("\n", " "));
			
			unifiedModel = new LanUnifiedNotiModel(new JSONObject(body));
			PreferenceStore.getInstance().put( "lanAppUrl", unifiedModel.getAppModel().getMarketBrowserLink());
			PreferenceStore.getInstance().put("KEY_LATEST_VERSION", unifiedModel.getAppModel().getVersion());
		}catch(Exception e){
			LOG.error(e);
			// Returning here leaves the network type, the notices and the saved revision and
			// timestamp as they were.
			return;
		}
		
		PreferenceStore.getInstance().setLanNetworkType(ConnectionInfo.getInstance().getNetworkType());
		LanNoticeListModel response2 = unifiedModel.getNoticeListModel();
		// Without a notice list, the old revision and timestamp stay saved, and the next refresh
		// sends them again.
		if(response2 != null){
			Vector notices = response2.getNotifications();
			LanNotificationManager.getInstance().setNotifications(notices);
			PreferenceStore.getInstance().setLanLastRevision(response2.getLastRv());
			PreferenceStore.getInstance().setLanLastTimestamp(response2.getTimestamp());
			// The flag is read back from the manager after the set, so it matches what the manager
			// now holds.
			if(LanNotificationManager.getInstance().getNotifications().isEmpty()){
				PreferenceStore.getInstance().setHasLanNotice(false);
			}
			else{
				PreferenceStore.getInstance().setHasLanNotice(true);
			}
		}
	}
}
