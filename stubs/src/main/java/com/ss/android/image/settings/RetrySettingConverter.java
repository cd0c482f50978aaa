// Stand-in for the maker's image-loading retry settings: reads the stored JSON into the model.
package com.ss.android.image.settings;

import com.google.gson.Gson;

public class RetrySettingConverter {
    private static final Gson GSON = new Gson();

    /** The model in the JSON text; the default model when the text is not one. */
    public RetrySettingModel convert(String json) {
        try {
            RetrySettingModel model = GSON.fromJson(json, RetrySettingModel.class);
            return model != null ? model : new RetrySettingModel();
        } catch (Exception e) {
            return new RetrySettingModel();
        }
    }
}
