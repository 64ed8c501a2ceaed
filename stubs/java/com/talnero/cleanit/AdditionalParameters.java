// Stand-in for com.talnero.cleanit.AdditionalParameters of the ad mediation API (outside code).
package com.talnero.cleanit;

/**
 * Extra parameters a mediation adapter is given with each request.
 */
public interface AdditionalParameters {
}
