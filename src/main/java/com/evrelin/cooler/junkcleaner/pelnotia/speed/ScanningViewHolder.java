/*
 * Shows a scan in progress and then its outcome. bind colors the background and reads the
 * SwitchCard's checked flag. When the flag is set, startScanning shows the status text and
 * progress bar and schedules a ScanTimerCallback, which later hides the bar and shows either the
 * close layout or new status text. When the flag is clear, only the in-progress state is shown.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ScanningViewHolder extends BaseViewHolder
{
	/**
	 * Package-private so that ScanTimerCallback can change these views.
	 */
	TextView statusText;
	ProgressBar progressBar;
	RelativeLayout retryLayout;
	private View headerView;
	private View.OnClickListener clickListener = new CloseClickListener(this);

	public ScanningViewHolder(View view)
	{
		super(view);
		headerView = view.findViewById(2131231221);
		statusText = (TextView) view.findViewById(2131231220);
		progressBar = (ProgressBar) view.findViewById(2131231563);
		retryLayout = (RelativeLayout) view.findViewById(2131231219);
		// Tapping the retry layout finishes the activity through CloseClickListener.
		retryLayout.setOnClickListener(clickListener);
	}

	public static View createView(ViewGroup layout)
	{
		return LayoutInflater.from(layout.getContext()).inflate(2131361914, layout, false);
	}

	public void setScanning(boolean isScanning)
	{
		if (isScanning)
			startScanning();
		else
			showIdleState();
	}

	private void showIdleState()
	{
		statusText.setVisibility(View.VISIBLE);
		statusText.setText(itemView.getContext().getResources().getString(2131558697));
		progressBar.setVisibility(View.VISIBLE);
		retryLayout.setVisibility(View.GONE);
	}

	private void startScanning()
	{
		showIdleState();
		TaskScheduler.schedule(new ScanTimerCallback(this), 0L, 1000L);
	}

	@Override
	public void bind(CardItem item)
	{
		// The background is set on every bind, and this bind does not call super.bind.
		itemView.setBackgroundColor(itemView.getContext().getResources().getColor(2131034253));
		SwitchCard switchCard = ((SwitchCard) item);
		if (switchCard != null)
			setScanning(switchCard.isChecked());
	}
}
