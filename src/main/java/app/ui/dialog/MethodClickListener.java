/*
 * Turns a click into a reflective call of a stored method on a stored target, passing either the
 * clicked view as the only argument or no argument at all.
 */
package app.ui.dialog;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final Method method;
    public final Object target;

    public MethodClickListener(boolean enabled, Method method, Object target) {
        this.enabled = enabled;
        this.method = method;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        try {
            // The view is passed only when the target method takes it
            if (this.enabled) {
                this.method.invoke(this.target, new Object[]{view});
            } else {
                this.method.invoke(this.target, new Object[0]);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }
}
