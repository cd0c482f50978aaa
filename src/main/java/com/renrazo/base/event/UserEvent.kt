/*
 * Exposes a nullable UserEntity as a plain Java field through JvmField.
 */
package com.renrazo.base.event

import com.renrazo.dravovik.entities.UserEntity

class UserEvent(
    @JvmField
    var user: UserEntity?
)
