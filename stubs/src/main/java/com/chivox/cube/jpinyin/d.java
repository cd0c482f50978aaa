// Stand-in for the pinyin converter bundled in the Chivox SDK (renamed): a(text) gives the text
// with each Chinese character as its lower-case pinyin without tone (through the served pinyin4j),
// other characters as they are.
package com.chivox.cube.jpinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class d {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String a(String text) throws Exception {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (py != null && py.length > 0) {
                sb.append(py[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
