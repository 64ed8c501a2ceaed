/*
 * Shows a full-size image ad taken from an AdCommand and reports it. loadAd starts a CmdAdLoadTask
 * in the background. That task, the click listener and the handler reach this view's private state
 * through the static accessors below, and storeAdCommand is how the loaded command gets in.
 * showImage picks a landscape or portrait file, decodes it and adds an ImageView. When no usable
 * file exists, it posts a failure task to the UI thread. reportImpression sends the shown report,
 * then posts message 4 to a handler on the main looper. adCommand is shared by all of these paths.
 */
package com.talnero.ads.cmd;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdCommand;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdCommandManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdFile;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdResourceHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdTargeting;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BitmapUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CmdAdClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CmdAdHandler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CmdAdLoadFailedTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CmdAdLoadTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ContextHolder;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DisplayInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.IAdView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ImageDisplayInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TargetingChecker;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskRunner;

public class CmdAdView extends FrameLayout implements IAdView {

    private AdListener adListener;
    private String placementId;
    private Handler handler;
    private AdCommand adCommand;
    private AdFile adFile;

    // Static accessors used by the load task, click listener and handler classes
    public static AdCommand storeAdCommand(CmdAdView view, AdCommand adCommand) {
        // Returns the same command it stores, so a caller can assign it and use it in one
        // expression.
        view.adCommand = adCommand;
        return adCommand;
    }

    public static String placementIdOf(CmdAdView view) {
        return view.placementId;
    }

    public static boolean checkAdItem(CmdAdView view, AdItem adItem) {
        return view.isAdItemValid(adItem);
    }

    public static Handler handlerOf(CmdAdView view) {
        return view.handler;
    }

    public static AdCommand adCommandOf(CmdAdView view) {
        return view.adCommand;
    }

    public static AdListener adListenerOf(CmdAdView view) {
        return view.adListener;
    }

    /**
     * Returns true only when an ImageView was actually added. A false result may or may not come
     * with a failure notification.
     */
    public static boolean tryShowImage(CmdAdView view) {
        return view.showImage();
    }

    public CmdAdView(Context context) {
        super(context);
        init();
    }

    public CmdAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CmdAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void loadAd() {
        // Returns at once, so adCommand may still be null right after this call, until the task
        // stores a command.
        TaskRunner.runInBackground(new CmdAdLoadTask(this, "AD.Cmd"));
    }

    public String getPlacementId() {
        return placementId;
    }

    public long getExpiredDuration() {
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours. The product fits in an int before
        // being widened to long.
        return 2 * 60 * 60 * 1000;
    }

    private void init() {
        // Each of the three constructors calls init, so handler is never null once the view
        // exists.
        initHandler();
    }

    public void setAdUnitId(String id) {
        placementId = id;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    private boolean showImage() {
        if (adCommand == null) {
            return false;
        }

        DisplayInfo source = adCommand.getDisplayInfo();
        if (!(source instanceof ImageDisplayInfo)) {
            return false;
        }

        ImageDisplayInfo adResource = (ImageDisplayInfo) source;

        // Cleared on each call so that a file picked by an earlier call is never carried over.
        adFile = null;
        // The landscape file is tried only when the device is in landscape and the resource
        // declares a landscape image.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && adResource.hasLandscapeImage()) {
            adFile = AdResourceHelper.getImageFile(adCommand, true);
        }

        // The portrait image is the fallback. adFile is resolved again on every call, so a file
        // from an earlier call is never reused.
        if (adFile == null || !adFile.exists()) {
            adFile = AdResourceHelper.getImageFile(adCommand, false);
        }

        // A file of 0 or 1 bytes counts as unusable. In that case the failure listener path runs
        // and the method returns false.
        if (adFile == null || !adFile.exists() || adFile.length() <= 1) {
            notifyLoadFailed();
            return false;
        }

        Bitmap bitmap = BitmapUtils.decodeFile(adFile.toFile().getAbsolutePath(), 0, 0);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(imageClickListener);
        imageView.setImageBitmap(bitmap);
        // With MATCH_PARENT and CENTER_CROP, the image fills the whole view and crops its edges to
        // keep the aspect ratio.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        return true;
    }

    public boolean hasAdCommand() {
        return adCommand != null;
    }

    public AdCommand getAdCommand() {
        return adCommand;
    }

    public String getAdId() {
        // Gives an empty string rather than null while no command is loaded.
        return hasAdCommand() ? adCommand.getId() : "";
    }

    public void reportImpression() {
        // This needs a loaded adCommand, or it throws NullPointerException. A report flag of 0
        // skips both the shown report and the handler message.
        if (adCommand.getDisplayInfo().getReportFlag() == 0) {
            return;
        }

        AdCommandManager.getInstance().reportShown(adCommand);
        // Message 4 is posted only after reportShown has been called, and CmdAdHandler processes
        // it on the main thread.
        Message message = handler.obtainMessage(4);
        handler.sendMessage(message);
    }

    private void notifyLoadFailed() {
        // The failure task is posted to the UI thread whatever thread showImage runs on.
        TaskRunner.runOnUiThread(new CmdAdLoadFailedTask(this));
    }

    private void initHandler() {
        // Binding to the main looper means every message to this handler is processed on the UI
        // thread.
        handler = new CmdAdHandler(this, Looper.getMainLooper());
    }

    private boolean isAdItemValid(AdItem adItem) {
        AdTargeting adTargeting = adItem.getTargeting();
        // An item with no targeting always qualifies.
        if (adTargeting == null) {
            return true;
        }

        // Both checks use the process-wide context from ContextHolder, not this view's context.
        // The condition is checked only after the precondition passes.
        if (!TargetingChecker.isPreconditionMet(ContextHolder.getContext(), adTargeting)) {
            return false;
        } else if (!TargetingChecker.isConditionMet(ContextHolder.getContext(), adTargeting)) {
            return false;
        }

        return true;
    }

    /**
     * This field initializer runs after super() and before init(), so the listener exists before
     * any image can be shown.
     */
    private OnClickListener imageClickListener = new CmdAdClickListener(this);
}
