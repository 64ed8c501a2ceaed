// Stand-in for the cmd ad SDK's targeting of a command (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Who a command is for.
 */
public class AdTargeting {
}
