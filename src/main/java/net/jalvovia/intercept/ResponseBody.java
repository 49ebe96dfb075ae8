package net.jalvovia.intercept;

import strings.ToStringUtil;

import java.nio.charset.StandardCharsets;

/**
 * Holds a response body's content type, declared length and raw bytes.
 */
public final class ResponseBody {
    public String contentType;
    public long contentLength;
    public byte[] bytes;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResponseBodyAdapter{contentType='");
        sb.append(contentType);
        sb.append("', contentLength=");
        sb.append(contentLength);
        sb.append(", responseByte=");

        // The bytes are decoded as UTF-8 for display, so they must be non-null; invalid sequences
        // show as replacement characters.
        return ToStringUtil.appendTextAndChar(sb, new String(bytes, StandardCharsets.UTF_8), '}');
    }
}
