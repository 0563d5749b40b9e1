/*
 * Holds one ToneSource each for audio, video, data and screen.
 */
package session.param;

import app.media.tone.ToneSource;

public class ParamSet {
    public ToneSource audioParam;
    public ToneSource videoParam;
    public ToneSource dataParam;
    public ToneSource screenParam;
}
