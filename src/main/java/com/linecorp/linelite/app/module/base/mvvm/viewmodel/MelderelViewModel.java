/*
 * Hands tasks to the base view model's execute: one loads a sticker package and one downloads
 * melderel data, each identified by package id and version, and MelderelCallbackCode names their
 * two completion events.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;

public class MelderelViewModel extends BaseViewModel
{
	public final void loadStickerPackage(final int packageId, final int packageVersion)
	{
		execute(new LoadStickerPackageTask(this, this, packageId, packageVersion));
	}
	
	public final void downloadMelderel(final int packageId, final int packageVersion)
	{
		execute(new DownloadMelderelTask(this, this, packageId, packageVersion));
	}

	public enum MelderelCallbackCode implements com.linecorp.linelite.app.module.base.mvvm.CallbackCode
	{
		UPDATE_DOWNLOAD_COMPLETE, UPDATE_LOAD_COMPLETE
	}
}
