/*
 * Shows the battery health card: charge left over capacity and level, design capacity, voltage and
 * charging status. All values are read from ItemManager once, in the constructor. There is no bind
 * override, so a reused holder keeps what it showed when it was created. The status row opens the
 * device info screen.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.BatteryManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BatteryHealthViewHolder extends BaseViewHolder {
    private View.OnClickListener clickListener = new BatteryHealthClickListener(this);
    Context context;

    public BatteryHealthViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        ItemManager itemManager = ItemManager.INSTANCE.get("BatteryHealthViewHolder");
        TextView capacity = (TextView) itemView.findViewById(R.id.tv_batterycapacity);
        TextView batteryCapacityValue = (TextView) itemView.findViewById(R.id.tv_batterycapacityvalue);
        TextView batteryVoltageValue = (TextView) itemView.findViewById(R.id.tv_batteryvoltagevalue);
        TextView batteryStatusValue = (TextView) itemView.findViewById(R.id.tv_batterystatusvalue);
        View clickView = itemView.findViewById(R.id.ll_batterystatus);
        // Charge left equals capacity times level percent, truncated; e.g. capacity 3001 at level 50
        // gives 1500.5, shown as "1500mAh/50%".
        capacity.setText((int) (itemManager.getCapacity() * itemManager.getLevel() / 100.0) + "mAh/" + itemManager.getLevel() + "%");
        // Raw values with units appended: capacity 3000 shows as "3000mAh", voltage 4200 as
        // "4200mV".
        batteryCapacityValue.setText(itemManager.getCapacity() + "mAh");
        batteryVoltageValue.setText(itemManager.getVoltage() + "mV");
        int status = itemManager.getStatus();
        // Charging, discharging, not charging and full each get their own text; unknown and any
        // other status leave the layout's default text.
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                // Status strings come from the application context, not the item view's context.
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

        // Only the status row is clickable here; its listener opens the device info screen.
        clickView.setOnClickListener(clickListener);
        clickView.setBackgroundResource(R.drawable.card_selector_background);
    }

    public static View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rev_card_battery_health, parent, false);
    }

}
