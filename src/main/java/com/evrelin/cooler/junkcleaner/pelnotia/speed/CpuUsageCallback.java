/*
 * One-method listener that receives a single CPU usage reading as a whole percent.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Receives the CPU usage SystemInfoProvider measured, in percent.
 */
public interface CpuUsageCallback {
    void onCpuUsage(int percent);
}
