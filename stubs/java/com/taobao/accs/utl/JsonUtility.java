// Stand-in for Taobao ACCS's JsonUtility (push SDK not served): a JSON object's members as a map
// of strings.
package com.taobao.accs.utl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonUtility {
    private JsonUtility() {
    }

    public static Map<String, String> toMap(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.getString(key));
        }
        return map;
    }
}
