// Stand-in for the ETL engine.
package org.jetel.util.string;

public class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
