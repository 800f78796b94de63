// AndEngine stand-in.
package org.andengine.opengl.texture.region;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class TextureRegion {
	public final float mWidth, mHeight;

	public TextureRegion(AssetManager pAssetManager, String pAssetPath, int pTileColumns) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes bounds only; no texture kept.
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		mWidth = options.outWidth / pTileColumns;
		mHeight = options.outHeight;
	}
}
