// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

/** One server operation, chosen by the request's `method` field. */
public interface Method {
    Reply call(Request r) throws Exception;
}
