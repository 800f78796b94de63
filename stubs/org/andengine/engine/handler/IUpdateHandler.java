// AndEngine stand-in.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	/**
	 * Abstract in AndEngine; empty by default here.
	 */
	default void reset() {
	}
}
