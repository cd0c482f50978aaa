// Stand-in for the maker's AB experiment SDK (Libra): one experiment, read as its received value or
// its default.
package com.bytedance.dataplatform.config;

public class ExperimentKey<T> {
    private final String mKey;
    private final Class<T> mType;
    private final T mDefault;
    private boolean mSticky;

    public ExperimentKey(String key, Class<T> type, T defaultValue) {
        mKey = key;
        mType = type;
        mDefault = defaultValue;
    }

    public ExperimentKey<T> setSticky(boolean sticky) {
        mSticky = sticky;
        return this;
    }

    /** The value; exposure would be reported to the experiment server, of which there is none. */
    public T getValue(boolean exposure) {
        return ExperimentConfig.value(mKey, mType, mDefault);
    }
}
