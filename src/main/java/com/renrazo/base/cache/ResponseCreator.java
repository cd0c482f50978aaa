/*
 * Creates fresh instances of a nano protobuf message class by reflection through its no-argument
 * constructor, turning the checked reflection failures into unchecked exceptions.
 */
package com.renrazo.base.cache;

import com.google.protobuf.nano.MessageNano;

public class ResponseCreator<T extends MessageNano> {
    private final Class<T> typeClass;

    /**
     * Package-private, so only code in this package can create a creator.
     */
    ResponseCreator(Class<T> typeClass) {
        this.typeClass = typeClass;
    }

    public T getResponseInstance() {
        try {
            return this.typeClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("ResponseCreator instantiation failed", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
