package app.provider;

import app.util.Marker;

/**
 * One shared key passed to every dispatcher DefaultProvider creates.
 */
public class DefaultKey implements Marker {
	public static DefaultKey INSTANCE = new DefaultKey();

	/** Runs each task at once on the calling thread; listeners post to their own threads. */
	@Override
	public void execute(Runnable task) {
		task.run();
	}
}
