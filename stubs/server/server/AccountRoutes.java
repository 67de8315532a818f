/*
 * Stand-in for the app's server: log-in (SMS code, carrier one-key, WeChat, phone binding), the
 * user's profile, uploads and the version check.
 */
package server;

public final class AccountRoutes implements Routes {
    @Override
    public void register(Server s) {
    }
}
