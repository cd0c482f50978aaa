/*
 * Opens a home-screen schema through SchemaHandler, routing through a forward schema when the two
 * differ.
 */
package com.renrazo.dravovik.home.helper

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.renrazo.base.SchemaHandler

/**
 * 首页 schema 跳转的封装
 */
object SchemaRouter {

    /**
     * schema 与 forwardSchema 不同时打开 forwardSchema，并把 schema 作为 extra_second_schema 传入；否则直接打开 schema
     */
    fun openSchemaWithFallback(context: Context, schema: String, forwardSchema: String) {
        // Example: schema "a" with forwardSchema "b" opens "b" with extra_second_schema "a", while
        // equal strings open "a" alone.
        if (!TextUtils.equals(schema, forwardSchema)) {
            val bundle = Bundle()
            bundle.putString("extra_second_schema", schema)
            SchemaHandler.openSchema(context, forwardSchema, bundle)
        } else {
            SchemaHandler.openSchema(context, schema)
        }
    }
}
