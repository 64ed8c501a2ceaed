// Stand-in for com.talnero.cleanit.BaseMediationAdapter of the ad mediation API (outside code).
package com.talnero.cleanit;

/**
 * A mediation adapter, typed by its extra and server parameter classes.
 */
public interface BaseMediationAdapter<ADDITIONAL_PARAMETERS extends AdditionalParameters,
        SERVER_PARAMETERS extends ServerParameters> {
}
