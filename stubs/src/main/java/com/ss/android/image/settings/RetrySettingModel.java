// Stand-in for the maker's image-loading retry settings model (read from settings JSON by Gson; the
// app reads none of its fields).
package com.ss.android.image.settings;

public class RetrySettingModel {
}
