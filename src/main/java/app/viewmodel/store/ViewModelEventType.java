package app.viewmodel.store;

import app.viewmodel.ViewModelCallback;

/**
 * The callback kinds of a ViewModelBase, each view model's CallbackType enum.
 */
public interface ViewModelEventType extends ViewModelCallback {}
