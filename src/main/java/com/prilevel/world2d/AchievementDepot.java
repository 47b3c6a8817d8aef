package com.prilevel.world2d;

public class AchievementDepot{
}
