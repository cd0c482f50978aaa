package com.renrazo.dravovik.account.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A telephone area code (the areacode.json asset): the country or region's name, its code ("+86"),
 * its ISO country code and the index letter it is listed under.
 */
public class AreaCode extends BaseIndexPinyinBean {
    public String name;
    public String code;
    public String countryCode;
    public String index;

    /** The list is indexed by its index letter, not by the pinyin of the name. */
    @Override
    public String getTarget() {
        return index;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getBaseIndexTag() {
        return index;
    }
}
