// Stand-in for the maker's image-loading retry settings: the default model, used when none is stored.
package com.ss.android.image.settings;

public class RetrySettingProvider {
    public RetrySettingModel create() {
        return new RetrySettingModel();
    }
}
