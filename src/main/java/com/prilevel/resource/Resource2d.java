package com.prilevel.resource;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Resource2d{
	public static FontAsset font = new FontAsset(), numFont = new FontAsset();
	static AssetManager manager;
	
	/**
	 * Region of the image called name once it is loaded, else null; "" always gives null.
	 */
	public static TextureRegion getTextureRegion(String name){
		String file = "data/2d/" + name + ".png";
		if (name.equals("") || manager == null || !manager.isLoaded(file)) {
			return null;
		}
		return new TextureRegion(manager.get(file, Texture.class));
	}
	
	public static void load(){
	}
	
	public static void loading(AssetManager manager){
		Resource2d.manager = manager;
	}
	
	public static void loadingMenuAsset(AssetManager manager){
	}
	
	public static void loadingPlayAsset(AssetManager manager){
	}
	
	public static void loadingMenuAssetFinished(AssetManager manager){
	}
	
	public static void loadingPlayAssetFinished(AssetManager manager){
	}
}
