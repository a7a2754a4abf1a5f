package w4;

/**
 * Stand-in for the ad service (not rebuilt here): a screen that can host an ad.
 */
public interface AdHost {
}
