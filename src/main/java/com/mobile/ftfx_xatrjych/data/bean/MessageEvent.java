package com.mobile.ftfx_xatrjych.data.bean;

import java.util.HashMap;
import java.util.Map;

import cn.hutool.json.JSON;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

// Builds play headers from a parse response: "split" cuts the text at header_xpath into pairs
// (split1 between pairs, split2 between name and value); "obj" takes the object at header_xpath.
public class MessageEvent {
    public static Map<String, String> splitBranchv1(String response, String header_type, String header_xpath, String split1, String split2) {
        HashMap<String, String> headers = new HashMap<>();
        JSON json = JSONUtil.parse(response);
        // header_xpath is a dotted path from the root: "data.headers" reads $.data.headers.
        Object value = JSONUtil.getByPath(json, "$." + header_xpath);
        // A missing path gives an empty map, and so does any header_type other than obj or split.
        if (value == null) return headers;
        if ("obj".equals(header_type)) {
            JSONObject obj = value instanceof JSONObject ? (JSONObject) value : JSONUtil.parseObj(value.toString());
            for (Map.Entry<String, Object> e : obj.entrySet()) headers.put(e.getKey(), String.valueOf(e.getValue()));
        } else if ("split".equals(header_type)) {
            // split1 is quoted, so it is matched literally, not as a regex.
            for (String pair : value.toString().split(java.util.regex.Pattern.quote(split1))) {
                int i = pair.indexOf(split2);
                // i > 0 skips pairs without split2 and pairs with an empty name. With split2 ":",
                // the pair "a: b" becomes a -> b.
                if (i > 0) headers.put(pair.substring(0, i).trim(), pair.substring(i + split2.length()).trim());
            }
        }
        return headers;
    }
}
