/*
 * Empty interface with no methods or constants for implementers to provide.
 */
package app.camera.preview;

public interface CameraFrame {
}
