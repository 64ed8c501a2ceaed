/*
 * Holds the paths FileScanner.scan matched and their summed size.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

public class ScanResult2 {
	/**
	 * 相关文件列表
	 */
	public List<String> paths = new ArrayList<String>();
	/**
	 * 文件总大小
	 */
	public long totalSize;
}
