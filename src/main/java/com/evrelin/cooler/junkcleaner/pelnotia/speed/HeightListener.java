/*
 * Single-method listener that receives an int on each height change.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface HeightListener{
	void onHeightChange(int h);
}
