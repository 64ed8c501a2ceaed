// Stand-in for com.talnero.cleanit.AdRequestParams of the ad mediation API (outside code).
package com.talnero.cleanit;

/**
 * The targeting of one mediated ad request.
 */
public class AdRequestParams {
}
