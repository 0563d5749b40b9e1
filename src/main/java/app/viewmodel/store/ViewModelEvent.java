package app.viewmodel.store;

import app.viewmodel.ViewModelResult;

/**
 * What a ViewModelBase pushes to its listeners: the event type with an optional value. Listeners
 * read it as a ViewModelResult.
 */
public class ViewModelEvent extends ViewModelResult {

	public ViewModelEvent(ViewModelEventType type) {
		super(type);
	}

	public ViewModelEvent(ViewModelEventType type, Object value) {
		super(type, value);
	}
}
