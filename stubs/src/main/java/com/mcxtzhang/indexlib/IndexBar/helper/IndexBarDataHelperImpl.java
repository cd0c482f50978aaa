// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl):
// turns each item's target into upper-case pinyin, gives it its index letter ("#" for anything
// that does not start with A-Z), sorts the items by letter ("#" last) then pinyin, and lists the
// letters present.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBarDataHelperImpl {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    static String toPinyin(String target) {
        StringBuilder pySb = new StringBuilder();
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            String[] py = null;
            try {
                py = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (Exception ignored) {
            }
            if (py != null && py.length > 0) {
                pySb.append(py[0]);
            } else {
                pySb.append(Character.toUpperCase(c));
            }
        }
        return pySb.toString();
    }

    public IndexBarDataHelperImpl convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                String target = bean.getTarget();
                // A null target gets empty pinyin here, where the library's convert would throw on
                // it.
                bean.setBaseIndexPinyin(target == null ? "" : toPinyin(target));
            }
        }
        return this;
    }

    public IndexBarDataHelperImpl fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                String pinyin = bean.getBaseIndexPinyin();
                // Empty pinyin is tagged "#" here, where the library takes its first character
                // unchecked and would throw.
                String tagString = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                bean.setBaseIndexTag(tagString.matches("[A-Z]") ? tagString : "#");
            }
        }
        return this;
    }

    public IndexBarDataHelperImpl sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        convert(datas);
        fillInexTag(datas);
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) {
                if (!lhs.isNeedToPinyin()) {
                    return 0;
                }
                if (!rhs.isNeedToPinyin()) {
                    return 0;
                }
                if ("#".equals(lhs.getBaseIndexTag())) {
                    // Two "#" items compare equal here, where the library's comparator returns 1
                    // for any "#" item on the left.
                    return "#".equals(rhs.getBaseIndexTag()) ? 0 : 1;
                }
                if ("#".equals(rhs.getBaseIndexTag())) {
                    return -1;
                }
                return lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin());
            }
        });
        return this;
    }

    public IndexBarDataHelperImpl getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return this;
        }
        List<String> letters = new ArrayList<>();
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !letters.contains(tag)) {
                letters.add(tag);
            }
        }
        // The list is cleared before the letters are added, where the library only appends letters
        // not already in it.
        indexDatas.clear();
        indexDatas.addAll(letters);
        return this;
    }
}
