package jp.quatenex.amp.android.constant;

/**
 * The local user's account for a call: set field by field by CallParamBuilder and checked by
 * AbstractCallParams.isValid() before a call starts.
 */
public class AmpKitUserInfo {
    public String name;
    public String passwd;
    public String proxy;
    public int port;
    public String domain;

    /**
     * A user needs a name to be registered with the engine; the other fields are optional.
     */
    public boolean isValid() {
        return name != null && name.length() > 0;
    }
}
