/*
 * Abstract VideoComponent base with no members of its own.
 */
package com.linecorp.andromeda.video.source;

import com.linecorp.andromeda.video.VideoComponent;

public abstract class CameraFrameSource extends VideoComponent {
}
