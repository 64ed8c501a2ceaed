// Stand-in for the ad SDK's logging enum ads.logging.FailureReason (outside code).
package ads.logging;

/**
 * Why an ad could not be shown.
 */
public enum FailureReason {
    APP_NOT_IN_FOREGROUND
}
