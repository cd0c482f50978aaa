/*
 * Supplies Gson with the full generic type HashMap<String, Int> for deserializing.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class HashMapTypeToken : TypeToken<HashMap<String, Int>>()
