package com.prilevel.world2d.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class GunWidget extends Actor{
}
