// Part of the backend stand-in (see Backend.java): reads the fields of a multipart/form-data body;
// a file field gives its file name and size.
package com.braveren.papaedu.stub;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    static Map<String, String> parse(String contentType, byte[] body) {
        Map<String, String> out = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, split));
            if (!m.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (m.group(2) != null) {
                out.put(m.group(1), m.group(2));
                out.put(m.group(1) + "_size", String.valueOf(value.length()));
            } else {
                out.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
