package com.prilevel.util;

public class CollisionRecord{
}
