package cz.cysaza.shs.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Reversible text encoding for the client protocol: an encoded text holds no white space and
 * none of the protocol separators (: - &amp; # ?), so it fits inside one reply line.
 */
public class StringEncDec {
	
	/**
	 * E.g. "a b-c" encodes as "a+b%2Dc".
	 */
	public static String encode(String text) {
		// URLEncoder leaves "-" as it is, but it separates items in replies.
		return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("-", "%2D");
	}
	
	public static String decode(String text) {
		// Turns "+" back into a space and "%2D" into "-", so decode(encode(t)) equals t.
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}
}
