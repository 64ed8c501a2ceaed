// Stand-in for the bundled block cipher's round interface (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * One step that transforms a block.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
