/*
 * Stand-in for the app's server: a reply with its own code and msg, or a raw body (a web page or
 * an uploaded file) sent without the envelope.
 */
package server;

public final class Reply {
    final String code;
    final String msg;
    final Object data;
    final String contentType;
    final byte[] raw;

    private Reply(String code, String msg, Object data, String contentType, byte[] raw) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.contentType = contentType;
        this.raw = raw;
    }

    public static Reply of(String code, String msg, Object data) {
        return new Reply(code, msg, data, null, null);
    }

    public static Reply raw(String contentType, byte[] body) {
        return new Reply(null, null, null, contentType, body);
    }
}
