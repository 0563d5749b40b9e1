/*
 * Transformer for the profile ID text: an empty ID is replaced by a fixed string resource, and any
 * other ID is returned unchanged.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.TextTransformer;

final class MyProfileTextFilter implements TextTransformer {
	
	final SettingMyProfileActivity activity;
	
	MyProfileTextFilter(SettingMyProfileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final String transform(String lineId) {
		// The color is not set here; it is posted through UiUtil.postToUiThread, blue for an empty
		// ID and grey for a real one.
		if (StringUtils.isEmpty(lineId)) {
			UiUtil.postToUiThread(new LineIdBlueColorRunnable(this));
			return StringResources.getString(372);
		} else {
			UiUtil.postToUiThread(new LineIdGreyColorRunnable(this));
			return lineId;
		}
	}
	
}
