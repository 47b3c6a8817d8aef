package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class PlayBgImage extends Actor{
}
