/*
 * Holds only a Type enum with DEFAULT and OPENSL constants.
 */
package com.linecorp.andromeda.audio;

public class AudioDefaultAttributes {
    public enum Type {
        DEFAULT,
        OPENSL,
    }
}
