package com.prilevel.world2d;

public class Achievement{
	String name = "";
	
	public String getName(){
		return name;
	}
}
