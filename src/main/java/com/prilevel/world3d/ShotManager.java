/*
 * Hands out Shot objects from a pool built on Resource3d.shotModel. getShot places a pooled shot
 * at a position and direction, and free returns it. prepareInstances obtains two shots once, and
 * clear returns every listed shot to the pool.
 */
package com.prilevel.world3d;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Pool;
import com.prilevel.resource.Resource3d;

import java.util.ArrayList;

public class ShotManager {
	ArrayList<Shot> shots=new ArrayList<Shot>();
	boolean prepare=false;
	protected final Pool<Shot> shootPool = new Pool<Shot>() {
		@Override
		protected Shot newObject () {
			return new Shot(Resource3d.shotModel);
		}
	};
	
	public void prepareInstances(){
		if(!prepare){
			for(int i=0;i<2;i++){
				Shot shot=shootPool.obtain();
				shots.add(shot);
			}
			prepare=true;
		}
	}
	
	public void clear(){
		prepareInstances();
		for(int i=0;i<shots.size();i++){
			shootPool.free(shots.get(i));
		}
		shots.clear();
	}
	
	public void reset(){
		clear();
	}
	
	/**
	 * The caller owns the returned shot until it passes it to free.
	 */
	public Shot getShot(Vector3 position,Vector3 dir){
		Shot shot=shootPool.obtain();
		shot.position.set(position);
		shot.dir.set(dir);
		shot.transform.setToTranslation(position);
		return shot;
	}

	public void free(Shot shot) {
		shootPool.free(shot);
	}
}
