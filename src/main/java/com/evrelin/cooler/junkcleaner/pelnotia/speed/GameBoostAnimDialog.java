/*
 * Translucent, dimmed dialog that plays a launch animation over the tapped game's icon and then
 * starts the game. GameBoostViewHolder builds it with itself, the icon's window position and the
 * game. onCreateView places an animated icon at that spot and disables the grid, the animation's
 * end listener dismisses the dialog, and onDismiss calls launchGame, which cleans and starts the
 * game.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelnotia.evrelin.R;

import java.util.Locale;

public class GameBoostAnimDialog extends BaseDialogFragment {

    final GameBoostViewHolder outer;
    /**
     * Window coordinates of the tapped icon as filled by View.getLocationInWindow: x at index 0, y
     * at index 1.
     */
    final int[] location;
    final AppItem item;

    /** The framework re-creates the dialog with this after a rotation or a restored process. */
    public GameBoostAnimDialog() {
        this(null, null, null);
    }

    GameBoostAnimDialog(GameBoostViewHolder gameBoostViewHolder, int[] loc, AppItem item) {
        this.outer = gameBoostViewHolder;
        this.location = loc;
        this.item = item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
        // A re-created dialog has no tapped game to launch, so it closes.
        if (outer == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A semi-transparent black overlay fills the dialog, and the animated content is added to
        // it at a computed position.
        FrameLayout container1 = new FrameLayout(outer.context);
        container1.setBackgroundColor(Color.parseColor("#7e000000"));
        View contentView =  LayoutInflater.from(outer.context).inflate(2131361956, null);

        int iconHeight = outer.context.getResources().getDimensionPixelSize(2131100477);
        int iconWidth = outer.context.getResources().getDimensionPixelSize(2131100478);
        int windowMarginTop = outer.context.getResources().getDimensionPixelSize(2131100472);
        int windowMarginLeft = outer.context.getResources().getDimensionPixelSize(2131100482);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconWidth, iconHeight);
        // place the boost icon over the clicked game icon
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            params.setMarginStart(ScreenInfo.get(outer.context).width - location[0] - (windowMarginLeft + iconWidth) / 2);
        } else {
            // Shifts x by half the gap between the windowMarginLeft dimension and the icon width:
            // x 100, margin 80 and icon 40 give 120.
            params.leftMargin = location[0] + (windowMarginLeft - iconWidth) / 2;
        }
            // The same centring is applied vertically, minus the status bar height: y 300, margin
            // 80, icon 40 and a 24 px bar give 296.
            params.topMargin = location[1] + (windowMarginTop - iconHeight) / 2 - outer.getStatusBarHeight();
        params.gravity = Gravity.TOP | GravityUtil.gravityOf(Gravity.LEFT);
        container1.addView(contentView, params);

        ImageView iconView = contentView.findViewById(R.id.boost_game_windows_img);
        Animation animation = AnimationUtils.loadAnimation(outer.context, R.anim.boost_game_launch);
        animation.setAnimationListener(new DismissOnAnimationEndListener(this));
        iconView.setAnimation(animation);
        // The grid stays disabled so no other game can be tapped meanwhile;
        // GameBoostViewHolder.refresh enables it again.
        outer.gridView.setEnabled(false);
        animation.startNow();

        return container1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The game is launched here rather than in the animation listener, so any path that
        // dismisses the dialog leads to the launch.
        outer.launchGame(item);
    }
}
