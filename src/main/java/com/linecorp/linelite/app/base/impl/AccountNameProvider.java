/*
 * Serves the runtime path provider's secondary path as a storage root, which
 * GlobalStoreFactory.getFileItemAlt passes to StorageDirectory.
 */
package com.linecorp.linelite.app.base.impl;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.store.file.StorageRoot;

final class AccountNameProvider implements StorageRoot {
	
	private GlobalStoreFactory factory;

	AccountNameProvider(GlobalStoreFactory factory) {
		super();
		this.factory = factory;
	}

	@Override
	public final String getRootPath() {
		return AppRuntime.getPathProvider().getSecondaryPath();
	}
	
}
