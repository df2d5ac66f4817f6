/*
 * Holds two static scale values that all code in the process shares.
 */
package app.util;

public class LocationInfo {
	public static double scaleX;
	public static double scaleY;
	
	public LocationInfo() {
	}
}
