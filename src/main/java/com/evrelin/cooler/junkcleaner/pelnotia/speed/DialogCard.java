/*
 * Dialog card that reads its title, message, button text and button style from its options when
 * built, defaulting to empty strings and 0.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class DialogCard extends CardItem {
    /**
     * Create and update times stay 0 and have no accessors here; only the dismiss time can be read
     * and set.
     */
    private long createTime = 0;
    private long updateTime = 0;
    private long dismissTime;
    private String title;
    private String message;
    private String buttonText;
    private int buttonStyle;

    public DialogCard(AdOptions adOptions) {
        super(adOptions);
        title = adOptions.getString("title", "");
        message = adOptions.getString("msg", "");
        buttonStyle = adOptions.getInt("btn_style", 0);
        buttonText = adOptions.getString("btn_txt", "");
    }

    public long getDismissTime() {
        return dismissTime;
    }

    public void setDismissTime(long dismissTime) {
        this.dismissTime = dismissTime;
    }
}
