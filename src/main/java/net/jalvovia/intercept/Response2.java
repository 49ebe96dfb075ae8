package net.jalvovia.intercept;

import app.measurement.ConfigHolder;

/**
 * Mutable holder for a response's url, body, headers, status code, message, and send and receive
 * times in milliseconds.
 */
public final class Response2 {
    public String url;
    public ResponseBody body;
    public ConfigHolder headers;
    public int code;
    public String message;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResponseAdapter{body=");
        // body and headers are dereferenced, so toString throws NullPointerException unless both
        // are set; code and message may be left at their defaults.
        sb.append(body.toString());
        sb.append(", headers=");
        sb.append(headers.toString());
        sb.append(", code=");
        sb.append(code);
        sb.append(", message='");
        sb.append(message);
        sb.append("', sentRequestAtMillis=");
        sb.append(sentRequestAtMillis);
        sb.append(", receivedResponseAtMillis=");
        sb.append(receivedResponseAtMillis);
        sb.append(", url='");

        return sb.append(url).append("'}").toString();
    }
}
