package com.tutk.IOTC;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Array;

/**
 * Parses a JSON array into a typed Java array. Empty or malformed input gives an empty array.
 */
public class JSONHelper {
	private static final Gson GSON = new Gson();

	@SuppressWarnings("unchecked")
	public static <T> T[] parseArray(String json, Class<T> cls) {
		T[] empty = (T[]) Array.newInstance(cls, 0);
		if (json == null || json.trim().isEmpty()) {
			return empty;
		}
		try {
			T[] result = (T[]) GSON.fromJson(json, empty.getClass());
			return result != null ? result : empty;
		} catch (JsonParseException e) {
			L.e("JSONHelper", "parseArray failed: %s", e.getMessage());
			return empty;
		}
	}
}
