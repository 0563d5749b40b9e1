// Stands in for the object storage (OBS) and the sticker CDN: stores uploaded chat media and
// profile/group pictures and serves them back (with ranges and object_info.obs), copies objects
// for forwarding, and makes sticker package files (productInfo.meta, zips, PNG images) from the
// requested package and sticker ids, and the emoji package from the emoji the store keeps, drawing
// plain placeholder PNGs in code.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.Store.Account;
import stubs.server.Store.Chat;
import stubs.server.Store.Op;
import stubs.server.Store.Session;
import stubs.server.ThriftCodec.S;

final class Media {
    /** Stickers in each package: ids packageId * 100 + 1 .. + STICKERS_PER_PACKAGE. */
    static final int STICKERS_PER_PACKAGE = 8;

    /** A plain HTTP answer. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new java.util.LinkedHashMap<>();

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        Reply header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    private final Store store;
    private final TalkService talk;

    Media(Store store, TalkService talk) {
        this.store = store;
        this.talk = talk;
    }

    static Reply text(int status, String s) {
        return new Reply(status, s.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    Reply get(String path, String range) {
        Matcher info = Pattern.compile("^/r/talk/m/([^/]+)/object_info\\.obs$").matcher(path);
        if (info.matches()) {
            byte[] b = store.objects.get(info.group(1));
            if (b == null) {
                return text(404, "{\"status\":\"notexist\"}");
            }
            return text(200, "{\"status\":\"exist\",\"encodeStatus\":\"done\",\"size\":\"" + b.length
                    + "\",\"type\":\"" + store.objectTypes.getOrDefault(info.group(1), "file")
                    + "\",\"obsContentInfo\":\"{\\\"fileSize\\\":\\\"" + b.length + "\\\"}\"}");
        }
        if (path.startsWith("/products/") || path.startsWith("/stickershop/")) {
            return sticker(path, range);
        }
        if (path.equals("/r/linelite/res/package_lite.zip")) {
            return ranged(emojiPackage(), range, "application/zip");
        }
        String key = objectKey(path);
        if (key == null) {
            return text(404, "{}");
        }
        return ranged(store.objects.get(key), range, contentType(key));
    }

    /**
     * The timeline API's getUrl.json (?homeId=): the web home page of a group this session's
     * account is a member of, or of a user; code 0 with result.homeWebUrl, else an error code.
     */
    Reply homeUrl(String query, Session session, String host) {
        Matcher id = Pattern.compile("(?:^|&)homeId=([^&]+)").matcher(query == null ? "" : query);
        if (session == null) {
            return text(401, "{\"code\":100,\"message\":\"not authenticated\"}");
        }
        String homeId = id.find() ? id.group(1) : "";
        Chat chat = store.chats.get(homeId);
        if (chat != null ? !chat.members.containsKey(session.mid) : !store.accounts.containsKey(homeId)) {
            return text(200, "{\"code\":102,\"message\":\"invalid homeId\"}");
        }
        return text(200, "{\"code\":0,\"result\":{\"homeWebUrl\":\"https://" + host + "/mh/home/" + homeId + "\"}}");
    }

    /** The stored object a download path names: the longest stored key it starts with. */
    private String objectKey(String path) {
        String p = path.startsWith("/r/talk/m/") ? path.substring("/r/talk/m/".length())
                : path.startsWith("/r/myhome/h/") ? path.substring("/r/myhome/h/".length()) : path;
        String best = null;
        for (String k : store.objects.keySet()) {
            if ((p.equals(k) || p.startsWith(k + "/")) && (best == null || k.length() > best.length())) {
                best = k;
            }
        }
        return best;
    }

    private String contentType(String key) {
        String t = store.objectTypes.getOrDefault(key, "image");
        return "image".equals(t) ? "image/jpeg" : "application/octet-stream";
    }

    static Reply ranged(byte[] b, String range, String type) {
        if (b == null) {
            return text(404, "{}");
        }
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", 2);
            // A suffix range such as "bytes=-500" gets from 0 and to 500 here, so it returns the
            // first 501 bytes (or the whole object if it is shorter), whereas in HTTP ranges a
            // suffix range asks for the last 500 bytes.
            int from = r[0].isEmpty() ? 0 : Integer.parseInt(r[0].trim());
            int to = r.length > 1 && !r[1].trim().isEmpty() ? Math.min(Integer.parseInt(r[1].trim()), b.length - 1) : b.length - 1;
            if (from >= b.length) {
                return new Reply(416, new byte[0], type).header("Content-Range", "bytes */" + b.length);
            }
            byte[] part = java.util.Arrays.copyOfRange(b, from, Math.max(from, to + 1));
            return new Reply(206, part, type).header("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        return new Reply(200, b, type);
    }

    /** Uploads: profile and group pictures, chat media (x-obs-params), and copy.obs. */
    Reply post(String path, byte[] body, Map<String, List<String>> headers, Session session) {
        if (path.endsWith("/copy.obs")) {
            return copy(body, session);
        }
        if (path.startsWith("/stickershop/")) {
            return sticker(path, null);
        }
        Matcher pic = Pattern.compile("^/os/([pg])/([^/]+)").matcher(path);
        if (pic.find()) {
            String target = pic.group(2);
            if (session == null) {
                return text(401, "{}");
            }
            if (pic.group(1).equals("p")) {
                if (!target.equals(session.mid)) {
                    return text(403, "{}");
                }
                store.objects.put("/os/p/" + target, body);
                store.objectTypes.put("/os/p/" + target, "image");
                Account a = store.account(target);
                // each picture a path of its own (downloads read the stored one), as for groups: devices keep thumbnails by path
                a.picturePath = "/os/p/" + target + "/" + Store.hex(4);
                a.pictureStatus = Store.hex(8);
                talk.profileChanged(a, 0, TalkService.PA_PICTURE_STATUS);
            } else {
                Chat c = store.chats.get(target);
                if (c == null || !c.members.containsKey(session.mid)) {
                    return text(403, "{}");
                }
                store.objects.put("/os/g/" + target, body);
                store.objectTypes.put("/os/g/" + target, "image");
                // Each picture gets a path of its own (downloads under it read the stored one), so that
                // devices, which keep thumbnails by path, read the new picture.
                boolean changed = !c.picturePath.isEmpty(); // a new group's first picture is no change of it
                c.picturePath = "/os/g/" + target + "/" + Store.hex(4);
                // Every member's device, the uploader's too, reads the group again (NOTIFIED_UPDATE_CHAT).
                for (String mid : store.audience(c)) {
                    store.op(mid, Op.NOTIFIED_UPDATE_CHAT, 0, c.mid, session.mid, "2", null);
                }
                if (changed) {
                    talk.chatEvent(store.account(session.mid), c, "C_PI", session.mid);
                }
            }
            return text(201, "{}");
        }
        if (session == null) {
            return text(401, "{}");
        }
        String params = first(headers, "x-obs-params");
        String json = params == null ? "" : new String(Store.decodeB64(params), StandardCharsets.UTF_8);
        String oid = jsonValue(json, "oid");
        Matcher seg = Pattern.compile("^/r/talk/m/([^/]+)").matcher(path);
        if ((oid == null || oid.isEmpty() || "reqseq".equals(oid)) && seg.find() && !"reqseq".equals(seg.group(1))) {
            oid = seg.group(1);
        }
        if (oid == null || oid.isEmpty() || "reqseq".equals(oid)) {
            oid = Store.hex(16);
        }
        byte[] prev = store.objects.get(oid);
        String range = jsonValue(json, "range");
        if (prev != null && range != null && !range.startsWith("bytes 0-")) {
            byte[] joined = java.util.Arrays.copyOf(prev, prev.length + body.length);
            System.arraycopy(body, 0, joined, prev.length, body.length);
            body = joined;
        }
        store.objects.put(oid, body);
        store.objectTypes.put(oid, jsonValue(json, "type") != null ? jsonValue(json, "type") : "file");
        // A chat upload (tomid, reqseq) that is complete becomes the message, sent as the uploader
        // under that reqseq; its media is then served under the message id.
        String to = jsonValue(json, "tomid"), reqSeq = jsonValue(json, "reqseq");
        Matcher whole = Pattern.compile("bytes [0-9]+-([0-9]+)/([0-9]+)").matcher(range == null ? "" : range);
        if (to != null && reqSeq != null && whole.matches() && Long.parseLong(whole.group(1)) + 1 == Long.parseLong(whole.group(2))) {
            String type = store.objectTypes.get(oid);
            Map<String, String> meta = new java.util.HashMap<>();
            meta.put("FILE_SIZE", Integer.toString(body.length));
            if (jsonValue(json, "name") != null) {
                meta.put("FILE_NAME", jsonValue(json, "name"));
            }
            if (jsonValue(json, "duration") != null) {
                // The upload names whole seconds; the message's AUDLEN is in milliseconds.
                meta.put("AUDLEN", Long.toString(Long.parseLong(jsonValue(json, "duration")) * 1000L));
            }
            int contentType = "image".equals(type) ? 1 : "video".equals(type) ? 2 : "audio".equals(type) ? 3 : 14;
            S msg = talk.send(store.account(session.mid), Integer.parseInt(reqSeq),
                    new S(Store.F.MSG_TO, to, Store.F.MSG_CONTENT_TYPE, contentType, 11, meta));
            store.objects.put(msg.str(Store.F.MSG_ID), body);
            store.objectTypes.put(msg.str(Store.F.MSG_ID), type);
        }
        return text(201, "{\"oid\":\"" + oid + "\"}").header("x-obs-oid", oid);
    }

    private Reply copy(byte[] body, Session session) {
        if (session == null) {
            return text(401, "{}");
        }
        String json = new String(body, StandardCharsets.UTF_8);
        String src = jsonValue(json, "oid");
        byte[] b = src == null ? null : store.objects.get(src);
        if (b == null) {
            return text(404, "{}");
        }
        String oid = Store.hex(16);
        store.objects.put(oid, b);
        store.objectTypes.put(oid, store.objectTypes.getOrDefault(src, "file"));
        return text(200, "{\"oid\":\"" + oid + "\"}").header("x-obs-oid", oid);
    }

    static String first(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The first string value of a key in a flat or nested JSON text. */
    static String jsonValue(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[0-9]+))").matcher(json);
        if (!m.find()) {
            return null;
        }
        // A string's escapes are undone (the app's JSON writer sends "/" as "\/").
        return m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3);
    }

    // --- stickers

    private Reply sticker(String path, String range) {
        Matcher pkg = Pattern.compile("/(?:products/[0-9]+/[0-9]+/[0-9]+|stickershop/v1/product)/([0-9]+)/").matcher(path);
        if (!pkg.find()) {
            return text(404, "{}");
        }
        long packageId = Long.parseLong(pkg.group(1));
        if (path.endsWith("/productInfo.meta")) {
            return new Reply(200, productInfo(packageId).getBytes(StandardCharsets.UTF_8), "application/json");
        }
        if (path.endsWith(".zip")) {
            return ranged(packageZip(packageId), range, "application/zip");
        }
        if (path.endsWith(".png")) {
            boolean tab = path.contains("tab_");
            Matcher id = Pattern.compile("/(?:sticker/|stickers/)?([0-9]+)(?:_key)?(?:/android/overlay/plus/sticker_key)?\\.png$|/sticker/([0-9]+)/").matcher(path);
            long seed = id.find() ? Long.parseLong(id.group(1) != null ? id.group(1) : id.group(2)) : packageId;
            return new Reply(200, png(tab ? 40 : 120, tab ? 40 : 120, seed), "image/png");
        }
        return text(404, "{}");
    }

    static String productInfo(long packageId) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"packageId\":").append(packageId).append(",\"onSale\":false,\"validDays\":0,");
        sb.append("\"title\":{\"en\":\"Package ").append(packageId).append("\"},");
        sb.append("\"author\":{\"en\":\"Stub\"},\"price\":[],\"stickers\":[");
        for (int i = 1; i <= STICKERS_PER_PACKAGE; i++) {
            long id = packageId * 100 + i;
            sb.append(i > 1 ? "," : "").append("{\"id\":").append(id).append(",\"\":").append(id)
                    .append(",\"width\":120,\"height\":120}");
        }
        sb.append("],\"hasAnimation\":false,\"hasSound\":false,\"stickerResourceType\":\"STATIC\"}");
        return sb.toString();
    }

    static byte[] packageZip(long packageId) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                put(z, "productInfo.meta", productInfo(packageId).getBytes(StandardCharsets.UTF_8));
                put(z, "tab_on.png", png(40, 40, packageId));
                put(z, "tab_off.png", png(40, 40, packageId + 1));
                for (int i = 1; i <= STICKERS_PER_PACKAGE; i++) {
                    long id = packageId * 100 + i;
                    put(z, id + ".png", png(120, 120, id));
                    put(z, id + "_key.png", png(120, 120, id));
                }
            }
            return bo.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The emoji package as EmojiService unpacks it: "panel_lite", a JSON object of the panel's
     * categories (Store.emojiPanels), and each emoji's image, s64_<code points in hex>.png.
     */
    byte[] emojiPackage() {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                StringBuilder json = new StringBuilder("{");
                for (Map.Entry<String, List<String>> e : store.emojiPanels.entrySet()) {
                    json.append(json.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":[");
                    for (int i = 0; i < e.getValue().size(); i++) {
                        String emoji = e.getValue().get(i);
                        json.append(i > 0 ? "," : "").append('"').append(emoji).append('"');
                        StringBuilder hex = new StringBuilder();
                        emoji.codePoints().forEach(cp -> hex.append(hex.length() > 0 ? "-" : "").append(String.format("%04x", cp)));
                        put(z, "s64_" + hex + ".png", png(64, 64, emoji.codePointAt(0)));
                    }
                    json.append(']');
                }
                put(z, "panel_lite", json.append('}').toString().getBytes(StandardCharsets.UTF_8));
            }
            return bo.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ZipOutputStream z, String name, byte[] b) throws java.io.IOException {
        z.putNextEntry(new ZipEntry(name));
        z.write(b);
        z.closeEntry();
    }

    /** A plain PNG (RGBA): a disc of a colour taken from the seed on a clear background. */
    static byte[] png(int w, int h, long seed) {
        int rgb = (int) ((seed * 2654435761L) & 0xffffff) | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double cx = (w - 1) / 2.0, cy = (h - 1) / 2.0, r = Math.min(w, h) * 0.45;
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean in = (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r;
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
                raw.write(in ? 0xff : 0);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        int32(ihdr, 0, w);
        int32(ihdr, 4, h);
        ihdr[8] = 8;
        ihdr[9] = 6;
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void int32(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        int32(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        int32(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }
}
