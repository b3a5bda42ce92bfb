/*
 * Converts between Jackson-mapped models and JSON strings or org.json arrays, and takes the JSON
 * text out of Retrofit responses. Each method builds a new ObjectMapper per call. Errors are
 * reported through Utils and returned as null rather than thrown. Only the string-to-model path
 * registers the Kotlin module.
 */
package com.melvovan.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class JacksonUtil {


    public static String convertJacksonModelToJsonString(Object model) {

        try {
            ObjectMapper mapper = new ObjectMapper();
            return mapper.writeValueAsString(model);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            Utils.handleException(e);
            Utils.setLog("JacksonUtil", "convertJacksonModelToJsonString", e.getMessage());
            return null;
        }
    }

    public static JSONArray convertJacksonModelToJsonArray(Object model) {
        try {
            String jsonString = convertJacksonModelToJsonString(model);
            // A model that serializes to a JSON object rather than an array makes JSONArray throw
            // JSONException, and this method then returns null.
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            Utils.handleException(e);
            Utils.setLog("JacksonUtil", "convertJacksonModelToJsonArray", e.getMessage());
            return null;
        }
    }

    public static <T> T convertJsonStringToJacksonModel(String json, Class<T> modelClass) {

        try {
            ObjectMapper mapper = new ObjectMapper();
            // The Kotlin module lets Jackson build Kotlin classes through their constructors,
            // including parameters that have default values.
            mapper.registerModule (new KotlinModule());
            return mapper.readValue(json, modelClass);
        } catch (IOException e) {
            e.printStackTrace();
            Utils.handleException(e);
            Utils.setLog("JacksonUtil", "convertJsonStringToJacksonModel", e.getMessage());

        }
        return null;
    }

    public static String convertRetrofitResponseToJsonString(Response response) {

        if (response == null) {
            return null;
        }
        String json = null;

        try {

            // A non-null body wins and is re-serialized with Jackson. Otherwise the error body is
            // read as raw text. ResponseBody.string() consumes the stream, so the error body can
            // be read only once.
            if (response.body() != null) {
                json = convertJacksonModelToJsonString(response.body());
            } else if (response.errorBody() != null) {
                json = response.errorBody().string();

            }
        } catch (IOException e) {
            e.printStackTrace();
            Utils.handleException(e);
            Utils.setLog("JacksonUtil", "convertRetrofitResponseToJsonString", e.getMessage());
        }


        // Null when the response is null, when both bodies are null, or when reading or
        // serialization failed.
        return json;
    }
}
