package com.prilevel.world3d.editor;

import com.badlogic.gdx.graphics.g3d.Model;
import com.prilevel.level.Level;
import com.prilevel.world3d.Enemy;

/**
 * An instance placed in the level editor, scene model or enemy, known to the editor by name. It
 * keeps its mission file line so that save writes back what load read, in its present place.
 */
public class EditorModelInstance extends Enemy{
	public String name;
	public String texture;
	String[] items;

	public EditorModelInstance(Model model,String name,String[] items){
		super(model);
		this.name=name;
		int tex=Level.textureIndex(items);
		this.items=items;
		texture=items.length>tex?items[tex]:"";
	}
	
	public String[] getLine(){
		int tex=Level.textureIndex(items);
		String[] line=new String[texture.length()>0?tex+1:tex];
		System.arraycopy(items, 0, line, 0, tex);
		line[2]=Level.str(translation);
		line[3]=Level.str(rotate);
		line[4]=Level.str(scale);
		if(texture.length()>0){
			line[tex]=texture;
		}
		return line;
	}
}
