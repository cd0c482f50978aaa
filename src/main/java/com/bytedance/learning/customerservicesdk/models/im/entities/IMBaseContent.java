/*
 * Empty serializable base type that the image and system message content classes extend.
 */
package com.bytedance.learning.customerservicesdk.models.im.entities;

import java.io.Serializable;

public class IMBaseContent implements Serializable {

    public IMBaseContent() {}

}
