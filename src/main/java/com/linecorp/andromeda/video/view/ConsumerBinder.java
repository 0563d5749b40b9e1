/*
 * Declares attaching and detaching a SurfaceListener consumer; attachment returns a boolean.
 */
package com.linecorp.andromeda.video.view;

import com.linecorp.andromeda.video.egl.SurfaceListener;

public interface ConsumerBinder {

	boolean attachConsumer(SurfaceListener dest);
	void detachConsumer(SurfaceListener dest);
}
