// AndEngine stand-in: nothing is drawn, so a font keeps nothing.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	public Font(Typeface pTypeface, float pSize) {
	}
}
