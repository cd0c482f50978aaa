/*
 * Splits mark-read items into a success list and an error list; toString prints each item through
 * its own toString, and prints null for a missing list.
 */
package com.bytedance.learning.customerservicesdk.models.im.entities;

import java.util.List;

public class IMMarkReadResponseEntity {
    public List<IMMarkReadItemEntity> successItems;
    public List<IMMarkReadItemEntity> errorItems;

    @Override
    public String toString() {
        return "IMMarkReadResponseEntity{" +
                "successItems=" + successItems +
                ", errorItems=" + errorItems +
                '}';
    }
}
