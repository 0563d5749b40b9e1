/*
 * Receives percent progress, cancel and completion events for a node id.
 */
package app.migration;

public interface ProgressCallback {
    void onProgress(String nodeId, int percent);
    boolean onCancel(String nodeId);
    void onComplete(String nodeId);
}
