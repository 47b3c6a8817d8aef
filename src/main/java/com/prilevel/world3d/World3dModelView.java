package com.prilevel.world3d;

import com.prilevel.screen.PlayScreen;

public class World3dModelView extends World3d{
	public World3dModelView(PlayScreen screen){
		super(screen);
	}

	public void showEditorModel(String modelName){
	}

	public void addObb(){
	}
}
