/*
 * Converts phoneme codes to bracketed IPA strings and back, using two tables built in the
 * constructor. One table is keyed by uppercase codes and the other by lowercase codes, and the
 * lowercase table has extra entries such as "ax", "axr" and "dr". toIpa tries the uppercase table,
 * then the lowercase one, and otherwise returns its input; arpabetToIpa and lowerToIpa each look
 * in one table and return an empty string on a miss. The two reverse methods scan one table's
 * values for an exact match. Every public method returns early with the patch proxy's result when
 * the proxy reports the call as handled.
 */
package com.renrazo.oralengine.phonemes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class PhonemeMapper {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Maps uppercase codes to IPA. Every value is wrapped in square brackets, so reverse lookups
     * only match bracketed input.
     */
    private androidx.collection.ArrayMap<String, String> arpabetMap = new androidx.collection.ArrayMap<>();
    /**
     * Maps lowercase codes to IPA. Keys are case-sensitive, so "sh" is found here and "SH" is
     * found only in arpabetMap.
     */
    private HashMap<String, String> lowerMap;

    public PhonemeMapper() {
        this.arpabetMap.put("IH", "[ɪ]");
        this.arpabetMap.put("UH", "[ʊ]");
        this.arpabetMap.put("AH", "[ʌ]");
        this.arpabetMap.put("EH", "[e]");
        this.arpabetMap.put("AE", "[æ]");
        this.arpabetMap.put("UW", "[u:]");
        this.arpabetMap.put("AA", "[ɑ:]");
        this.arpabetMap.put("EY", "[eɪ]");
        this.arpabetMap.put("AY", "[aɪ]");
        this.arpabetMap.put("OY", "[ɔɪ]");
        this.arpabetMap.put("AW", "[aʊ]");
        this.arpabetMap.put("OW", "[\u04d9\u028a]");
        this.arpabetMap.put("P", "[p]");
        this.arpabetMap.put("K", "[k]");
        this.arpabetMap.put("M", "[m]");
        this.arpabetMap.put("S", "[s]");
        this.arpabetMap.put("F", "[f]");
        this.arpabetMap.put("SH", "[ʃ]");
        this.arpabetMap.put("B", "[b]");
        this.arpabetMap.put("G", "[\u0261]");
        this.arpabetMap.put("N", "[n]");
        this.arpabetMap.put("Z", "[z]");
        this.arpabetMap.put("V", "[v]");
        this.arpabetMap.put("ZH", "[ʒ]");
        this.arpabetMap.put("T", "[t]");
        this.arpabetMap.put("L", "[l]");
        this.arpabetMap.put("NG", "[ŋ]");
        this.arpabetMap.put("TH", "[θ]");
        this.arpabetMap.put("W", "[w]");
        this.arpabetMap.put("CH", "[tʃ]");
        this.arpabetMap.put("D", "[d]");
        this.arpabetMap.put("R", "[r]");
        this.arpabetMap.put("HH", "[h]");
        this.arpabetMap.put("DH", "[ð]");
        this.arpabetMap.put("Y", "[j]");
        this.arpabetMap.put("JH", "[dʒ]");
        this.arpabetMap.put("AO", "[ɔ:]");
        this.arpabetMap.put("ER", "[ɜ:]");
        this.arpabetMap.put("IY", "[i:]");
        // lowerMap has no initializer, so this block runs on every construction and fills a fresh
        // table for each instance.
        if (lowerMap == null) {
            lowerMap = new HashMap<>();
            lowerMap.put("ih", "[ɪ]");
            lowerMap.put("ax", "[\u04d9]");
            lowerMap.put("oh", "[ɒ]");
            lowerMap.put("uh", "[ʊ]");
            lowerMap.put("ah", "[ʌ]");
            lowerMap.put("eh", "[e]");
            lowerMap.put("ae", "[æ]");
            lowerMap.put("iy", "[i:]");
            lowerMap.put("er", "[ɜ:]");
            lowerMap.put("axr", "[ɚ]");
            lowerMap.put("ao", "[ɔ:]");
            lowerMap.put("aor", "[ɔr]");
            lowerMap.put("uw", "[u:]");
            lowerMap.put("yuw", "[ju:]");
            lowerMap.put("aa", "[ɑ:]");
            lowerMap.put("aar", "[ɑr]");
            lowerMap.put("ey", "[eɪ]");
            lowerMap.put("ay", "[aɪ]");
            lowerMap.put("oy", "[ɔɪ]");
            lowerMap.put("aw", "[aʊ]");
            lowerMap.put("ow", "[\u04d9\u028a]");
            lowerMap.put("ia", "[\u026a\u0259]");
            lowerMap.put("ihr", "[ɪr]");
            lowerMap.put("ea", "[e\u0259]");
            lowerMap.put("ehr", "[ɛr]");
            lowerMap.put("ua", "[\u028a\u04d9]");
            lowerMap.put("uhr", "[ʊr]");
            lowerMap.put("p", "[p]");
            lowerMap.put("k", "[k]");
            lowerMap.put("m", "[m]");
            lowerMap.put("s", "[s]");
            lowerMap.put("f", "[f]");
            lowerMap.put("sh", "[ʃ]");
            lowerMap.put("ts", "[ts]");
            lowerMap.put("b", "[b]");
            lowerMap.put("g", "[\u0261]");
            lowerMap.put("n", "[n]");
            lowerMap.put("z", "[z]");
            lowerMap.put("v", "[v]");
            lowerMap.put("zh", "[ʒ]");
            lowerMap.put("dz", "[dz]");
            lowerMap.put("t", "[t]");
            lowerMap.put("l", "[l]");
            lowerMap.put("ng", "[ŋ]");
            lowerMap.put("th", "[θ]");
            lowerMap.put("w", "[w]");
            lowerMap.put("ch", "[tʃ]");
            lowerMap.put("tr", "[tr]");
            lowerMap.put("d", "[d]");
            lowerMap.put("r", "[r]");
            lowerMap.put("hh", "[h]");
            lowerMap.put("dh", "[ð]");
            lowerMap.put("y", "[j]");
            lowerMap.put("jh", "[dʒ]");
            lowerMap.put("dr", "[dr]");
        }
    }

    public String toIpa(String phoneme) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phoneme}, this, patchRedirect, false, 64514);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An uppercase match wins over a lowercase one. For example, "SH" gives "[ʃ]" from the
        // first table, "sh" gives the same from the second, and an unknown "xyz" comes back as
        // "xyz" rather than empty.
        if (arpabetMap.containsKey(phoneme)) {
            return this.arpabetMap.get(phoneme);
        }
        if (lowerMap.containsKey(phoneme)) {
            return lowerMap.get(phoneme);
        }
        // Unlike arpabetToIpa and lowerToIpa, a miss returns the input itself, so callers cannot
        // tell a mapped value from an unmapped code by checking for an empty string.
        return phoneme;
    }

    public String lowerFromIpa(String ipa) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ipa}, this, patchRedirect, false, 64515);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null argument yields "", the same as no match, instead of throwing.
        if (ipa == null) {
            return "";
        }
        // Scans every lowercase entry and returns the first key, in HashMap iteration order, whose
        // value equals ipa exactly. For example, "[ʃ]" gives "sh", while the unbracketed "ʃ" gives
        // "".
        for (String key : lowerMap.keySet()) {
            String value = lowerMap.get(key);
            if (ipa.equals(value)) {
                return key;
            }
        }
        return "";
    }

    public String arpabetFromIpa(String ipa) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ipa}, this, patchRedirect, false, 64511);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (ipa == null) {
            return "";
        }
        // Does the same scan over the uppercase table. "[ʃ]" gives "SH", but "[ɒ]" gives ""
        // because only the lowercase table holds that value.
        for (String key : arpabetMap.keySet()) {
            String value = arpabetMap.get(key);
            if (ipa.equals(value)) {
                return key;
            }
        }
        return "";
    }

    /**
     * Only the uppercase table is consulted, so "sh" or "ax" returns "" here even though
     * lowerToIpa maps them.
     */
    public String arpabetToIpa(String arpabet) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arpabet}, this, patchRedirect, false, 64513);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (arpabetMap.containsKey(arpabet)) {
            return arpabetMap.get(arpabet);
        }
        return "";
    }

    /**
     * Only the lowercase table is consulted, so "SH" returns "" here while "sh" gives "[ʃ]".
     */
    public String lowerToIpa(String lower) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lower}, this, patchRedirect, false, 64512);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (lowerMap.containsKey(lower)) {
            return lowerMap.get(lower);
        }
        return "";
    }



}
