package com.prilevel.world3d;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.prilevel.level.Level;
import com.prilevel.resource.Resource3d;
import com.prilevel.screen.PlayScreen;

/**
 * Shows one model alone at the origin, the camera on +z looking at it, for the editor to fit
 * its OBBs.
 */
public class World3dModelView extends World3d{
	public SPModelInstance model;

	public World3dModelView(PlayScreen screen){
		super(screen);
	}

	public void showEditorModel(String modelName){
		clear();
		level=new Level();
		model=new SPModelInstance(Resource3d.getModel(modelName));
		sceneInstances.add(model);
		BoundingBox box=model.calculateBoundingBox(new BoundingBox());
		camera.position.set(box.getCenter()).add(0, 0, box.getDimensions().len()*2);
		camera.direction.set(0, 0, -1);
		camera.up.set(0, 1, 0);
		camera.update();
	}

	/**
	 * Adds an OBB that fits the model's bounding box.
	 */
	public void addObb(){
		if(model!=null){
			model.createObbs(new String[]{boundsObb(model.model)});
		}
	}

	/**
	 * An OBB as SPModelInstance.createObbs reads it: centre, no rotation, the box's size.
	 */
	static String boundsObb(Model model){
		BoundingBox box=model.calculateBoundingBox(new BoundingBox());
		Vector3 size=box.getDimensions();
		return Level.str(box.getCenter())+",0,0,0,"+Level.str(size);
	}
}
