package app.viewmodel;

/**
 * Told of a failure that a job could not handle itself; JobTask hands every Throwable of its
 * doJob here.
 */
public interface ErrorListener {

	void notifyError(Throwable throwable);
}
