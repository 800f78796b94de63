package com.welvomex;

import android.view.KeyEvent;

import com.welvomex.base.BaseScene;
import com.welvomex.manager.ResourcesManager;
import com.welvomex.scene.GameScene;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The start: a 480x800 camera, the resources, then the game's menu.
 */
public class GameActivity extends SimpleBaseGameActivity {
	@Override
	public EngineOptions onCreateEngineOptions() {
		return new EngineOptions(new Camera(0, 0, 480, 800));
	}

	@Override
	protected void onCreateResources() throws IOException {
		// prepareManager must come first: loadGameResources opens assets through activity, and
		// every BaseScene constructor reads engine, activity and vbom.
		ResourcesManager.prepareManager(mEngine, this, mEngine.getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadGameResources();
	}

	@Override
	protected Scene onCreateScene() {
		return new GameScene();
	}

	// The back key goes to the current scene instead of finishing the activity.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The cast needs every scene given to the engine to be a BaseScene.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((BaseScene) mEngine.getScene()).onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
