/*
 * Holds a video source's descriptive state: type, bind state and index, direction, rotation,
 * orientation, size and a tag. Subclasses supply release and bindVideoIn. Only the state and its
 * bind index are guarded by the object's lock, so they change together, while the other fields are
 * plain unsynchronized reads and writes. The package-private constructor limits subclasses to this
 * package.
 */
package com.linecorp.andromeda.video.source;

import android.support.annotation.NonNull;

import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoDirection;
import com.linecorp.andromeda.video.VideoSource;
import com.linecorp.andromeda.video.VideoSourceType;
import com.linecorp.andromeda.video.camera.TextureSource;

public abstract class VideoSource2 {
    private VideoSourceType sourceType;
    
    // NOTE : Source State
    private VideoSource.State state = VideoSource.State.UNBIND;
    // NOTE : Source Direction and Rotation
    private VideoDirection direction;
    private Rotation rotation;
    // NOTE : Source Orientation
    private Rotation orientation = Rotation.ORIENTATION_0;
    // NOTE : Source Size
    private int width = -1;
    /**
     * The value -1 marks an unknown size, and setSize maps every negative input to it.
     */
    private int height = -1;
    // NOTE : Source Bind Index
    private int bindIndex = 0;
    // NOTE : Source Custom Tag
    private Object tag;

    public abstract void release();

    public abstract boolean bindVideoIn(final TextureSource videoIn);

    VideoSource2() {}

    // Getter // 
    @NonNull
    public final VideoSourceType getSourceType() {
        return sourceType;
    }

    @NonNull
    public final synchronized VideoSource.State getState() {
        return state;
    }

    @NonNull
    public final VideoDirection getDirection() {
        return direction;
    }

    @NonNull
    public final Rotation getRotation() {
        // Combines the set rotation with the orientation, which stays ORIENTATION_0 because no
        // method here changes it. The rotation is null until setRotation runs.
        return rotation.increase(orientation);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getBindIndex() {
        return bindIndex;
    }

    // Setter //
    public final void setSize(final int width, final int height) {
        // For example, setSize(-5, 720) stores -1 and 720.
        final int checkedWidth = width < 0 ? -1 : width;
        final int checkedHeight = height < 0 ? -1 : height;
        
        if (checkedWidth != this.width || checkedHeight != this.height) {
            this.width = checkedWidth;
            this.height = checkedHeight;
        }
    }

    public final synchronized void setState(final VideoSource.State state, final int bindIndex) {
        this.state = state;
        // Only BIND keeps the given index. Every other state resets it to 0, so setState(UNBIND,
        // 3) leaves bindIndex at 0.
        if (this.state == VideoSource.State.BIND) {
            this.bindIndex = bindIndex;
        } else {
            this.bindIndex = 0;
        }
    }

    public final void setSourceType(final VideoSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public final void setDirection(@NonNull final VideoDirection direction) {
        this.direction = direction;
    }

    public final void setRotation(@NonNull final Rotation rotation) {
        this.rotation = rotation;
    }

    public final Object getTag() {
        return tag;
    }

    public final void setTag(final Object tag) {
        this.tag = tag;
    }
}
