// AndEngine stand-in.
package org.andengine.util.adt.color;

public class Color {
	/**
	 * Holds no colour channels.
	 */
	public static final Color RED = new Color();
}
