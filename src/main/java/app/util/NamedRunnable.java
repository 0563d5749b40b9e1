/*
 * Runnable with a name that toString returns. Jobs are found by comparing this name.
 */
package app.util;

public abstract class NamedRunnable implements Runnable {
    public String name = "";

    public NamedRunnable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

}
