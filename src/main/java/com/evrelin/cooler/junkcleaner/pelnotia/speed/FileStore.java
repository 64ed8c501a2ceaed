package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A party told about the storage the user granted through the document-tree prompt.
 */
public interface FileStore {
}
