/*
 * Runs a three-page tab screen: three tab labels above a ViewPager of three fragments, with an
 * indicator bar one third of the screen wide. On creation it sets up the toolbar and pager. If
 * usage-stats access is missing, it then shows a confirm dialog whose callback is a
 * UsageAccessCallback. A tab click goes through animateToPage, which recolours the tabs, moves the
 * indicator's left margin and switches the pager. Page swipes go to an AppManagePageListener,
 * which can reach the fragments, indicator, screen info and current page through the static
 * accessors. A result with request code 257 is passed to AuthPrompt.processUri.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.intuit.sdp.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppMoveFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppManagePageListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppManagePagerAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AuthPrompt;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanResultFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ConfirmDialogFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Logger;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PageChangeListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PermissionUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScreenInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StatusBarHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UsageAccessCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UserAppFragment;

import java.util.ArrayList;
import java.util.List;

public class AppManageActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Only the static setCurrentPage and getCurrentPage accessors write and read this; onClick
     * asks the pager for its current item instead.
     */
    private int currentPage;
    private TextView tabFirst, tabSecond, tabThird;
    private View indicator;
    private ViewPager viewPager;
    private ScreenInfo screenInfo;
    /**
     * A tab's index in this list is its pager position, and highlightTab relies on that.
     */
    private List<TextView> tabViews;
    private List<Fragment> fragments;

    /**
     * This is built along with the activity object, before onCreate, but it is attached to the
     * pager only at the end of initViews.
     */
    private PageChangeListener pageChangeListener = new AppManagePageListener(this);

    // Accessors used by the pager adapter and the page change listener.
    public static List getFragments(AppManageActivity activity) {
        return activity.fragments;
    }

    public static void selectTab(AppManageActivity activity, int position) {
        activity.highlightTab(position);
    }

    /**
     * Returns the page it stores, so a caller can assign and use the value in one expression.
     */
    public static int setCurrentPage(AppManageActivity activity, int page) {
        activity.currentPage = page;
        return page;
    }

    public static ScreenInfo getScreenInfo(AppManageActivity activity) {
        return activity.screenInfo;
    }

    public static int getCurrentPage(AppManageActivity activity) {
        return activity.currentPage;
    }

    public static View getIndicator(AppManageActivity activity) {
        return activity.indicator;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before initViews, whose findViewById calls look in this layout.
        setContentView(2131361834);

        initViews();

        // The check runs on every creation, including recreation after a configuration change, so
        // the dialog can come back until access is granted.
        showUninstallDialog();
    }
    //权限相关代码
    private void showUninstallDialog() {

        boolean result = PermissionUtils.hasUsageStatsPermission(getApplicationContext());
        if (!result) {
            ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
            dialogFragment.setCallback(new UsageAccessCallback(this));
            // The title, the message and the two button labels come from string resources and
            // reach the dialog in its argument bundle, together with two style flags.
            Bundle args = new Bundle();
            String title = getString(2131559080);
            args.putString("msg", getString(2131559079));
            args.putString("title", title);
            args.putString("btn1", getString(2131558999));
            args.putString("btn2", getString(2131558995));
            args.putBoolean("isLargeContentTextSize", true);
            args.putBoolean("isOKGreen", true);
            dialogFragment.setArguments(args);
            // The tag "uninstall_app" names this dialog in the support fragment manager.
            dialogFragment.show(getSupportFragmentManager(), "uninstall_app");
        }
    }

    private void initViews() {
        setToolbarIcon((Drawable) null);
        setToolbarTitle(2131558485);
        getToolbarRightView().setVisibility(View.INVISIBLE);
        getToolbarMenuView().setVisibility(View.INVISIBLE);

        // The toolbar and the status bar take the same colour resource.
        getToolbarLayout().setBackgroundColor(getResources().getColor(2131034242));
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(2131034242));

        tabFirst = (TextView) findViewById(R.id.activity_app_manage_tab_app_uninstall);
        tabSecond = (TextView) findViewById(R.id.activity_app_manage_tab_apk_manage);
        tabThird = (TextView) findViewById(R.id.activity_app_manage_tab_app_move);
        indicator = findViewById(R.id.activity_app_manage_tab_line);
        viewPager = (ViewPager) findViewById(R.id.activity_app_manage_tab_viewpager);

        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        tabThird.setOnClickListener(this);

        // The tabs are added first to third, which matches the fragment order below and pager
        // positions 0 to 2.
        tabViews = new ArrayList<>();
        tabViews.add(tabFirst);
        tabViews.add(tabSecond);
        tabViews.add(tabThird);

        screenInfo = ScreenInfo.getInstance(this);

        // The cast assumes the indicator's parent is a LinearLayout. The width is one third of the
        // screen, one slot per tab.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        params.width = screenInfo.screenWidth / 3;
        indicator.setLayoutParams(params);

        // The list must be filled before the adapter is set, because the adapter is given this
        // activity and reaches the list through getFragments.
        fragments = new ArrayList<>();

        fragments.add(new UserAppFragment());
        fragments.add(new CleanResultFragment());
        fragments.add(new AppMoveFragment());

        AppManagePagerAdapter adapter = new AppManagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With a limit of 2 and only three pages, every page stays alive once it is created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Returns early when the target is the current page. Otherwise, going from page 0 to page 2 on
     * a screen 1080 pixels wide gives durationMillis 100, endX 0 and startX 720, so speed is 7.2.
     * The loop then sets leftMargin from 0 up to 720 in 101 steps.
     */
    private void animateToPage(int toPage, int currentPage) {
        if (toPage == currentPage) {
            return;
        }

        highlightTab(toPage);

        int durationMillis = Math.abs(toPage - currentPage) * 50;
        int endX = screenInfo.screenWidth / 3 * currentPage;
        int startX = screenInfo.screenWidth / 3 * toPage;

        Logger.e("tag", "selectPage " + endX + " " + startX);

        // durationMillis is at least 50 here, because equal pages returned early, so this division
        // never divides by zero.
        float speed = (startX - endX) * 1.0f / durationMillis;

        for (int i = 0; i <= durationMillis; i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            params.leftMargin = (int) (endX + i * speed);
            indicator.setLayoutParams(params);
        }
        // The pager switches only after the indicator has reached the target slot.
        viewPager.setCurrentItem(toPage);

    }

    /**
     * The selected position gets the selected colour and every other tab the normal one; a
     * position outside 0 to 2 leaves all three normal.
     */
    private void highlightTab(int selectPosition) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (selectPosition == i) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.apps_tab_selected));
                continue;
            }

            tabViews.get(i).setTextColor(getResources().getColor(R.color.apps_tab_normal));
        }
    }

    @Override
    public void onHeaderBack() {
        finish();
    }

    @Override
    public void onTitleAction() {

    }

    @Override
    public void onClick(View v) {
        // Each tab id maps to a fixed pager position.
        switch (v.getId()) {

            case R.id.activity_app_manage_tab_app_uninstall:
                animateToPage(0, this.viewPager.getCurrentItem());
                break;
            case R.id.activity_app_manage_tab_apk_manage:
                animateToPage(1, this.viewPager.getCurrentItem());
                break;
            case R.id.activity_app_manage_tab_app_move:
                animateToPage(2, viewPager.getCurrentItem());
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 257 with RESULT_OK and non-null data is passed on, though
        // data.getData() may still return null.
        if(requestCode == 257 && resultCode == RESULT_OK && data != null) {
            AuthPrompt.processUri(this, data.getData());
        }
        // The superclass is called for every result, whether or not it matched above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
