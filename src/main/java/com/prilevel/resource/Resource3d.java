package com.prilevel.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;

import java.util.HashMap;

/**
 * The 3D models, data/3d/<name>.obj, found by the names mission files use.
 */
public class Resource3d{
	static final String[] modelNames = {"block", "enemy", "shot"};
	static HashMap<String, Model> models = new HashMap<String, Model>();
	static HashMap<String, Texture> textures = new HashMap<String, Texture>();
	public static Model shotModel;
	
	public static void load(){
		ObjLoader loader = new ObjLoader();
		for (int i = 0; i < modelNames.length; i++) {
			models.put(modelNames[i], loader.loadObj(Gdx.files.internal(path(modelNames[i]))));
		}
		shotModel = models.get("shot");
	}
	
	public static void loading(AssetManager manager){
		for (int i = 0; i < modelNames.length; i++) {
			manager.load(path(modelNames[i]), Model.class);
		}
	}
	
	public static void loadingFinished(AssetManager manager){
		for (int i = 0; i < modelNames.length; i++) {
			models.put(modelNames[i], manager.get(path(modelNames[i]), Model.class));
		}
		shotModel = models.get("shot");
	}
	
	public static Model getModel(String name){
		return models.get(name);
	}
	
	/**
	 * A model texture, data/3d/<name>.png, loaded on first use; null when there is none.
	 */
	public static Texture getTexture(String name){
		if (!textures.containsKey(name)) {
			FileHandle file = Gdx.files.internal("data/3d/" + name + ".png");
			textures.put(name, file.exists() ? new Texture(file) : null);
		}
		return textures.get(name);
	}
	
	static String path(String name){
		return "data/3d/" + name + ".obj";
	}
	
	/**
	 * The model textures that play loaded are given back; the models stay loaded for the whole run.
	 */
	public static void relaseDynamicTexAsset(){
		for (Texture texture : textures.values()) {
			if (texture != null) {
				texture.dispose();
			}
		}
		textures.clear();
	}
}
