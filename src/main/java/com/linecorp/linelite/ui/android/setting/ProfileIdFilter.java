/*
 * Stateless transformer: an ID that StringUtils.isEmpty treats as empty becomes a fixed string
 * resource, and other text is returned unchanged with no color change.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.ui.android.widget.TextTransformer;

final class ProfileIdFilter implements TextTransformer {
	
	@Override
	public final String transform(String text) {
		if (StringUtils.isEmpty(text)) {
			return StringResources.getString(372);
		}
		return text;
	}
	
}
