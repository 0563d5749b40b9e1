/*
 * Static helpers: a guard that fails I/O when a dev setting turns networking off, quiet closing,
 * email matching with a cached regex, null and empty checks, fitting an image size to a pixel
 * budget, and comparing longs.
 */
package app.util;

import app.chat.tabs.DevSettings;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ImageSize;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.regex.Pattern;

public class CommonUtils {
    
    /**
     * Throwing IOException sends callers down their normal network-failure path when the dev
     * setting is on.
     */
    public static void assertNetworkEnabled() throws IOException {
        if (DevSettings.disableNetwork.isEnabled()) {
            throw new IOException("TestSetting DisableNetwork");
        }
    }
    
    /**
     * A null argument is ignored, and an IOException from close is logged, not rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LOG.logFullException(e, "");
        }
    }

    public static Pattern emailPattern;
    public static boolean isValidEmail(String name) {
        if (emailPattern == null) {
            String emailRule = "^[\\w!#$&'*+/=?^_`{|}.-]+" +
                    "@([a-zA-Z0-9]([\\w-]*[a-zA-Z0-9])?\\.)*[a-zA-Z0-9][\\w-]*[a-zA-Z0-9]\\.[a-zA-Z]{2,4}$";
            emailPattern = Pattern.compile(emailRule);
        }
        return emailPattern.matcher(name).matches();
    }
    
    /**
     * Returns false when no arguments are given.
     */
    public static boolean hasNull(Object... args) {
        for (Object o : args) {
            if (o == null) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isNullOrEmpty(Collection<?> l) {
        return (l == null || l.isEmpty());
    }
    
    /**
     * Returns null when a side would drop below 1 pixel. Example: 4000x3000 with maxPixels
     * 3,000,000 gives scale sqrt(4) = 2, so 2000x1500.
     */
    public static IntPair fitSize(IntPair size, int maxPixels) {
        final double w = size.first;
        final double h = size.second;

        double newW = w;
        double newH = h;

        // Dividing both sides by sqrt(area/max) makes the area equal the budget while keeping the
        // aspect ratio.
        if (w * h > maxPixels)  {
            double scale = Math.sqrt(w * h / maxPixels);
            newW = w / scale;
            newH = h / scale;

        }
        if (newW < 1 || newH < 1) {
            return null;
        }

        // Each cap uses the original ratio. For example, 100x20000 becomes 8192 high and
        // 100/20000*8192 = 40.96 wide.
        if (newH > 8192) {
            newW = w / h * 8192;
            newH = 8192;
        }

        if (newW > 8192) {
            newH = h / w * 8192;
            newW = 8192;
        }
        // A cap on a very thin image can push its other side below 1, so the check is repeated.
        if (newW < 1 || newH < 1) {
            return null;
        }

        return new IntPair((int) newW, (int) newH);

    }

    /** fitSize for an ImageSize: the same scaling and caps; null when a side drops below 1. */
    public static ImageSize fitSize(ImageSize size, int maxPixels) {
        IntPair fitted = fitSize(new IntPair(size.getWidth(), size.getHeight()), maxPixels);
        return fitted == null ? null : new ImageSize(fitted.first, fitted.second);
    }
    
    /**
     * Comparing the values directly avoids the overflow that subtracting them could cause.
     */
    public static int compareLongs(long a, long b) {
        return a == b ? 0 : a > b ? 1 : -1;
    }
}
