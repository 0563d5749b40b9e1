package jp.quatenex.amp.android.constant;

import android.net.Uri;

/**
 * Sound resources for the call tones; AmpAudioManager.setAmpKitToneConfig() registers each
 * non-null one for its tone descriptor.
 */
public class AmpKitToneConfig {
    public Uri tryingTone;
    public Uri unavailableTone;
    public Uri ringbackTone;
    public Uri ringTone;
    public Uri callEndTone;
    public Uri callEndThisTone;
}
