/*
 * Moves results and errors onto the handler's thread. postResult and postError tag a pooled
 * Message with arg1 set to 1 or 2 and send it. handleMessage then calls the callback's onResult2
 * or onError2 according to that tag.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.os.Handler;
import android.os.Message;

final class MvvmHandler extends Handler{
	private final ResultCallback callback;
	
	MvvmHandler(ResultCallback callback){
		this.callback = callback;
	}
	
	@Override 
	public final void handleMessage(Message msg){
		// Messages with any other arg1 value are ignored.
		switch(msg.arg1){
		case 1:
			callback.onResult2(msg.obj);
			break;
		case 2:
			callback.onError2((Throwable)msg.obj);
			break;
		}
	}
	
	public final void postResult(Object result){
		// obtain reuses a Message from the global pool instead of allocating a new one.
		Message msg = Message.obtain();
		msg.arg1 = 1;
		msg.obj = result;
		sendMessage(msg);
	}
	
	public final void postError(Throwable th){
		Message msg = Message.obtain();
		msg.arg1 = 2;
		msg.obj = th;
		sendMessage(msg);
	}
}
