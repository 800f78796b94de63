package com.welvomex.base;

import com.welvomex.GameActivity;
import com.welvomex.manager.ResourcesManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A scene that takes the shared engine, activity and vbom and builds itself, so new GameScene() is whole.
 */
public abstract class BaseScene extends Scene {
	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected GameActivity activity;
	protected VertexBufferObjectManager vbom;

	public BaseScene() {
		resourcesManager = ResourcesManager.getInstance();
		engine = resourcesManager.engine;
		activity = resourcesManager.activity;
		vbom = resourcesManager.vbom;
		// createScene runs before the subclass's field initialisers, which then overwrite any
		// field it set that has one; prepareManager must have run before.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract void disposeScene();
}
