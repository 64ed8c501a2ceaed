/*
 * Holds the document-file count and summed byte size that scanJunkFiles returns.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class ScanResult
{
    public int fileCount;
    public long totalSize;
}
