package app.util;

/**
 * A contact-store listener: an EventDispatcher listener whose events (contact ids) arrive at
 * onResult.
 */
public abstract class OnContactListener implements Callback2 {
	public abstract void onResult(Object result);

	@Override
	public final void onResult2(Object result) {
		onResult(result);
	}
}
