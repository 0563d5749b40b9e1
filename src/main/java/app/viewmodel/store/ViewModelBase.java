package app.viewmodel.store;

import app.viewmodel.ViewModelStore;

/**
 * Base of the view models that post ViewModelEvents: the store with its listeners, job runner
 * and registry owner.
 */
public class ViewModelBase extends ViewModelStore {

	/**
	 * True once no listener is left; subclasses drop their own data hooks then.
	 */
	public boolean isIdle() {
		return hasNoListeners();
	}
}
