/*
 * Tests the temperature readings. The CPU reading is taken from thermal zone folders in a
 * directory that a test can swap, and falls back to the battery. The battery reading comes from
 * the sticky ACTION_BATTERY_CHANGED broadcast, in tenths of a degree. Each battery request answers
 * with a pair: the current reading and the median of the readings since the last stop. Because
 * thermalDir and that history are static state, every test resets them afterwards.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.runUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;
import android.util.Pair;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CoolManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The device's directory is saved when the test object is built, so restore can put it back
     * after a test points thermalDir at a temporary folder.
     */
    private final File deviceThermal = CoolManager.thermalDir;

    @After
    public void restore() {
        CoolManager.thermalDir = deviceThermal;
        // stop clears the reading history, so one test's readings never reach the next test's
        // median.
        CoolManager.getInstance().stop();
    }

    private static void setBatteryTemperature(int tenths) {
        // The broadcast is sticky, so it is still there when CoolManager reads it later. The value
        // is in tenths: 385 means 38.5 degrees.
        context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
    }

    private void zone(String name, String type, String temp) throws IOException {
        // Each zone is a folder with a type file and a temp file, each holding one line ending in
        // a newline.
        File zone = folder.newFolder(name);
        try (FileWriter writer = new FileWriter(new File(zone, "type"))) {
            writer.write(type + "\n");
        }
        try (FileWriter writer = new FileWriter(new File(zone, "temp"))) {
            writer.write(temp + "\n");
        }
    }

    @Test
    public void cpuTemperatureIsTheHottestCpuZone() throws IOException {
        // 52000 in a cpu zone reads as 52 degrees. The battery zone holds 70000, but it is not
        // counted because its type is not a cpu type.
        zone("thermal_zone0", "cpu-0-0", "52000");
        zone("thermal_zone1", "cpu-1-0", "48");
        zone("thermal_zone2", "battery", "70000");
        CoolManager.thermalDir = folder.getRoot();

        // The answer is 52, the highest cpu zone. The raw 48 in zone1 does not beat it.
        assertEquals(52, CoolManager.readCpuTemperature(context()));
    }

    @Test
    public void withoutReadableCpuZonesTheCpuReadsAsTheBattery() throws IOException {
        // A temp value that cannot be parsed leaves no usable cpu zone, so the reading falls back
        // to the battery.
        zone("thermal_zone0", "cpu-0-0", "n/a");
        CoolManager.thermalDir = folder.getRoot();
        setBatteryTemperature(385);

        // 385 tenths gives 38, so the fraction is dropped rather than rounded.
        assertEquals(38, CoolManager.readCpuTemperature(context()));
    }

    private Pair<?, ?> request() {
        // A one-element array lets the callback lambda store the answer, because a local captured
        // by a lambda must be effectively final.
        final Pair<?, ?>[] answer = new Pair<?, ?>[1];
        CoolManager.getInstance().requestBatteryTemperature(context(), pair -> answer[0] = pair);
        runUntil(() -> answer[0] != null, 2000);
        return answer[0];
    }

    @Test
    public void answersCarryTheReadingAndTheMedianSinceTheLastStop() {
        CoolManager.getInstance().stop();
        setBatteryTemperature(300);
        request();
        setBatteryTemperature(400);
        request();
        setBatteryTemperature(500);
        Pair<?, ?> third = request();
        // The first value is the latest reading: 500 tenths is 50.
        assertEquals(50, third.first);
        // The second value is the median of 30, 40 and 50, which is 40.
        assertEquals(40, third.second);

        CoolManager.getInstance().stop();
        setBatteryTemperature(450);
        Pair<?, ?> afterStop = request();
        assertEquals(45, afterStop.first);
        // After stop only the reading of 45 is left, so the current value and the median are both
        // 45.
        assertEquals(45, afterStop.second);
    }
}
