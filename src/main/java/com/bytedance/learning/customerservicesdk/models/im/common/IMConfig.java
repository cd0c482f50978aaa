/*
 * Static accessors that read the app id and IM API host from the SDK's global config, plus this
 * module's preference key name.
 */
package com.bytedance.learning.customerservicesdk.models.im.common;

import com.bytedance.learning.customerservicesdk.CustomerServiceSdk;

public class IMConfig {

  public static int getIMAid() {
    return CustomerServiceSdk.sConfig.getAid();
  }


  public static String getIMApiHost() {
    return CustomerServiceSdk.sConfig.getIMApiHost();
  }

  public static String KEY_PREFERENCE_CUSTOMER_SERVICE = "customerService";
}
