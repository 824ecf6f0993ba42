/*
 * Wraps one static Jackson mapper with default settings behind three static calls that log
 * failures under the tag JacksonUtil instead of throwing them.
 */
package ink.woda.laotie.utils;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * One shared ObjectMapper for writing request beans and reading JSON strings back into beans. A
 * value that cannot be written or read gives null.
 */
public class JacksonUtil {
    /**
     * ObjectMapper is thread-safe once configured, and this one is never reconfigured, so every
     * caller shares it.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public static String toJSon(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (IOException e) {
            Log.e("JacksonUtil", "toJSon: " + e.getMessage());
            return null;
        }
    }

    public static <M> M readValue(String json, Class<M> valueType) {
        // A null text returns null before parsing, the same result a parse failure gives.
        if (json == null) {
            return null;
        }
        try {
            return mapper.readValue(json, valueType);
        } catch (IOException e) {
            Log.e("JacksonUtil", "readValue: " + e.getMessage());
            return null;
        }
    }

    /**
     * TypeReference keeps generic parameters, e.g. new TypeReference<List<String>>(){} reads a
     * JSON array into a typed list.
     */
    public static <M> M readValue(String json, TypeReference<M> valueTypeRef) {
        if (json == null) {
            return null;
        }
        try {
            return mapper.readValue(json, valueTypeRef);
        } catch (IOException e) {
            Log.e("JacksonUtil", "readValue: " + e.getMessage());
            return null;
        }
    }
}
