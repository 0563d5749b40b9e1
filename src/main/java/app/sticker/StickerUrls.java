/*
 * Builds relative paths for sticker product files, splitting an id into three numeric path
 * segments.
 */
package app.sticker;

public class StickerUrls {
    /**
     * Splits the id into millions, thousands and the last three digits; for example, 1234567 gives
     * "1/1234/567". An id of 0 is replaced by 100, giving "0/0/100".
     */
    public static final String pathForId(long id) {
        if (0L == id) {
            id = 100L;
        }
        int leftId = (int)(id / 1000000L);
        int rightId = (int)(id / 1000L);
        int lowest = (int)(id % 1000L);
        StringBuffer sb = new StringBuffer(16);
        sb.append(leftId)
                .append("/")
                .append(rightId)
                .append("/")
                .append(lowest);
        return sb.toString();
    }

    /**
     * The split segments come from stickerId, while packageId is appended whole. For example,
     * metaUrl(5, 1234567) gives "/products/1/1234/567/5/android/productInfo.meta".
     */
    public static final String metaUrl(long packageId, long stickerId) {
        return "/products/" + pathForId(stickerId) + "/" + packageId + "/" + "android" + "/productInfo.meta";
    }

    public static final String packUrl(long packageId, long stickerId) {
        return "/products/" + pathForId(stickerId) + "/" + packageId + "/" + "android" + "/stickerpack.zip";
    }

    /**
     * Unlike the two methods above, this path uses both ids directly without splitting them.
     */
    public static final String overlayUrl(long packageId, int stickerId) {
        return "/stickershop/v1/product/" + packageId + "/sticker/" + stickerId + "/" + "android" + "/overlay/plus/" + "sticker_key.png";
    }
}
