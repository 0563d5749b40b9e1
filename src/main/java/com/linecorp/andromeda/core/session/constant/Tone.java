package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * The call tones the engine asks the app to play (ToneEvent). The ids are the engine's tone
 * descriptors, as in AmpToneDescriptT. fromId returns null for any other id.
 */
public enum Tone {
    TRYING(0),
    UNAVAILABLE(1),
    RING_BACK(2),
    RING(3),
    END(4),
    END_THIS(5);

    @Keep
    public final int id;

    Tone(final int id) {
        this.id = id;
    }

    @Nullable
    public static Tone fromId(final int id) {
        for (Tone v : Tone.values()) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }
}
