package ir.tapsell.plus;

/** Stand-in for the ad service: follows an ad being shown. */
public interface AdShowListener {
    void onOpened();

    void onClosed();

    void onRewarded();

    void onError(String message);
}
