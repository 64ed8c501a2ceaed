// Stand-in for com.mopub.nativeads.StaticNativeAd of the MoPub SDK (outside code; no network).
package com.mopub.nativeads;

import android.view.View;

/**
 * A native ad of fixed assets: icon and main image addresses, title, text and call-to-action
 * text.
 */
public class StaticNativeAd extends BaseNativeAd {

    private String iconImageUrl;
    private String mainImageUrl;
    private String title;
    private String text;
    private String callToAction;

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    /**
     * The stand-in tracks no impressions or clicks, so preparing and clearing a view do nothing.
     */
    @Override
    public void prepare(View view) {
    }

    @Override
    public void clear(View view) {
    }

    @Override
    public void destroy() {
    }
}
