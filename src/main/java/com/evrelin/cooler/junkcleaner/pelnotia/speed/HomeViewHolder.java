/*
 * Binds the home header card: an arc showing used storage, two small bars, a status line that
 * animates dots while junk is scanned, and shortcut buttons. bind wires the click listeners,
 * registers scanListener with the shared DataManager, zeroes the gauges and calls refreshState.
 * refreshState reads storage, then resumes, shows or starts the scan according to the manager's
 * state. The helper classes in this package keep a reference to the holder and read or write its
 * package-private fields directly. unregister detaches scanListener and stops the size counter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelnotia.evrelin.Action;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.ArcProgressBar;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.CircleProgressBar;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.SizeAddUpView;

import java.util.List;

public class HomeViewHolder extends BaseViewHolder {
    /**
     * Entry source that the click listeners write into launched intents and analytics.
     */
    EntrySource source;
    DataManager cleanManager;
    Context context;
    /**
     * Summed over all storage volumes by updateStorage; listeners and the arc animation derive
     * used bytes as totalBytes - freeBytes.
     */
    long totalBytes = 0;
    long freeBytes = 0;
    /**
     * Current dot count, 0 to 3. DotsHandler writes it and ScanSizeListener reads it, so size
     * updates keep the same decoration.
     */
    int dotCount = 0;
    ColorListener colorListener;
    /**
     * Once true, ScanSizeListener stops adding dots to the status text.
     */
    boolean scanFinished = false;

    private SizeAddUpView sizeAddUpView;

    TextView statusText;
    TextView sizeText;

    ArcProgressBar arcProgress;

    CircleProgressBar diskBar;
    CircleProgressBar memoryBar;
    View headerView;

    private Button cleanButton;
    private View diskView;
    private View memoryView;
    private View batteryView;
    private View appManageView;

    /**
     * Messages with what 0 drive the dots loop; removing them stops it.
     */
    @SuppressLint("HandlerLeak")
    Handler dotsHandler = new DotsHandler(this);


    private ProgressListener scanListener = new ScanStateListener(this);

    private View.OnClickListener diskCleanListener =new DiskCleanClickListener2(this);
    private View.OnClickListener memoryCleanListener =new MemoryCleanClickListener3(this);
    private View.OnClickListener batteryListener =new BatterySaverClickListener(this);
    private View.OnClickListener pelnoTiaListener =new PelnoTiaClickListener2(this);
    private View.OnClickListener appManageListener =new AppManageClickListener2(this);


    private CircleProgressBar topBar;
    private CircleProgressBar appBar;
    /**
     * True while spaceScore holds a value that updateStorage may reuse without asking CleanManager
     * again.
     */
    private boolean spaceUpdated=false;
    private int spaceScore;
    /**
     * Limits showTip to one run per holder.
     */
    private boolean spaceTipShown=false;
    /**
     * Package found by updateAppIcon and passed on by PelnoTiaClickListener2; it may be empty or
     * null.
     */
    String selectedPackage;


    /**
     * Looks up every child view once and keeps it, so bind can be called again without lookups. It
     * also fixes the top and app bar colors and the arc typeface, and sets the initial status
     * title.
     */
    public HomeViewHolder(View itemView, EntrySource source, ColorListener listener) {
        super(itemView);
        this.context = itemView.getContext();
        this.source = source;
        colorListener = listener;

        cleanManager = DataManager.Companion.getInstance("PsHomeViewHolder.onCreate");

        headerView = itemView.findViewById(R.id.home_header);

        arcProgress = itemView.findViewById(R.id.piv);


        diskBar = itemView.findViewById(R.id.primary_progress_bar);
        memoryBar=itemView.findViewById(R.id.memory_progress_bar);
        topBar = itemView.findViewById(R.id.top_progress_bar);
        topBar.setBarColor(context.getResources().getColor(R.color.color_top_bar));
        appBar=itemView.findViewById(R.id.app_clean_progress_bar);
        appBar.setColorful(false);
        appBar.setBarColor(context.getResources().getColor(R.color.bg_blue_1));


        // Loaded from the app assets each time a holder is built.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "ROBOTO-THIN.TTF");
        arcProgress.setPaintTypeface(tf);

        sizeText = itemView.findViewById(R.id.tv_size);

        statusText = itemView.findViewById(R.id.tv_header);
        statusText.setText(R.string.en_mainpage_title_cleannow);
        sizeAddUpView = itemView.findViewById(R.id.add_up_view);

        cleanButton=itemView.findViewById(R.id.btn_clean);
        diskView=itemView.findViewById(R.id.diskView);
        memoryView=itemView.findViewById(R.id.memoryView);
        appManageView=itemView.findViewById(R.id.appManageView);
        batteryView=itemView.findViewById(R.id.batteryView);

        diskBar.setBgViewGroup((ViewGroup) itemView.findViewById(R.id.disk_bg));
        memoryBar.setBgViewGroup((ViewGroup) itemView.findViewById(R.id.memory_bg));
    }

    /**
     * Inflates the banner card and sizes it to nearly fill the screen. Its height is screen height
     * - status bar + 64dp - 8dp - banner offset, truncated to int. For example, 1920 - 72 + 168 -
     * 21 - 100 = 1895 px.
     */
    public static View createBannerView(ViewGroup parent) {
        Context context = parent.getContext();
        View  headerView = LayoutInflater.from(context).inflate(R.layout.feed_card_banner_item_new, parent,false);
        Action.setNativeBanner(headerView);
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        int bannerHeight = (int)(DensityUtils.getScreenHeight(context) -
                DensityUtils.getStatusBarHeight(context) + context.getResources().getDimension(R.dimen.dimen_64_dp) - context.getResources().getDimension(R.dimen.dimen_8_dp) - context.getResources().getDimension(R.dimen.dimen_banner_offset));
        params.height = bannerHeight;
        headerView.setLayoutParams(params);
        return headerView;
    }

    @Override
    public void onRecycled() {

    }

    /**
     * Wires the listeners to these views on each bind: the clean button opens disk clean, diskView
     * boosts memory, memoryView opens battery saver, batteryView opens the app cleaner and
     * appManageView opens app management.
     */
    @Override
    public void bind(final CardItem item) {
        sizeAddUpView.setChangeSizeListener(new ScanSizeListener(this));
        cleanButton.setOnClickListener(diskCleanListener);
        diskView.setOnClickListener(memoryCleanListener);
        memoryView.setOnClickListener(batteryListener);
        batteryView.setOnClickListener(pelnoTiaListener);
        appManageView.setOnClickListener(appManageListener);

        cleanManager.addListener(scanListener);

        // Gauges are reset to zero without animation, so the animated updates in refreshState grow
        // from zero.
        setMainProgress(0,false);
        setDiskProgress(0,false);
        setMemoryProgress(0,false);

        updateAppIcon();

        refreshState();

        FeedCardRegistry.getInstance().reportShow(item, placement, getAdapterPosition());
    }

    /**
     * Chooses by scan state. While SCANNING it restarts the dots from tick 0 and shows the partial
     * size. When SCANNED it marks the scan finished and shows the final size without dots.
     * Otherwise it starts the size counter and the dots, and schedules a new scan.
     */
    public void refreshState() {
        updateStorage();
        if (cleanManager.getState() == CleanState.SCANNING) {
            scanFinished = false;
            // arg1 0 restarts the dots cycle at zero dots.
            Message msg = dotsHandler.obtainMessage(0);
            msg.arg1 = 0;
            msg.sendToTarget();
            refreshSize();
        } else if (cleanManager.getState() == CleanState.SCANNED) {
            scanFinished = true;
            refreshSize();
        } else {
            scanFinished = false;
            sizeAddUpView.start();
            Message msg = dotsHandler.obtainMessage(0);
            msg.arg1 = 0;
            msg.sendToTarget();
            scheduleScan();
        }
    }

    /**
     * Cancels pending ticks; the status text keeps the dots it showed last.
     */
    public void stopDots() {
        dotsHandler.removeMessages(0);
    }

    public void unregister() {
        cleanManager.removeListener(scanListener);

        sizeAddUpView.stop();
    }

    /**
     * RefreshTask calls startScan on cleanManager when TaskScheduler runs it.
     */
    private void scheduleScan() {
        TaskScheduler.schedule(new RefreshTask(this), 0, 200);
    }

    final void refreshSize() {
        showSize(cleanManager.getJunkSize());
    }

    /**
     * A positive size feeds the counting-up view. Zero or less ends the waiting display only once
     * the state is SCANNED or SCAN_STOP: the dots and the counter stop and the cleanfloat title is
     * shown. During a scan, a zero size leaves the display as it is.
     */
    private void showSize(long size) {
        if (size > 0) {

            sizeAddUpView.updateSize(size);
        } else if (cleanManager.getState() == CleanState.SCANNED || cleanManager.getState() == CleanState.SCAN_STOP) {
            dotsHandler.removeMessages(0);
            sizeAddUpView.stop();
            statusText.setText( R.string.en_mainpage_title_cleanfloat);
        }
    }

    /**
     * Sums total and free space over every volume and turns them into a used percentage. It moves
     * the arc to that percentage, refreshes the cached space score, runs showTip and sets both
     * small bars.
     */
    private void updateStorage(){
        List<StorageVolume> volumeList = AppsRepository.getStorageVolumes(AppContext.get());
        totalBytes=0;
        freeBytes=0;
        int percent=0;
        for(StorageVolume storageVolume:volumeList){
            totalBytes+=FileUtils2.getTotalSpace(storageVolume.path);
            freeBytes+=FileUtils2.getFreeSpace(storageVolume.path);
        }
        if(totalBytes!=0) {
            // Multiplying by 100 before dividing keeps integer precision: 64 GB total and 16 GB
            // free gives (48 * 100) / 64 = 75. With no volumes, totalBytes stays 0 and so does
            // percent.
            percent = (int) (((totalBytes - freeBytes) * 100) / totalBytes);
        }

        // A zero percent is set directly instead of animated, so the colors and size text are
        // applied at once.
        if(totalBytes!=0&&percent!=0) {
            setMainProgress(percent,true);
        }else {
            setMainProgress(percent,false);
        }
        // The space score is recomputed at most once a minute
        boolean renew=CleanManager.Companion.getInstance("updateSpaceState").isExpired(60*1000);
        if(renew||spaceUpdated==false){
            CleanManager stats=CleanManager.Companion.getInstance("updateSpaceState");
            spaceScore=stats.getSpaceScore(context,renew);
            // After an expired read, spaceUpdated becomes false, so the next call fetches again
            // without renew and sets it back to true.
            spaceUpdated=!renew;
        }

        // showTip gets the used-storage percent as its third value.
        showTip(percent);

        setDiskProgress(spaceScore,true);
        int memory=ItemManager.Companion.getInstance("updateSpaceState").getBatteryPercent();
        // The memory bar shows 100 minus the battery percent: 30 percent battery gives 70.
        setMemoryProgress((100-memory),true);
    }

    /**
     * When animated, it runs from the arc's current progress to score while SpaceAnimationUpdater
     * recolors each frame. Otherwise it applies the final colors to the status bar, the listener,
     * the header, the arc, the size text and the button in one step.
     */
    private void setMainProgress(int score,boolean anim){
        int color = PercentUtils.getMainColor(score);
        int bgColor = PercentUtils.getBackgroundColor(score);
            if(anim) {
                ArrowAnimator animator = ArrowAnimator.ofInt(new int[]{arcProgress.getProgress(), score});
                // Duration is 25 per point of change with a floor of 800: 0 to 75 gives 1875, and
                // 70 to 75 gives 800.
                animator.setDuration(Math.max(Math.abs(score - arcProgress.getProgress()) * 25, 800));
                animator.addUpdateListener(new SpaceAnimationUpdater(this, color, score, bgColor));
                animator.start();
            }else{
                // The holder's context must be an Activity, or this cast throws.
                StatusBarHelper.setStatusBarColor((Activity) context, color);
                if (colorListener != null) {
                    colorListener.onColorChanged(color);
                }
                headerView.setBackgroundColor(color);

                arcProgress.setBgColor(PercentUtils.getBackgroundColor(score));
                arcProgress.setProgress(score);

                String strSize = SizeFormatter.format(totalBytes - freeBytes)
                        + " / " + SizeFormatter.format(totalBytes);
                sizeText.setText(strSize);
                applyButtonStyle(score, color);
            }
    }

    /**
     * Same pattern as setMainProgress on diskBar, using the bar color and PrimaryBarUpdater for
     * each frame.
     */
    public void setDiskProgress(int score,boolean anim) {
        int color = PercentUtils.getBarColor(score);
        if(anim) {
            ArrowAnimator animator = ArrowAnimator.ofInt(new int[]{diskBar.getProgress(), score});
            animator.setDuration(Math.max(Math.abs(score - diskBar.getProgress()) * 25, 800));
            animator.addUpdateListener(new PrimaryBarUpdater(this, color, score));
            animator.start();
        }else{
            diskBar.setBarColor(color);
            diskBar.setProgress(score);
        }
    }

    /**
     * Same pattern on memoryBar, with SecondaryBarUpdater handling each frame.
     */
    public void setMemoryProgress(int score,boolean anim) {
        int color = PercentUtils.getBarColor(score);
        if(anim) {
            ArrowAnimator animator = ArrowAnimator.ofInt(new int[]{memoryBar.getProgress(), score});
            animator.setDuration(Math.max(Math.abs(score - memoryBar.getProgress()) * 25, 800));
            animator.addUpdateListener(new SecondaryBarUpdater(this, color, score));
            animator.start();
        }else{
            memoryBar.setBarColor(color);
            memoryBar.setProgress(score);
        }
    }

    /**
     * Shared by the direct and animated paths, so the clean button follows the header color.
     */
    void applyButtonStyle(int score,int color) {
        cleanButton.setTextColor(color);
        cleanButton.setBackgroundResource(PercentUtils.getButtonBackground(score));
    }

    /**
     * Shows batteryView with the app icon only when an installed package is found and the cloud
     * flag equals 1; otherwise its visibility is left unchanged.
     */
    public void updateAppIcon(){
        selectedPackage=PelnoTiaManager.INSTANCE.get().findFirstInstalledPackage();
        if(!TextUtils.isEmpty(selectedPackage)&& AppCloudConfigs.getAppCleanerInletHome() == 1) {
            batteryView.setVisibility(View.VISIBLE);
            appBar.setBitmap(BitmapFactory.decodeResource(context.getResources(), PelnoTiaManager.INSTANCE.get().getAppIconRes(selectedPackage)));
        }
    }

    // Removes the leading spaces and trailing dots added by the dots animation
    String stripDecorations(String target){
        // For example, "  Scanning.." becomes "Scanning". Dots that belong to the text are trimmed
        // too, and an empty string comes back empty.
        while(target.startsWith(" ")&&target.length()>0){
            target=target.substring(1);
        }
        while(target.endsWith(".")&&target.length()>0){
            target=target.substring(0,target.length()-1);
        }
        return target;
    }

    // Once per holder, highlights the bar with the highest value and reports which one it was
    private void showTip(int memory) {
        if(spaceTipShown){
            return;
        }else{
            spaceTipShown=true;
        }

        // "clean" is reported and nothing is highlighted when neither value is strictly the
        // largest, ties included.
        String medium = "clean";
        int battery = 100 - ItemManager.Companion.getInstance("updateSpaceState").getBatteryPercent();
        AsyncCallback task=null;

        // It compares spaceScore, 100 minus the battery percent, and the storage percent passed
        // in. For example, 80, 70 and 60 picks "memory", and MemoryBarTask highlights diskBar.
        if((spaceScore>battery)&&(spaceScore>memory)){
            medium="memory";
            task=new MemoryBarTask(this);
        }else if((battery>spaceScore)&&(battery>memory)){
            medium="battery";
            task=new BatteryBarTask(this);
        }

        UiAnalyticsReporter.reportHomeTip(context, medium);

        if(task!=null) {
            // The same task is scheduled three times with 3000, 4700 and 6400, giving three
            // highlights.
            TaskScheduler.schedule(task, 0, 3000);
            TaskScheduler.schedule(task, 0, 4700);
            TaskScheduler.schedule(task, 0, 6400);
        }
    }
}
