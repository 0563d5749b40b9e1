package nelo.core.util;

/**
 * Makes a string safe to use as a file name.
 */
public final class FileNameUtil {

    private FileNameUtil() {
    }

    /** Replaces every character other than a letter, digit, '.', '-' or '_' with '_'. */
    public static String normalize(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            sb.append(Character.isLetterOrDigit(c) || c == '.' || c == '-' || c == '_' ? c : '_');
        }
        return sb.toString();
    }
}
