package com.prilevel.main;

/**
 * Which full screen ad was last shown: -1 none, 0 full screen ad, 1 small full screen ad.
 */
public class ADState {
	int type = -1;
}
