/*
 * Single-method listener that receives an untyped result; EventDispatcher invokes it once per
 * dispatched event.
 */
package app.util;

public interface Callback2 {
	void onResult2(Object result);
}
