// Stand-in for com.navercorp.nelo2.android.exception.Nelo2Exception (NELO2 crash-report SDK,
// served by no registry): the checked error its logging calls raise, with a message.
package com.navercorp.nelo2.android.exception;

public class Nelo2Exception extends Exception {
    public Nelo2Exception(String message) {
        super(message);
    }

    public Nelo2Exception(String title, String message) {
        super(title + message);
    }
}
