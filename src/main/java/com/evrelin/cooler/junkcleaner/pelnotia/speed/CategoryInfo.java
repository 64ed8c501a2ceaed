/*
 * Bundles a category id and name with the CleanService given at construction; it only stores these
 * values.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.CleanService;

public class CategoryInfo {
	public int categoryId;
	public String categoryName;
	final CleanService cleanService;
	
	public CategoryInfo(CleanService cleanService, int categoryId, String categoryName) {
		this.cleanService = cleanService;
		this.categoryId=categoryId;
		this.categoryName=categoryName;
		
	}
	
}
