// AndEngine stand-in: only the camera; the manifest fixes the orientation, and sound is always on.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions {
	public final Camera mCamera;

	public EngineOptions(Camera pCamera) {
		mCamera = pCamera;
	}
}
