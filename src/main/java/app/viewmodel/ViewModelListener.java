/*
 * Receives the values and errors that ViewModelStore sends to each of its registered listeners.
 */
package app.viewmodel;

public interface ViewModelListener {

	void onNext(Object value);
	void onError(Throwable e);
}
