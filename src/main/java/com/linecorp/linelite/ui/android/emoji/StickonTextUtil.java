/*
 * Converts the app's sticon character runs in message text into either plain keyword text or
 * display spans. Two forms are recognised: a single character from a fixed set, and a marker
 * sequence of two lead characters, optional keyword text and a terminator. toKeywordText rewrites
 * both forms as parenthesised text and takes keywords from a table built lazily from one package's
 * meta JSON. applyStickonSpans parses each match into a Melderel and attaches a StickonSpan over
 * it, while containsStickon only tests whether the combined pattern occurs anywhere.
 */
package com.linecorp.linelite.ui.android.emoji;

import android.text.SpannableStringBuilder;

import com.linecorp.linelite.app.main.melderel.Melderel;
import com.linecorp.linelite.app.main.melderel.MelderelPackageDto;
import com.linecorp.linelite.app.main.melderel.MelderelPackageStore;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StickonTextUtil {

	/**
	 * Combined pattern used for spans and detection: several single-character alternatives, then
	 * the marker form whose groups 1 and 2 are the two leading characters and group 3 is the text,
	 * matched lazily up to the first terminator.
	 */
	private final static Pattern stickonPattern = Pattern
			.compile("[\\uDBB8\\uDC00-\\uDBB8\\uDC04]|\\uDBB8\\uDC06|\\uDBB8\\uDC07|\\uDBB8\\uDC2A|\\uDBB9\\uDCF2|[\\uDBC0\\uDC00-\\uDBC0\\uDCFF]|([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])(.*?)\\uDBFF\\uDFFF");
	private final static Pattern singleStickonPattern = Pattern
			.compile("[\\uDBC0\\uDC00-\\uDBC0\\uDCFF]");
	private final static Pattern normalStickonPattern = Pattern
			.compile("([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])(.*?)\\uDBFF\\uDFFF");

	/**
	 * Maps an int code point to its keyword string; stays empty until getKeyword loads it, and
	 * reloads on every call while a load keeps failing or finding no package.
	 */
	private static HashMap keywordMap = new HashMap();

	// Replaces single sticons with "(keyword)" and wraps the remaining melderel markers in parentheses
	public static CharSequence toKeywordText(CharSequence text) {
		// Matches are found against the unchanged input, and the single-character range ends below
		// the marker range, so single replacements never touch the markers handled by the
		// replaceAll calls.
		SpannableStringBuilder replacedText = new SpannableStringBuilder(text);
		Matcher emojiMatcher = singleStickonPattern.matcher(text);
		Stack replacements = new Stack();
		while (emojiMatcher.find()) {
			String group = emojiMatcher.group();
			replacements.add(new Replacement(emojiMatcher.start(), emojiMatcher
					.end(), getKeyword(group)));
		}
		// replace from the end so earlier offsets stay valid
		while (!replacements.isEmpty()) {
			Replacement replacement = (Replacement) replacements.pop();
			replacedText.replace(replacement.start, replacement.end,
					replacement.text);
		}
		// The result is a plain String, so any spans carried by the input are dropped; the marker
		// pair becomes "(" and the terminator ")", leaving the keyword text between them.
		return replacedText.toString()
				.replaceAll("([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])", "(")
				.replaceAll("\\uDBFF\\uDFFF", ")");
	}

	/**
	 * Returns the keyword in parentheses, or "(emoji)" when the table has no entry for the
	 * adjusted code point.
	 */
	private static String getKeyword(String codePointStr) {
		// the keyword table is loaded lazily from the melderel package meta json
		if (keywordMap.isEmpty()) {
			try {
				MelderelPackageStore pkgStore = MelderelPackageStore.getInstance();
				MelderelPackageDto pkgDto = pkgStore.getPackageDto(1, 2);
				if (pkgDto != null) {
					org.json.JSONObject json = new org.json.JSONObject(
							pkgDto.getMetaJson());
					org.json.JSONObject keywords = json.getJSONObject("keywords");
					org.json.JSONArray order = json.getJSONArray("order");
					for (int i = 0; i < order.length(); i++) {
						String key = order.getString(i);
						// Keys in "order" are hex strings, so a key "1a" is stored under 26; a key
						// with no entry in "keywords" makes getString throw, which ends the loop
						// and leaves the entries added before it.
						int codePoint = Integer.parseInt(key, 16);
						String value = keywords.getString(key);
						keywordMap.put(codePoint, value);
					}
				}
			} catch (Exception e) {
				LOG.e(e);
			}
		}
		// Setting bit 8 before the lookup makes a code point 0x12345 look up 0x12345 | 0x100 =
		// 0x12345, while 0x12245 looks up 0x12345.
		int codePoint = (codePointStr.codePointAt(0) | 0x100);
		String keyword;
		if (keywordMap.containsKey(codePoint)) {
			keyword = (String) keywordMap.get(codePoint);
		} else {
			keyword = "emoji";
		}
		return String.format(Locale.ENGLISH, "(%s)", keyword);
	}

	public static CharSequence applyStickonSpans(
			CharSequence orig, int maxEmojiSize, StickerCallback cb) {
		// The builder keeps the original text; only spans are added, so match offsets stay valid
		// for every setSpan call.
		SpannableStringBuilder builder = new SpannableStringBuilder(orig);
		Matcher matcher = stickonPattern.matcher(orig);

		while (matcher.find()) {
			MatchResult res = matcher.toMatchResult();
			int start = res.start();
			int end = res.end();
			Melderel stickon;
			// Each single-character alternative is one surrogate pair, two chars long, while the
			// marker form has at least three pairs, so longer matches always carry groups 1 to 3.
			if (end - start <= 2) {
				String melderelString = res.group();
				int codePoint = Character.codePointAt(melderelString, 0);
				stickon = new Melderel(codePoint);
			} else {
				String codePoint1Str = res.group(1);
				int codePoint1 = Character.codePointAt(codePoint1Str, 0);
				
				String codePoint2Str = res.group(2);
				int codePoint2 = Character.codePointAt(codePoint2Str, 0);
				
				// The first marker packs two bytes: a code point 0x12345 gives groupId 0x23 and
				// groupVer 0x45, whereas the second marker's whole code point is used as the
				// index.
				int groupId = (codePoint1 >> 8) & 0xFF;
				int groupVer = codePoint1 & 0xFF;
				int idx = codePoint2;
				String keyword = res.group(3);
				stickon = new Melderel(groupId, groupVer, idx, keyword);
			}
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match out of the
			// span.
			builder.setSpan(new StickonSpan(stickon, maxEmojiSize, cb),
					start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * True as soon as one match is found anywhere in the text; an empty string returns false.
	 */
	public static boolean containsStickon(String text) {
		Matcher matcher = stickonPattern.matcher(text);
		if (matcher.find()) {
			return true;
		}
		return false;
	}
}
