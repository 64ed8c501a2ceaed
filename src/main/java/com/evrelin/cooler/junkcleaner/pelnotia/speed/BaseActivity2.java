/*
 * Wraps each subclass screen in a shared title bar. setContentView installs the header layout,
 * wires its back and right-hand buttons to the two abstract callbacks, then inflates the requested
 * layout into the header layout's content container. The four fields are filled only there, so
 * every getter, title setter and background setter returns null or throws NullPointerException if
 * called before setContentView. The many one-line aliases at the end forward unchanged to the
 * three getters and three setters above them.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen with a title bar over its content: a back button that calls {@link #onHeaderBack}, the
 * title, a container for extra header views and a right-hand button that calls
 * {@link #onTitleAction}. setContentView puts the screen's layout under the bar. Subclasses reach
 * the bar's parts under several names.
 */
public abstract class BaseActivity2 extends BaseMediaActivity {
    /**
     * Set only by setContentView(int); null until it has run.
     */
    private View headerView;
    private TextView titleView;
    private Button rightButton;
    private FrameLayout rightContainer;

    /** The back button of the title bar was tapped. */
    public abstract void onHeaderBack();

    /** The right-hand button of the title bar was tapped. */
    public abstract void onTitleAction();

    @Override
    public void setContentView(int layoutResId) {
        // The header layout becomes the real content view and must be set first, because every id
        // looked up below belongs to it.
        super.setContentView(R.layout.activity_base_header);
        headerView = findViewById(R.id.common_titlebar);
        titleView = findViewById(R.id.title_text);
        rightButton = findViewById(R.id.right_button_view);
        rightContainer = findViewById(R.id.right_side);
        // The back button is not kept in a field; only its listener links it to onHeaderBack.
        findViewById(R.id.return_view).setOnClickListener(v -> onHeaderBack());
        rightButton.setOnClickListener(v -> onTitleAction());
        // attachToRoot is true, so the caller's views are added straight into content_view and the
        // returned view is not needed; their ids are then reachable through findViewById.
        getLayoutInflater().inflate(layoutResId, (ViewGroup) findViewById(R.id.content_view), true);
    }

    public View getHeaderView() {
        return headerView;
    }

    public Button getHeaderButton() {
        return rightButton;
    }

    public FrameLayout getHeaderRightContainer() {
        return rightContainer;
    }

    /**
     * Throws NullPointerException while titleView is still null, that is, before setContentView.
     */
    public void setHeaderTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setHeaderTitleText(String title) {
        titleView.setText(title);
    }

    /** Gives the bar a drawable in place of its colour; null leaves the colour as it is. */
    public void setHeaderBackground(Drawable background) {
        if (background != null) {
            headerView.setBackground(background);
        }
    }

    /**
     * Each alias forwards unchanged, so a change in behaviour belongs in the method it calls.
     */
    public void setTitleText(int titleRes) { setHeaderTitle(titleRes); }

    public void setToolbarTitle(int titleRes) { setHeaderTitle(titleRes); }

    public void setToolbarTitle(String title) { setHeaderTitleText(title); }

    public void setHeaderDrawable(Drawable background) { setHeaderBackground(background); }

    public void setToolbarIcon(Drawable background) { setHeaderBackground(background); }

    public View getToolbar() { return getHeaderView(); }

    public View getToolbarLayout() { return getHeaderView(); }

    public Button getRightView() { return getHeaderButton(); }

    public Button getTitleActionView() { return getHeaderButton(); }

    public Button getHeaderActionView() { return getHeaderButton(); }

    public Button getToolbarActionView() { return getHeaderButton(); }

    public Button getToolbarRightView() { return getHeaderButton(); }

    public FrameLayout getToolbarMenuView() { return getHeaderRightContainer(); }
}
