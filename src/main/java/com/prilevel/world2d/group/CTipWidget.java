package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;

public class CTipWidget extends Group{
	public enum Type{
		top_move
	}
}
