/*
 * Captures the nullable String-to-String HashMap type for Gson deserialization.
 */
package com.mobile.app.business.customsinfo.view

import com.google.gson.reflect.TypeToken

class HashMapStringTypeToken : TypeToken<HashMap<String?, String?>?>() {}
