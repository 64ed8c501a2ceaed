/*
 * Starts a spinning icon and requests the chosen temperature from CoolManager; once the reading
 * arrives, it shows it, tells the host, and schedules the start and end of the cooling. Every host
 * call after the reading checks isAdded, so a detached fragment makes no further calls.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The cooler's red page: reads the CPU or battery temperature, shows it under a turning snowflake,
 * then cools for three seconds while the host fades the page to blue, and tells the host when done.
 */
public class CoolingFragment extends Fragment {
    /**
     * Delay from the reading to the start of the fade.
     */
    static final long COOLING_START_DELAY = 500L;
    /**
     * The finish is scheduled 500 + 3000 = 3500 ms after the reading, so the cooling runs for 3 s
     * after it starts.
     */
    static final long COOLING_DURATION = 3000L;

    private CoolingCallback callback;
    private TextView temperatureView;
    private int temperature;

    /**
     * Must be set before the view is created, because onViewCreated asks it for the temperature
     * type without a null check.
     */
    public void setCallback(CoolingCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cooling, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        temperatureView = view.findViewById(R.id.cooling_temperature);
        // Pivots at the icon's centre and makes one turn every 1.5 s, repeating without end.
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        spin.setDuration(1500L);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        view.findViewById(R.id.cooling_icon).startAnimation(spin);
        TemperatureCallback reading = pair -> onTemperature(pair);
        // Only "battery" reads the battery; any other answer reads the CPU.
        if ("battery".equals(callback.getTemperatureType())) {
            CoolManager.getInstance().requestBatteryTemperature(view.getContext(), reading);
        } else {
            CoolManager.getInstance().requestCpuTemperature(view.getContext(), reading);
        }
    }

    private void onTemperature(Pair pair) {
        // The reading arrives asynchronously and may come after the fragment has been removed.
        if (!isAdded()) {
            return;
        }
        // Only the current reading is used; the median in second is ignored here.
        temperature = (Integer) pair.first;
        temperatureView.setText(getString(R.string.boost_temperature_celsius, temperature));
        callback.onTemperatureRead(temperature);
        // Both tasks are scheduled only once the reading has arrived, so their delays count from
        // when the value is shown.
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                if (isAdded()) {
                    callback.onCoolingStarted();
                }
            }
        }, 0L, COOLING_START_DELAY);
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                if (isAdded()) {
                    // Reports the field kept from the reading, the same value the earlier calls
                    // received.
                    callback.onCoolingFinished(temperature);
                }
            }
        }, 0L, COOLING_START_DELAY + COOLING_DURATION);
    }
}
