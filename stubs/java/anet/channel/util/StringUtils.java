// Stand-in for anet.channel.util.StringUtils from Umeng push's network library (push 6.0.1 loads
// native libraries, so it can't run on the JVM).
package anet.channel.util;

public class StringUtils {

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
