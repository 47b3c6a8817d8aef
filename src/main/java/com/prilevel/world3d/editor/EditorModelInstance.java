package com.prilevel.world3d.editor;

import com.badlogic.gdx.graphics.g3d.Model;
import com.prilevel.world3d.SPModelInstance;

public class EditorModelInstance extends SPModelInstance{
	public EditorModelInstance(Model model){
		super(model);
	}
}
