// Stand-in for the speed SDK's TermsStore (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A TermsStore of the speed graph.
 */
public interface TermsStore {
}
