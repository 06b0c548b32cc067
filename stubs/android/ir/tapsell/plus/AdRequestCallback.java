package ir.tapsell.plus;

/** Stand-in for the ad service: answers a request for an ad. */
public interface AdRequestCallback {
    void response();

    void error(String message);
}
