/*
 * Shows and cancels system notifications through NotificationHelper, opens the secondary PIN
 * screens, and records a fatal error before exiting. Chat and missed-call notifications store
 * their id in PreferenceStore when shown. The matching cancel method clears the notification only
 * when the given id equals that stored id, and then forgets the id. PIN requests are wrapped in
 * tasks and queued on the main thread with a delay value of 600.
 */
package com.linecorp.linelite.app.base.impl;

import com.linecorp.linelite.app.base.NotiPresenter;
import com.linecorp.linelite.app.base.NotiPresenter.FatalErrorType;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.etc.GroupInviteNotificationData;
import com.linecorp.linelite.app.main.etc.MissedCallNotificationData;
import com.linecorp.linelite.app.module.android.image.NotificationHelper;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.AppSettingStore;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import app.ui.bitmap.UiUtil;

final public class NotiPresenterImpl implements NotiPresenter {
	@Override
	final public void showChatNotification(String title, String text, String tickerText, long when, String chatId) {
		// Ticker text longer than 40 characters is cut to its first 40 plus "...", so a
		// 50-character ticker becomes 43 characters; null or short text passes unchanged.
		if (tickerText != null && tickerText.length() > 40) tickerText = tickerText.substring(0, 40) + "...";
		PreferenceStore.getInstance().put("receiveMesageNotificationChatId", chatId);
		NotificationHelper.showChatNotification(title, text, tickerText, when, chatId);
	}
	
	@Override
	final public void cancelChatNotification(String chatId) {
		String notifChatId = PreferenceStore.getInstance().get("receiveMesageNotificationChatId", (String)null);
		if (notifChatId != null && notifChatId.equals(chatId)) {
			PreferenceStore.getInstance().remove("receiveMesageNotificationChatId");
			NotificationHelper.cancelChatNotification();
		}
	}
	
	@Override
	final public void showMessageNotification(GroupInviteNotificationData evt, boolean onlyAlert) {
		// Applies the same 40-character cut as chat notifications, but writes the result back into
		// the event object itself.
		if (evt.getTickerText() != null && evt.getTickerText().length() > 40) evt.setTickerText(evt.getTickerText().substring(0, 40) + "...");
		NotificationHelper.showGroupInvitationNotification(evt, onlyAlert);
	}
	
	@Override
	final public void showSimpleNotification(String messageId) {
		// Cancels the group invitation notification for the given message id; a null id does
		// nothing.
		if (messageId == null) return;
		NotificationHelper.cancelGroupInvitationNotification(messageId);
	}
	
	@Override
	final public void showMissedCallNotification(MissedCallNotificationData data) {
		PreferenceStore.getInstance().put("missedCallNotificationChatId", data.getMissedCallId());
		NotificationHelper.showMissedCallNotification(data);
	}
	
	@Override
	final public void cancelMissedCallNotification(String chatId) {
		String notifChatId = PreferenceStore.getInstance().get("missedCallNotificationChatId", (String)null);
		if (notifChatId != null && notifChatId.equals(chatId)) {
			PreferenceStore.getInstance().remove("missedCallNotificationChatId");
			NotificationHelper.cancelMissedCallNotification();
		}
	}
	
	@Override
	final public void dismissNotification(int notification_id) {
		// Passes the id straight to the badge count update; no notification is cancelled here.
		NotificationHelper.updateBadgeCount(notification_id);
	}

	@Override
	final public void showSecondaryPin(long flags, String pinCode) {
		UiUtil.runOnMainThreadDelayed(new SecondaryPinTask(this, flags, pinCode), 600L);
	}

	@Override
	final public void showSecondaryPinWithText(long flags, String pinCode, String text) {
		UiUtil.runOnMainThreadDelayed(new SecondaryPinWithTextTask(this, flags, pinCode, text), 600L);
	}

	@Override
	final public void showSecondaryPinWithKeys(long flags, int type, int clazz, byte[] keyA, byte[] keyB, String pinCode) {
		UiUtil.runOnMainThreadDelayed(new SecondaryPinWithKeysTask(this, flags, type, clazz, keyA, keyB, pinCode), 600L);
	}

	@Override
	final public void showFatalError(FatalErrorType errorType) {
		// Only the first fatal error is kept: if the store already holds one, later calls just log
		// and return without asking the app to exit again.
		if (AppSettingStore.getInstance().hasFatalErrorCode2()) {
			LOG.d("ignore showFatalError. already exist. errorType=" + errorType.getValue());
			return;
		}
		LOG.e("showFatalError errorType=" + errorType.getValue() + ", name=" + errorType.name());

		AppSettingStore.getInstance().setFatalErrorCode(errorType.getValue());
		LineApplication.getInstance().finishAndExit();
	}

	@Override
	final public void cancelAll() {
		// Clears every notification of the app, but leaves the chat and missed-call ids saved in
		// PreferenceStore in place.
		LineApplication.getNotificationManager().cancelAll();
	}
}
