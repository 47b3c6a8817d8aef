package com.prilevel.resource;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g3d.Model;

public class Resource3d{
	public static Model shotModel;
	
	public static void load(){
	}
	
	public static void loading(AssetManager manager){
	}
	
	public static void loadingFinished(AssetManager manager){
	}
	
	public static void relaseDynamicTexAsset(){
	}
}
