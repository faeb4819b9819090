// Stand-in for the UC Android game SDK (cn.uc.gamesdk): the orientation of the SDK's pages.
package cn.uc.gamesdk.open;

public enum UCOrientation {
	PORTRAIT
}
