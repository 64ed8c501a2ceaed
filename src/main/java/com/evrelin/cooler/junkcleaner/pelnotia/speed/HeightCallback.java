/*
 * Single-method callback that receives an int whenever a height changes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface HeightCallback
{
	void onHeightChange(int h);
}
