// AndEngine stand-in.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends Activity {
	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		try {
			onCreateResources();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		mEngine.setScene(onCreateScene());
		// A plain View stands in for AndEngine's OpenGL render surface, so nothing is drawn; it
		// only passes touches to the engine.
		View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}
}
