/*
 * Shows the battery info card: design capacity, voltage, charge left, level as text and as a
 * progress bar, and charging status. Every value is read from ItemManager once in the constructor,
 * and bind is not overridden, so a reused holder keeps those values. Clicks on the card and on its
 * detail area both open the battery saver screen.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.BatteryManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BatteryInfoViewHolder extends BaseViewHolder {
    private View.OnClickListener clickListener = new BatteryInfoClickListener(this);
    Context context;

    public BatteryInfoViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        ItemManager itemManager = ItemManager.INSTANCE.get("BatteryInfoViewHolder");
        TextView capacity = (TextView) itemView.findViewById(R.id.tv_consumed_capacity);
        TextView batteryCapacityValue = (TextView) itemView.findViewById(R.id.tv_design_capacity_value);
        TextView batteryVoltageValue = (TextView) itemView.findViewById(R.id.tv_voltage_value);
        TextView batteryStatusValue = (TextView) itemView.findViewById(R.id.tv_charge_status_value);
        TextView batteryLevel = (TextView) itemView.findViewById(R.id.tv_level_percent_value);
        View clickView = itemView.findViewById(R.id.battery_info);
        // Raw numbers with units: capacity 4000 becomes "4000mAh", voltage 3850 becomes "3850mV".
        batteryCapacityValue.setText(itemManager.getCapacity() + "mAh");
        batteryVoltageValue.setText(itemManager.getVoltage() + "mV");
        // Same formula as the health card: capacity 4000 at level 75 gives 3000.0, shown as
        // "3000mAh/75%".
        capacity.setText((int) (itemManager.getCapacity() * itemManager.getLevel() / 100.0) + "mAh/" + itemManager.getLevel() + "%");
        // Level is used as a percent: 75 shows as "75%" and as progress 75, which fills three
        // quarters of a bar whose max is 100.
        batteryLevel.setText(itemManager.getLevel() + "%");
        ProgressBar batteryProgressBar = (ProgressBar) itemView.findViewById(R.id.pb_battery_level);
        batteryProgressBar.setProgress(itemManager.getLevel());

        int status = itemManager.getStatus();
        // Only the four known statuses set text; unknown or any other value leaves the layout's
        // text.
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                batteryStatusValue.setText(AppContext.getContext().getResources().getString(R.string.rev_card_battery_info_charging));
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                batteryStatusValue.setText(AppContext.getContext().getResources().getString(R.string.rev_card_battery_info_discharge));
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                batteryStatusValue.setText(AppContext.getContext().getResources().getString(R.string.rev_card_battery_info_notcharge));
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                batteryStatusValue.setText(AppContext.getContext().getResources().getString(R.string.rev_card_battery_info_full));
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                break;

        }

        // The detail area and the card root get the same listener, so either one starts the
        // battery saver screen.
        View batteryDetail = itemView.findViewById(R.id.battery_detail);
        batteryDetail.setOnClickListener(clickListener);
        clickView.setOnClickListener(clickListener);
    }

    public static View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rev_card_battery_info, parent, false);
    }
}
