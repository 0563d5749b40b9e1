/*
 * Transfer listener that ignores every progress, update and error callback and never reports
 * cancellation; TransferListener exposes one shared instance as NO_OP.
 */
package com.linecorp.linelite.app.module.base.util;

final  class NoOpTransferListener implements TransferListener
{
	NoOpTransferListener() {}
	
	public final void onUpdate(long current, long total){}

	public final void onProgress(long current, long total) {}

	public final boolean isCancelled()
	{
		return false;
	}

	public final void onError(Exception exception) {}
}
