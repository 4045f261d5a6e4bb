/*
 * Holds app-wide constants: dial numbers, the server host used for balance URLs, and a video size.
 */
package org.linphone.frevox;

public class Variables {

	public static final String DEFAULT_NUMBER_FAVORITES = "1987";
	public static final String VOICEMAIL_NUMBER 		= "*123";
	public static final String SERVER_DOMAIN 			= "att1.voipprovider.example";
	public static final String VIDEO_SIZE_DEFAULT 		= "vga";

}
