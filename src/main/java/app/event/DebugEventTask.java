/*
 * Runnable named by its first argument that, when run, dispatches all its arguments as a debug
 * event through the app's event hub.
 */
package app.event;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;

import app.core.AppRuntime;
import app.util.NamedRunnable;

public class DebugEventTask extends NamedRunnable {

	public Object[] args;

	public DebugEventTask(Object... objects) {
		// The first argument must be a String or null; an empty argument array throws
		// ArrayIndexOutOfBoundsException here.
		super((String) objects[0]);
		this.args = objects;
	}

	@Override
	public void run() {
		AppRuntime.getEventHub().dispatch(EventHub.Category.Debug, EventHub.Type.debug_event, args);
	}

}
