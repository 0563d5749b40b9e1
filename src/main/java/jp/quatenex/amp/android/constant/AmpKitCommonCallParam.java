package jp.quatenex.amp.android.constant;

/**
 * Parameters shared by every kind of call; AmpKitCallParam adds the one-to-one call fields.
 */
public class AmpKitCommonCallParam {
    public boolean enableE2ee;

    public boolean isValid() {
        return true;
    }
}
