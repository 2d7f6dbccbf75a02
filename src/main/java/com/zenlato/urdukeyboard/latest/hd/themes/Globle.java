/*
 * Holds the interstitial ad unit ID that SoloThemesActivity passes to its interstitial ad.
 */
package com.zenlato.urdukeyboard.latest.hd.themes;

public class Globle {

	// Admob Keys
	public static String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";


}
