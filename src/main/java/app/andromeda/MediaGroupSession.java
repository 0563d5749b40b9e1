/*
 * Defines a group media session on top of GroupAndromeda, with GroupConnection as its connection
 * type. It adds a media type that callers can read and set, an update of the feature set from a
 * set of user resolutions, and access to the connection contract. Listeners for feature-share
 * events are registered through registerListener and derive from FeatureShareListener.
 */
package app.andromeda;

import org.greenrobot.eventbus.ThreadMode;

import com.linecorp.andromeda.GroupAndromeda;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.event.data.FeatureShareEventData;
import com.linecorp.andromeda.core.session.event.data.FeatureShareMicEventData;
import com.linecorp.andromeda.core.session.event.data.FeatureShareResultEventData;

import app.connection.GroupConnection;
import app.connection.GroupConnectionContract;

import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public interface MediaGroupSession extends GroupAndromeda<GroupConnection, Object>{
	
	/**
	 * Each handler is an EventBus subscriber delivered on the main thread with an empty body, so
	 * subclasses override only the events they need.
	 */
	public abstract class FeatureShareListener extends GroupAndromeda.GroupEventListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void featureShareEvent(FeatureShareEventData sessionState) {
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void featureShareMicEvent(FeatureShareMicEventData sessionState) {
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void featureShareResultEvent(FeatureShareResultEventData sessionState) {
        }

    }
	
	/**
	 * Takes the set of user resolutions to apply and reports the outcome as a boolean.
	 */
	boolean updateFeatureSet(Set<GroupAndromeda.UserResolution> uidSet);

    GroupConnectionContract getConnInfo();

    MediaType getMediaType();

    void setMediaType(MediaType mediaType);
    
    void registerListener(FeatureShareListener listener);

}
