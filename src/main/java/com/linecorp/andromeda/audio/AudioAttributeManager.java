/*
 * Loads the call audio attribute sequence from the "andromeda.audio" preferences, turns it into a
 * list of AudioAttributes and restores which entry is selected. The constructor reads
 * "sequence.user" if it exists and otherwise "sequence". If that text fails to parse, it falls
 * back to a built-in string. It then makes sequence equal to savedSequence, so AudioManager.stop
 * can see a change and persist it. parseSequence rebuilds attributes from the JSON array, and any
 * missing key takes its value from AudioAttributes.DEFAULT.
 */
package com.linecorp.andromeda.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudioAttributeManager {
    /**
     * Each constant's name() is used as a JSON key, so renaming a constant changes the format that
     * is read.
     */
    public enum Key {
        usrcf,
        aud_cf_seq,
        drv,
        rst,
        tst,
        spr,
        mod,
        fla
    }

    /**
     * Working sequence string; AudioManager.stop persists it when it differs from savedSequence.
     */
    public String sequence;
    /**
     * Text that was last loaded from or written to preferences.
     */
    public String savedSequence;
    /**
     * Rebuilt by parseSequence; index chooses the entry that AudioManager.currentAttributes
     * returns.
     */
    public List<AudioAttributes> attributes;
    /**
     * Restored from the "index" preference and reset to 0 by AudioManager.stop when a new sequence
     * is saved.
     */
    public int index;

    public AudioAttributeManager(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("andromeda.audio", Context.MODE_PRIVATE);


        // A "sequence.user" entry takes precedence over "sequence"; AudioManager.stop never
        // writes when the user entry exists.
        if (preferences.contains("sequence.user")) {
            savedSequence = preferences.getString("sequence.user",
                    "{\"aud_cf_seq\":[" +
                    "{\"drv\":1,\"rst\":0,\"tst\":7,\"spr\":48000,\"mod\":3,\"fla\":0}," +
                    "]}");
        } else {
            savedSequence = preferences.getString("sequence",
                    "{\"aud_cf_seq\":[" +
                    "{\"drv\":1,\"rst\":0,\"tst\":7,\"spr\":48000,\"mod\":3,\"fla\":0}," +
                    "]}");
        }


        String defaultStr = "{\"aud_cf_seq\":[" +
                "{\"drv\":1,\"rst\":0,\"tst\":7,\"spr\":48000,\"mod\":3,\"fla\":0}," +
                "]}";
        // parseSequence returns false for null text, malformed JSON, a missing aud_cf_seq array or
        // an empty array; in each of these cases the built-in string is parsed and stored instead.
        if (!parseSequence(savedSequence)) {
            parseSequence(defaultStr);
            savedSequence = defaultStr;
        }
        // sequence starts equal to savedSequence; stop rewrites preferences only once they
        // differ.
        sequence = savedSequence;

        index = preferences.getInt("index", 0);
        // Only positive values are clamped to the last entry; for example, a stored 5 with three
        // entries becomes 2. Zero or below is kept as stored.
        if (index > 0) {
            index = Math.min(index, attributes.size() - 1);
        }
    }

    /**
     * Returns true only when the array has at least one item and every item parses. attributes is
     * replaced before the loop, so if an item fails partway the list holds the entries added so
     * far. Every exception is swallowed and the method returns false.
     */
    public final boolean parseSequence(String sequence) {
        if (sequence == null) {
            return false;
        }

        try {
            JSONObject root = new JSONObject(sequence);
            final JSONArray array = root.getJSONArray(Key.aud_cf_seq.name());
            final int count = array.length();
            // With an empty array, attributes is left as it was and the method returns false.
            if (count > 0) {
                attributes = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    JSONObject item = array.getJSONObject(i);
                    int drv = AudioAttributes.DEFAULT.drv;
                    if (item.has(Key.drv.name())) {
                        drv = item.getInt(Key.drv.name());
                    }

                    int rst = AudioAttributes.DEFAULT.rst;
                    if (item.has(Key.rst.name())) {
                        rst = item.getInt(Key.rst.name());
                    }

                    int tst = AudioAttributes.DEFAULT.tst;
                    if (item.has(Key.tst.name())) {
                        tst = item.getInt(Key.tst.name());
                    }

                    int spr = AudioAttributes.DEFAULT.spr;
                    if (item.has(Key.spr.name())) {
                        // The stored rate is used only on API 26 (O) and above. Older devices get
                        // WIDE_BAND's 16000 when the key is present, and also when it is absent,
                        // because DEFAULT.spr is that same rate.
                        spr = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                ? item.getInt(Key.spr.name())
                                : BandWidth.WIDE_BAND.samplingRate;
                    }

                    int mod = AudioAttributes.DEFAULT.mod;
                    if (item.has(Key.mod.name())) {
                        mod = item.getInt(Key.mod.name());
                    }

                    int fla = AudioAttributes.DEFAULT.fla;
                    if (item.has(Key.fla.name())) {
                        // The flag is read only above API 21 (LOLLIPOP); earlier devices get 0
                        // even when the key is present.
                        fla = (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) ? item.getInt(Key.fla.name()) : 0;
                    }

                    AudioAttributes value = new AudioAttributes(drv, rst, tst, spr, mod, fla);
                    attributes.add(value);
                }
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }
}
