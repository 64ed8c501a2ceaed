/*
 * Empty package-private class with no fields or methods.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ScanStub {
}
