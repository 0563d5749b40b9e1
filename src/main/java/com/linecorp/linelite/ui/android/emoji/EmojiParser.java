/*
 * Converts text holding special image characters in two directions. applyMelderelSpans covers each
 * emojiPattern match with a StickonSpan, building a Melderel either from a single code point or
 * from a keyword form made of two head characters, keyword text and a tail. toKeywordText instead
 * rewrites each single-character image as a parenthesized keyword, giving plain text. Keyword
 * names come from package metadata loaded into a static map shared by all calls.
 */
package com.linecorp.linelite.ui.android.emoji;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.linecorp.linelite.app.main.melderel.Melderel;
import com.linecorp.linelite.app.main.melderel.MelderelPackageDto;
import app.melderel.StickerPackageCache;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.HashMap;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EmojiParser {
	private static Pattern emojiPattern = Pattern.compile("[\\uDBB8\\uDC00-\\uDBB8\\uDC04]|\\uDBB8\\uDC06|\\uDBB8\\uDC07|\\uDBB8\\uDC2A|\\uDBB9\\uDCF2|[\\uDBC0\\uDC00-\\uDBC0\\uDCFF]|([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])(.*?)\\uDBFF\\uDFFF");
	private static Pattern stickonPattern = Pattern.compile("[\\uDBC0\\uDC00-\\uDBC0\\uDCFF]");
	private static Pattern keywordStickonPattern = Pattern.compile("([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])(.*?)\\uDBFF\\uDFFF");
	private static Pattern keywordStickonReplacePattern = Pattern.compile("([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])([\\uDBC0\\uDD00-\\uDBFF\\uDFFE])");
	private static Pattern keywordStickonTailPattern = Pattern.compile("\\uDBFF\\uDFFF");
	/**
	 * Maps the hex codes of the metadata "order" array, parsed as integers, to keyword names.
	 * keywordFor fills it lazily.
	 */
	private static HashMap<Integer, String> keywordCache = new HashMap<Integer, String>();

	/** One pending replacement of toKeywordText: the chars start..end become text. */
	private static final class KeywordReplacement {
		final int start;
		final int end;
		final String text;

		KeywordReplacement(int start, int end, String text) {
			this.start = start;
			this.end = end;
			this.text = text;
		}
	}

	public static CharSequence toKeywordText(CharSequence text) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		Matcher matcher = stickonPattern.matcher(text);
		Stack<KeywordReplacement> replaceStack = new Stack<KeywordReplacement>();
		while(matcher.find()) {
			String hex = matcher.group();
			replaceStack.add(new KeywordReplacement(matcher.start(), matcher.end(), keywordFor(hex)));
		}
		// Replacements apply from the last match to the first, so earlier offsets stay valid even
		// when a keyword is longer than the two chars it replaces.
		while(!replaceStack.isEmpty()) {
			KeywordReplacement r = replaceStack.pop();
			ssb.replace(r.start, r.end, r.text);
		}
		String res = ssb.toString();
		// Keyword-melderel head pairs become "(" and tails become ")"; the keyword text between them
		// stays.
		res = keywordStickonReplacePattern.matcher(res).replaceAll("(");
		res = keywordStickonTailPattern.matcher(res).replaceAll(")");
		return res;
	}

	private static String keywordFor(String hex) {
		// The lookup key is the first code point with bit 0x100 set, so metadata codes are
		// compared with that value rather than the raw character.
		int codepoint = hex.codePointAt(0) | 0x100;
		// An empty map means the data is not loaded yet. If loading fails or finds no package,
		// every later call tries again.
		if (keywordCache.isEmpty()) {
			try {
				MelderelPackageDto dto = StickerPackageCache.instance.getPackage(1, 2);
				if (dto != null) {
					JSONObject json = new JSONObject(dto.getMetaJson());
					JSONObject keywords = json.getJSONObject("keywords");
					JSONArray array = json.getJSONArray("order");
					// Each hex string in "order", such as "1a2b" parsed to 0x1A2B, maps to the
					// keyword stored under that same string.
					for(int i = 0; i < array.length(); i++) {
						String code = array.getString(i);
						int key = Integer.parseInt(code, 16);
						String value = keywords.getString(code);
						keywordCache.put(key, value);
					}
				}
			} catch (Exception e) {
				// A parse error stops filling midway. Any entries already put stay in the map,
				// which is then no longer empty, so no retry happens.
				LOG.error(e);
			}
		}
		// A code point with no keyword gives "(emoji)".
		String word = "emoji";
		if (keywordCache.containsKey(codepoint)) {
			word = keywordCache.get(codepoint);
		}
		word = "(" + word + ")";
		return word;
	}

	public static CharSequence applyMelderelSpans(CharSequence text, int linelength, StickonKeyListener callback) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		Matcher matcher = emojiPattern.matcher(text);
		while(matcher.find()) {
			int start = matcher.toMatchResult().start();
			int end = matcher.toMatchResult().end();
			Melderel melderel = null;
			// A match of at most two chars is read as one code point. Longer matches are the
			// keyword form, whose groups 1 to 3 are read below.
			if (end - start <= 2) {
				int codepoint = Character.codePointAt(matcher.group(), 0);
				melderel = new Melderel(codepoint);
			} else {
				int codepack = Character.codePointAt(matcher.group(1), 0);
				// The first head character packs two package numbers. Since >> binds before &,
				// code point 0x10F123 gives package1 0xF1 and package2 0x23.
				int package1 = codepack >> 8 & 0xff;
				int package2 = codepack & 0xff;
				int packageId = Character.codePointAt(matcher.group(2), 0);
				String stickonIndex = matcher.group(3);
				melderel = new Melderel(package1, package2, packageId, stickonIndex);
			}
			// linelength becomes the span's square size. Exclusive-exclusive flags keep text typed
			// at either edge out of the span.
			ssb.setSpan(
					new StickonSpan(melderel, linelength, callback),
					start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ssb;
	}

	/**
	 * Returns true as soon as one match exists anywhere in the text.
	 */
	public static boolean containsMelderel(String text) {
		Matcher matcher = emojiPattern.matcher(text);
		if (matcher.find()) {
			return true;
		}
		return false;
	}
}
