/*
 * Stand-in for the app's server: an error reply, sent as {"code":code,"msg":msg,"data":null}.
 */
package server;

public final class Fail extends RuntimeException {
    public final String code;

    public Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
