/*
 * Holds four public static string constants naming the home, scan, voice search and text search
 * actions.
 */
package com.melvovan.classes;

public class WidgetAction {

	public static String HOME 					= "ActionReceiverHome";
	public static String SCAN_SEARCH 			= "ActionReceiverScan";
	public static String VOICE_SEARCH 			= "ActionReceiverVoiceSearch";
	public static String TEXT_SEARCH    			= "ActionReceiverTextSearch";

}
