// AndEngine stand-in: a frame each 16 ms on the main looper while resumed; touches in camera coordinates.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements Runnable, View.OnTouchListener {
	private final Camera mCamera;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private long mLastTick;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.mCamera;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void start() {
		mLastTick = SystemClock.uptimeMillis();
		mHandler.post(this);
	}

	public void stop() {
		mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		// A null scene throws here, whereas AndEngine's engine skips the scene update when none is
		// set.
		mScene.onUpdate(secondsElapsed);
		mHandler.postDelayed(this, 16);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		mScene.onSceneTouchEvent(new TouchEvent(pEvent.getX() * mCamera.mWidth / pView.getWidth(),
				(pView.getHeight() - pEvent.getY()) * mCamera.mHeight / pView.getHeight(), pEvent.getAction()));
		return true;
	}
}
