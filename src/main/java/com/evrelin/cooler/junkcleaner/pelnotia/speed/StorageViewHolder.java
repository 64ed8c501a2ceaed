/*
 * Shows a storage card with used and total size, a usage bar and clean actions. bind checks the
 * ToggleCard. When it is enabled, bind measures the second storage volume from AppsRepository;
 * otherwise it measures the data directory. It then formats the sizes, sets the percentage bar and
 * texts, and wires the action views to one shared StorageClickListener. updateCleanIconVisibility
 * re-checks whether write permission is needed and shows or hides the clean icon to match.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

public class StorageViewHolder extends BaseViewHolder
{
	/**
	 * One listener shared by all the action views; it reads context back from this holder.
	 */
	View.OnClickListener clickListener = new StorageClickListener(this);
	/**
	 * Package-private so that StorageClickListener can start activities with it.
	 */
	Context context;
	private View cleanAction;
	private TextView usedText;
	private TextView totalText;
	private ImageView storageIcon;
	private ProgressBar usageProgress;
	private TextView titleText;
	private TextView subtitleText;
	private ImageView cleanIcon;
	private View settingsAction;

	public StorageViewHolder(View view)
	{
		super(view);
		context = view.getContext();
		usedText = (TextView) view.findViewById(2131231081);
		totalText = (TextView) view.findViewById(2131231089);
		storageIcon = (ImageView) view.findViewById(2131231085);
		usageProgress = (ProgressBar) view.findViewById(2131231086);
		titleText = (TextView) view.findViewById(2131231087);
		subtitleText = (TextView) view.findViewById(2131231083);
		cleanIcon = (ImageView) view.findViewById(2131231084);
		cleanAction = view.findViewById(2131231689);
		settingsAction = view.findViewById(2131231063);
	}

	public static View createView(ViewGroup layout)
	{
		return LayoutInflater.from(layout.getContext()).inflate(2131361936, layout, false);
	}

	@Override
	public void bind(CardItem item)
	{
		super.bind(item);
		ToggleCard toggleCard = (ToggleCard) item;
		if (toggleCard.isEnabled())
		{
			List<StorageVolume> storageVolumes = AppsRepository.getStorageVolumes(AppContext.get());
			storageIcon.setImageResource(2131165453);
			// Index 1 is the second volume, so the list must hold at least two entries or get
			// throws.
			long totalSize = FileUtils2.getTotalBytes(storageVolumes.get(1).path);
			long freeSize = FileUtils2.getAvailableBytes(storageVolumes.get(1).path);
			// For example, 64 GB total and 20 GB free give 44 GB used.
			long usedSize = totalSize - freeSize;
			usedText.setText(SizeFormatter.formatSize(usedSize));
			// right-to-left locales put the separator after the total
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
					&& (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)) {
				totalText.setText(SizeFormatter.formatSize(totalSize) + "/");
			} else {
				totalText.setText("/" + SizeFormatter.formatSize(totalSize));
			}
			usageProgress.setProgress((int) SizeFormatter.percent(usedSize, totalSize));
			titleText.setText(context.getResources().getString(2131558853));
			subtitleText.setText(context.getResources().getString(2131558852));
			// The icon is only ever shown in this branch, never hidden, so it keeps an earlier
			// visible state; the disabled branch is where it is hidden.
			if (DocumentFileUtils.needsWritePermission(this.context))
				cleanIcon.setVisibility(View.VISIBLE);
			// The clean icon gets the listener only in this branch; the disabled branch hides it
			// and leaves its listener untouched.
			cleanIcon.setOnClickListener(clickListener);
			cleanAction.setOnClickListener(clickListener);
			settingsAction.setOnClickListener(clickListener);
		}
		else
		{
			storageIcon.setImageResource(2131165452);
			// The disabled case measures internal data storage instead of a listed volume.
			long totalSize = FileUtils2.getTotalBytes(Environment.getDataDirectory().getPath());
			// Free space here comes from getAvailableDataBytes rather than from the path that was
			// used for the total.
			long usedSize = totalSize - FileUtils2.getAvailableDataBytes();
			usedText.setText(SizeFormatter.formatSize(usedSize));
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
					&& (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)) {
				totalText.setText(SizeFormatter.formatSize(totalSize) + "/");
			} else {
				totalText.setText("/" + SizeFormatter.formatSize(totalSize));
			}
			usageProgress.setProgress((int) SizeFormatter.percent(usedSize, totalSize));
			titleText.setText(context.getResources().getString(2131558849));
			subtitleText.setText(context.getResources()
					.getString(2131558848));
			cleanIcon.setVisibility(View.GONE);
			cleanAction.setOnClickListener(clickListener);
			settingsAction.setOnClickListener(clickListener);
		}
		// Set at the end of bind, so the tag always holds the card bound last.
		this.itemView.setTag(toggleCard);
	}

	@Override
	public void recycle()
	{
		super.recycle();
	}

	/**
	 * Lets callers refresh the icon without a full rebind; unlike the enabled branch of bind, it
	 * also hides the icon when permission is no longer needed.
	 */
	public void updateCleanIconVisibility()
	{
		if (!DocumentFileUtils.needsWritePermission(context))
			cleanIcon.setVisibility(View.GONE);
		else
			cleanIcon.setVisibility(View.VISIBLE);
	}
}
