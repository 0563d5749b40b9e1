/*
 * Declares the call object that the session types build on: its type, lifecycle state, duration,
 * connect and terminate, plus the audio controls inherited from AudioControl. CallSessionInfo is
 * the value that reports a state together with an optional termination code and analytics.
 */
package com.linecorp.andromeda;

import com.linecorp.andromeda.core.session.constant.CallTerminationCode;

import app.connection.Activatable;

public interface Andromeda<ConnInfo extends Activatable, ConnInfoProvider extends Object> extends AudioControl {

	enum Type {
		Hubble, Spitzer, Tess, Herschel, Akari
	}

	enum State {
		READY, REQUESTED, CONNECTING, CONNECTED, DISCONNECTED, RELEASED
	}

	class CallSessionInfo {
		public final State state;
		public final CallTerminationCode terminationCode;
		public final AndromedaAnalytics analytics;

		/**
		 * This is a state-only report: terminationCode and analytics stay null, so readers must
		 * check them before use.
		 */
		public CallSessionInfo(State state) {
			this.state = state;
			terminationCode = null;
			analytics = null;
		}

		public CallSessionInfo(State state, CallTerminationCode terminationCode, AndromedaAnalytics analytics) {
			this.state = state;
			this.terminationCode = terminationCode;
			this.analytics = analytics;
		}
	}

	/**
	 * Returns the type of Andromeda object.
	 */
	Type getType();

	boolean isActive();

	/**
	 * @return the state of this Andromeda object
	 */
	State getState();

	/**
	 * @return call duration.
	 */
	int getDuration();

	boolean connect(ConnInfo connectionInfo);

	void terminate(CallTerminationCode code);
}
