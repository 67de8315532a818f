/*
 * Stand-in for the app's server: answers one endpoint. The returned object is sent as "data" in
 * {"code":"200","msg":"成功","data":…}; a Reply is sent as it is; a Fail becomes an error reply.
 */
package server;

public interface Handler {
    Object handle(Req req) throws Exception;
}
