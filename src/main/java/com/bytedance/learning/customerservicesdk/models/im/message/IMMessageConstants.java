/*
 * Empty class that declares no fields or methods.
 */
package com.bytedance.learning.customerservicesdk.models.im.message;

public class IMMessageConstants {

}
