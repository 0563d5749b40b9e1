/*
 * Receives either a result or a failure; NO_OP ignores both.
 */
package app.util;

public interface ResultCallback {
    
    public void onSuccess(Object args);
    
    public void onException(Throwable e);
    
    static ResultCallback NO_OP = new ResultCallback() {
        public void onSuccess(Object result) {}
        public void onException(Throwable e) {}
    };
    
}
