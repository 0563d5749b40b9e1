/*
 * Carries a callback with an optional value and extra; the constructors that omit value or extra
 * leave them null.
 */
package app.viewmodel;

public class ViewModelResult {

	public ViewModelCallback callback;
	public Object value;
	public Object extra;

	public ViewModelResult(ViewModelCallback callback) {
		this.callback = callback;
		this.value = null;
		this.extra = null;
	}

	public ViewModelResult(ViewModelCallback callback, Object value) {
		this.callback = callback;
		this.value = value;
		this.extra = null;
	}

	public ViewModelResult(ViewModelCallback callback, Object value, Object extra) {
		this.callback = callback;
		this.value = value;
		this.extra = extra;
	}

}
