/* Stand-in for the UC game SDK's screen orientations. */
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE
}
