package ir.tapsell.plus;

/** Stand-in for the ad service: the banner sizes that the app asks for. */
public enum TapsellPlusBannerType {
    BANNER_320x50
}
