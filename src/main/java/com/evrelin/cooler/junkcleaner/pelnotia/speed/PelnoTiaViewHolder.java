/*
 * Shows the app-clean card for one package: the app icon, a title built from the app's label, the
 * item's size text and a highlighted action line. bind fills the package name and label fields
 * that PelnoTiaClickListener reads on click. The icon view carries an ImageTag that is reused
 * across binds until unbind clears it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class PelnoTiaViewHolder extends BaseViewHolder {
    /**
     * Package-private so PelnoTiaClickListener can read the values set by the latest bind.
     */
    String packageName;
    /**
     * Holds the app label from PelnoTiaManager, not a size.
     */
    String sizeText;

    private ImageView iconView;
    private TextView titleView;
    private TextView detailView;
    private TextView actionView;
    private View containerView;

    private View.OnClickListener clickListener = new PelnoTiaClickListener(this);

    public PelnoTiaViewHolder(View itemView) {
        super(itemView);

        iconView = (ImageView) itemView.findViewById(R.id.icon);
        titleView = (TextView) itemView.findViewById(R.id.title);
        detailView = (TextView) itemView.findViewById(R.id.detail);
        actionView = (TextView) itemView.findViewById(R.id.action);
        containerView = itemView.findViewById(R.id.container);
    }

    public static View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rev_card_app_clean, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);
        PelnoTiaCardItem pelnoTiaItem = (PelnoTiaCardItem) item;
        packageName = pelnoTiaItem.getPackageName();
        // A null package ends bind early: the views keep their previous content, while packageName
        // is already null.
        if (packageName == null) {
            return;
        }

        PelnoTiaManager manager = PelnoTiaManager.INSTANCE.get();
        sizeText = manager.getAppLabel(packageName);

        // The old icon is cleared before loading, so a recycled card does not show the previous
        // app's icon while the new one loads.
        iconView.setImageDrawable(null);
        ImageTag tag = (ImageTag) iconView.getTag();
        // The tag is created once and stored on the icon view. unbind removes it, so the next bind
        // creates a new one.
        if (tag == null) {
            tag = new ImageTag();
            tag.imageView = iconView;
            tag.imageView.setTag(tag);
        }

        ImageLoader.getInstance().load(tag,
                packageName, null, new ImageLoadCallback(tag));

        titleView.setText(String.format(titleView.getContext().getString(R.string.device_info_card_app_clean_title), sizeText));
        detailView.setText(pelnoTiaItem.getSizeText());
        // The highlighted string is parsed as HTML before it is set on the action view.
        actionView.setText(Html.fromHtml(ColorSpanHelper.applyHighlight(
                        actionView.getContext().getString(R.string.device_info_card_app_clean_action),
                        actionView.getContext().getString(R.string.app_clean))
        ));

        containerView.setBackgroundResource(R.drawable.card_selector_background);
        containerView.setOnClickListener(clickListener);
    }

    @Override
    public void attachView(View view) {
        super.attachView(view);
    }

    @Override
    public void unbind() {
        super.unbind();
        iconView.setImageBitmap(null);
        iconView.setTag(null);
    }
}
