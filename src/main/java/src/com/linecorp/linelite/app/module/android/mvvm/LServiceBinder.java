/*
 * Binder returned by LService.onBind; it keeps a reference to the service that created it.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.os.Binder;

public final class LServiceBinder extends Binder{
	private LService service;
	public LServiceBinder(LService service){
		this.service = service;
	}
}
