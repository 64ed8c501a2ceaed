// Stand-in for the cmd ad SDK's display info of a command (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * How a command is shown; a report flag of 0 means its shows are not reported.
 */
public class DisplayInfo {
    private final int reportFlag;

    public DisplayInfo(int reportFlag) {
        this.reportFlag = reportFlag;
    }

    public int getReportFlag() {
        return reportFlag;
    }
}
