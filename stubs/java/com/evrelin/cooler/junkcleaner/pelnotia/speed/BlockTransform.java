package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Stands in for the bundled block cipher's round interface: one step that transforms a block.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
