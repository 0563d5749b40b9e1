/*
 * Finds sticker codes and tagged sticker runs in message text, rewrites them as readable keyword
 * text, and parses a whole-message sticker into a Melderel. replaceWithKeywords fills the shared
 * static keywordMap from cached package metadata the first time it runs, then reuses it. A tagged
 * run is two lead code points, then a body, then an end marker.
 */
package app.emoji.text;

import android.text.SpannableStringBuilder;

import com.linecorp.linelite.app.main.melderel.Melderel;
import com.linecorp.linelite.app.main.melderel.MelderelPackageDto;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.melderel.StickerPackageCache;
import app.melderel.UnicornSource;

import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerKeywordReplacer {

    /**
     * Group 1 and group 2 hold a tagged run's two lead code points and group 3 its body; the body
     * is matched lazily, so the first end marker closes the run. All three groups are null when a
     * single-code alternative matched.
     */
    public static final Pattern stickerPattern = Pattern.compile("[\\uDBB8\\uDC00-\\uDBB8\\uDC04]|\\uDBB8\\uDC06|\\uDBB8\\uDC07|\\uDBB8\\uDC2A|\\uDBB9\\uDCF2|[\\uDBC0\\uDC00-\\uDBC0\\uDCFF]|([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])(.*?)\\uDBFF\\uDFFF");
    public static final Pattern stickerCodePattern = Pattern.compile("[\\uDBC0\\uDC00-\\uDBC0\\uDCFF]");

    public static final Pattern stickerTagPattern = Pattern.compile("[\\uDBC0\\uDC00-\\uDBC0\\uDCFF]|([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])(.*?)\\uDBFF\\uDFFF");

    /**
     * One pending edit: original characters from start (inclusive) to end (exclusive) become text.
     */
    public static class Replacement {
        public int start;
        public int end;
        public String text;

        public Replacement(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    /**
     * Keys are code points parsed from the hex strings in the metadata order array; for example,
     * "2a" gives 42.
     */
    public static HashMap<Integer, String> keywordMap = new HashMap<>();

    public static boolean containsSticker(String textMessage) {
        if (stickerPattern.matcher(textMessage).find()) return true;
        return false;
    }

    public static CharSequence replaceWithKeywords(CharSequence text) {
        SpannableStringBuilder spannableSB = new SpannableStringBuilder(text);

        Matcher matcher = stickerCodePattern.matcher(text);

        Stack<Replacement> replacements = new Stack<>();
        while (matcher.find()) {
            String tag = matcher.group();
            int start = matcher.start();
            int end = matcher.end();

            // ORs 0x100 into the matched code point before the lookup; for example, low bits 0x2A
            // become 0x12A.
            int codePoint = tag.codePointAt(0) | 0x100;

            // Keyword table is loaded lazily from the package metadata
            if (keywordMap.isEmpty()) {
                // A failure here is logged and keeps whatever was loaded so far. If the map is
                // still empty, the load is tried again at the next match.
                try {
                    MelderelPackageDto unicornPack = StickerPackageCache.instance.getPackage(1, 2);
                    if (unicornPack != null) {
                        JSONObject meta = new JSONObject(unicornPack.getMetaJson());
                        JSONObject keywords = meta.getJSONObject("keywords");
                        JSONArray order = meta.getJSONArray("order");
                        for (int i = 0; i < order.length(); i++) {
                            String code = order.getString(i);
                            int cp = Integer.parseInt(code, 16);
                            String value = keywords.getString(code);
                            keywordMap.put(cp, value);
                        }
                    }
                } catch (Exception e) {
                    LOG.logFullException(e, "");
                }
            }

            String keyword = "emoji";

            if (keywordMap.containsKey(codePoint)) {
                keyword = keywordMap.get(codePoint);
            }

            String replacement = String.format(Locale.ENGLISH, "(%s)", keyword);

            replacements.add(new Replacement(start, end, replacement));
        }

        // Edits are applied last-first because each one can change the text length. With codes at
        // 0-2 and 5-7, replacing the first with "(smile)" first would move the second to 10-12.
        while (!replacements.isEmpty()) {
            Replacement replacement = replacements.pop();
            spannableSB.replace(replacement.start, replacement.end, replacement.text);
        }

        // Each pair of lead code points becomes "(" and each end marker becomes ")", so a run
        // reads as "(body)". The returned String carries no spans.
        return spannableSB.toString()
                .replaceAll("([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])", "(")
                .replaceAll("\\uDBFF\\uDFFF", ")");
    }

    /**
     * The melderel a text consists of when the whole text is one sticker code or one tagged run
     * (split as the text manipulators do); null otherwise.
     */
    public static UnicornSource getStickerPattern(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = stickerPattern.matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        // A single code is two chars, while a run needs at least six, so a length of 2 or less
        // means the groups are null.
        if (text.length() <= 2) {
            return new Melderel(Character.codePointAt(text, 0));
        }
        int codepack = Character.codePointAt(matcher.group(1), 0);
        // Splits the first lead code point into two bytes: 0x12345 gives 0x23 from (codepack >> 8)
        // & 0xff and 0x45 from the low byte.
        return new Melderel(codepack >> 8 & 0xff, codepack & 0xff, Character.codePointAt(matcher.group(2), 0), matcher.group(3));
    }
}
