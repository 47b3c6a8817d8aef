package com.prilevel.resource;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The 2d art: one image a name, data/2d/<name>.png, queued on the game's AssetManager and taken
 * as regions when loading finishes.
 */
public class Resource2d{
	public static FontAsset font = new FontAsset(), numFont = new FontAsset();
	static final String root = "data/2d/";
	static HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();
	
	/**
	 * Region of the image called name once it is loaded, else null; "" always gives null.
	 */
	public static TextureRegion getTextureRegion(String name){
		return regions.get(name);
	}
	
	// a new game starts with fresh fonts and regions: an earlier game in this process had its own GL
	public static void clear(){
		font = new FontAsset();
		numFont = new FontAsset();
		regions.clear();
	}
	
	public static void load(){
		AssetManager manager = new AssetManager();
		loading(manager);
		manager.finishLoading();
		loadingMenuAssetFinished(manager);
	}
	
	public static void loading(AssetManager manager){
		queue(manager, Gdx.files.internal(root));
	}
	
	static void queue(AssetManager manager, FileHandle dir){
		for (FileHandle file : dir.list()) {
			if (file.extension().equals("png")) {
				manager.load(file.path(), Texture.class);
			}else {
				queue(manager, file);
			}
		}
	}
	
	// menu and play share the same art, so the menu and play methods do the same
	public static void loadingMenuAsset(AssetManager manager){
		loading(manager);
	}
	
	public static void loadingPlayAsset(AssetManager manager){
		loading(manager);
	}
	
	public static void loadingMenuAssetFinished(AssetManager manager){
		for (String path : manager.getAssetNames()) {
			if (path.startsWith(root) && path.endsWith(".png")) {
				String name = path.substring(root.length(), path.length() - 4);
				regions.put(name, new TextureRegion(manager.get(path, Texture.class)));
			}
		}
	}
	
	public static void loadingPlayAssetFinished(AssetManager manager){
		loadingMenuAssetFinished(manager);
	}
}
