// AndEngine stand-in: checks its asset file, keeps its volume, and plays nothing.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class Sound {
	private float mVolume = 1;

	public Sound(Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}

	public void play() {
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}
}
