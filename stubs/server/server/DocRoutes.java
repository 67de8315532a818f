/*
 * Stand-in for the app's server: documents: folders, documents, stars, members and the recycle bin.
 */
package server;

public final class DocRoutes implements Routes {
    @Override
    public void register(Server s) {
    }
}
