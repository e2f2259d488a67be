// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import java.util.Map;

/** One area of the stand-in server: puts its `method` names with their handlers into the routing map. */
public interface Api {
    void register(Map<String, Method> methods);
}
