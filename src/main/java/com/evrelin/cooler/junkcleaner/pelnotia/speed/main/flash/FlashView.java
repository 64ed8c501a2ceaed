/*
 * Shows a full-screen flash ad screen with an on/off toggle, a start button and underlined privacy
 * and terms links, then fills it with an ad image. initView wires the widgets and queues a
 * FlashLoadTask. Outside listeners and tasks reach the private state through the static accessors:
 * they set adConfig and call loadAd, which either binds the ad image or queues a FlashPackageTask
 * when the image file is missing. load and release stamp startTimeMillis and schedule a
 * FlashDelayedShowTask with delayMillis, which bindAd resets from the ad's duration. The context
 * must be an Activity, because initView casts it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdManager2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdLoader;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdConfig2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdItemWithAction;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdItemRotatable;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashController;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashToggleClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashDelayedShowTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashPrivacyClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashTermsClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashAdClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashEmptyClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashLoadTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashPackageTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashDetailClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashItemClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FlashCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PreferenceStore;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdData2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BitmapUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;

public class FlashView extends FrameLayout implements FlashController {
	/**
	 * Preference key for the toggle state. initView reads it with a default of true, and the
	 * toggle listener can get it through getCheckBoxStateKey.
	 */
	private static String CHECK_BOX_STATE_KEY = "key_flash_view_check_box_state";

	private Context context;
	private FlashCallback flashCallback;
	private Activity activity;

	private View containerView;
	private View contentView;
	private ImageView imageView;
	private Button startButton;
	private Button cardButton;
	private Button actionButton;
	private View bottomBar;

	private ImageView checkBoxIcon;
	private TextView privacyLink;
	private TextView termsLink;

	private AdConfig2 adConfig = null;
	private AdData2 adData = null;
	private boolean adLoaded = false;
	private boolean paused = false;
	/**
	 * Boxed and unboxed in updateCheckBoxIcon. It starts true and is overwritten from preferences
	 * only when proUser is false.
	 */
	private Boolean checkBoxChecked = true;
	/**
	 * Loaded from CleanPrefs.isFlashConfirmed in initView. When true, the start button, the
	 * dividers and the toggle and link wiring are all skipped.
	 */
	private boolean proUser = true;
	/**
	 * Timer period in ms used by release. It stays 500 until bindAd sets it to the ad's duration
	 * or to DEFAULT_DELAY.
	 */
	private long delayMillis = 500;
	private static int DEFAULT_DELAY = 1000;
	// time at which the timer was last started
	private long startTimeMillis;

	public FlashView(Context context) {
		super(context);
		initView(context);
	}

	public FlashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FlashView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	@Override
	public void hide() {
	}

	@Override
	public void show() {
		// Only sets the paused flag, which is exposed through isPaused; nothing else changes.
		paused = true;
	}

	@Override
	public void load() {
		// Clears the paused flag before restarting the timer through release.
		paused = false;

		release();
	}

	@Override
	public void setFlashCallback(FlashCallback c) {
		flashCallback = c;
	}

	@Override
	public void release() {
		// Stamps the start time, exposed through getStartTimeMillis, then schedules a new
		// FlashDelayedShowTask with the current delayMillis. For example, the period is 1000 ms
		// after a rotatable ad was bound, or 500 ms before any bind.
		startTimeMillis = System.currentTimeMillis();
		startTimer(delayMillis);
	}

	private void initView(final Context context) {
		this.context = context;

		// Inflates into this FrameLayout, so the findViewById calls below search the inflated
		// children.
		inflate(context, R.layout.layout_flash_view, this);

		proUser = CleanPrefs.isFlashConfirmed(context);

		// Throws ClassCastException unless the view was created with an Activity context.
		activity = (Activity) context;

		containerView = findViewById(R.id.container);
		contentView = findViewById(R.id.ad_wrapper);
		// The bottom bar is looked up inside the ad wrapper rather than across the whole view.
		bottomBar = contentView.findViewById(R.id.bottom_bar);
		imageView = (ImageView) findViewById(R.id.adImage);
		cardButton = (Button) findViewById(R.id.card_button);
		actionButton = (Button) findViewById(R.id.action_button);
		checkBoxIcon = (ImageView)findViewById(R.id.enable_checkbox_icon);
		privacyLink = (TextView)findViewById(R.id.privacy_link);
		// setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
		// to be switched back on in the next call.
		privacyLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		privacyLink.getPaint().setAntiAlias(true);
		termsLink = (TextView)findViewById(R.id.terms_link);
		termsLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		termsLink.getPaint().setAntiAlias(true);
		startButton = (Button) findViewById(R.id.start_button);

		if (proUser) {
			startButton.setVisibility(GONE);
			findViewById(R.id.divide_top).setVisibility(GONE);
			findViewById(R.id.divide_bottom).setVisibility(GONE);
		} else {
			checkBoxIcon.setOnClickListener(new FlashToggleClickListener(this, context));

			// Restores the last saved toggle state, defaulting to on. It is then mirrored in the
			// icon and in whether the start button accepts clicks.
			checkBoxChecked = new PreferenceStore(context).getBoolean(CHECK_BOX_STATE_KEY, true);
			updateCheckBoxIcon();

			setStartButtonEnable(checkBoxChecked.booleanValue());
			privacyLink.setOnClickListener(new FlashPrivacyClickListener(this, context));

			termsLink.setOnClickListener(new FlashTermsClickListener(this, context));

			startButton.setOnClickListener(new FlashAdClickListener(this));
		}

		// The container gets its click listener for pro and non-pro users alike.
		containerView.setOnClickListener(new FlashEmptyClickListener(this));
		// Queues ad loading only after every widget and listener above is in place.
		TaskScheduler.execute(new FlashLoadTask(this));
	}

	/**
	 * Swaps the background and text colour between the enabled and disabled resources. The enabled
	 * state is set last, so a disabled button also ignores clicks.
	 */
	private void setStartButtonEnable(boolean enable) {
		if (enable) {
			startButton.setBackgroundResource(R.drawable.flash_start_enabled);
			startButton.setTextColor(context.getResources().getColor(R.color.flash_check_box_text_color));
		} else {
			startButton.setBackgroundResource(R.drawable.flash_start_disabled);
			startButton.setTextColor(context.getResources().getColor(R.color.flash_check_box_disable_text_color));
		}
		startButton.setEnabled(enable);
	}

	/**
	 * Field initializers run before the constructor body, so both listeners already exist when
	 * bindAd attaches them.
	 */
	private View.OnClickListener nextClickListener = new FlashDetailClickListener(this);

	private View.OnClickListener skipClickListener = new FlashItemClickListener(this);

    private void bindAd() {
		AdItem item;
		// adConfig must have been set through setAdConfig first; a null config throws here.
		item = adConfig.getContent();

		if (item instanceof AdItemRotatable) {
			AdItemRotatable rotatableItem = (AdItemRotatable) item;

			// In landscape, the landscape image is requested only if the ad allows it.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (rotatableItem.isLandscapeAllowed()) {
					adData = AdLoader.getImageFile(adConfig, true);
				}
			}

			// Falls back to the portrait file when no landscape file was chosen or the chosen file
			// does not exist.
			if (adData == null || !adData.exists()) {
				adData = AdLoader.getImageFile(adConfig, false);
			}

			// Rotatable ads always use the 1000 ms default and show the bottom bar, with both the
			// card and action buttons hidden.
			delayMillis = DEFAULT_DELAY;

			bottomBar.setVisibility(VISIBLE);
			cardButton.setVisibility(GONE);
			actionButton.setVisibility(GONE);

		} else if (item instanceof AdItemWithAction) {
			AdItemWithAction flashAd = (AdItemWithAction) item;

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (flashAd.isLandscapeAllowed()) {
					adData = AdLoader.getImageFile(adConfig, true);
				}
			}

			if (adData == null || !adData.exists()) {
				adData = AdLoader.getImageFile(adConfig, false);
			}

			// A positive duration wins: 3000 gives a 3000 ms period, while 0 or a negative value
			// falls back to 1000.
			if (flashAd.getDuration() > 0) {
				delayMillis = flashAd.getDuration();
			} else {
				delayMillis = DEFAULT_DELAY;
			}

			String text = flashAd.getButtonText();

			// Null or empty text hides the action button. Otherwise the button shows the text and
			// uses the same listener as a click on the image.
			if (text != null && !text.equalsIgnoreCase("")) {
				actionButton.setText(text);
				actionButton.setVisibility(VISIBLE);
				actionButton.setOnClickListener(nextClickListener);
			} else {
				actionButton.setVisibility(GONE);
			}

			if (flashAd.hasSkipButton()) {
				cardButton.setVisibility(VISIBLE);
				// Attaches contentView as the button's tag, so the click listener can reach it
				// through the clicked view.
				cardButton.setTag(contentView);
				cardButton.setOnClickListener(skipClickListener);
			} else {
				cardButton.setVisibility(GONE);
			}

			// Mode 0 shows the bottom bar and mode 1 hides it; any other value leaves its current
			// visibility.
			if (flashAd.getBottomBarMode() == 0) {
				bottomBar.setVisibility(VISIBLE);
			} else if (flashAd.getBottomBarMode() == 1) {
				bottomBar.setVisibility(GONE);
			}
		}

		// Reached for both ad types. If the item is neither type, adData keeps whatever value it
		// held before.
		if (adData != null && adData.exists()) {
			containerView.setVisibility(GONE);
			// Decodes the file at the image view's current width and height.
			Bitmap icon = BitmapUtils.decodeFile(adData.toFile().getAbsolutePath(), imageView.getWidth(), imageView.getHeight());
			imageView.setImageBitmap(icon);
			imageView.setOnClickListener(nextClickListener);

			// A show is recorded only when an image is actually bound and the content is made
			// visible.
			AdManager2.getInstance().recordShow(adConfig);

			contentView.setVisibility(VISIBLE);
		} else {
			// With no image on disk, the content stays hidden and a FlashPackageTask labelled
			// FlashView.download is queued instead.
			TaskScheduler.execute(new FlashPackageTask(this, "FlashView.download"));
		}
	}

	private void startTimer(long delay) {
		TaskScheduler.schedule(new FlashDelayedShowTask(this, delay), 0, delay);
	}

	private void updateCheckBoxIcon() {
		if (checkBoxChecked) {
			checkBoxIcon.setImageResource(R.drawable.ad_switch_on);
		} else {
			checkBoxIcon.setImageResource(R.drawable.ad_switch_off);
		}
	}

	// Accessors for the listeners and tasks of this view.
	public static boolean getCheckBoxChecked(FlashView view) {
		return view.checkBoxChecked;
	}

	/**
	 * Changes only the field; the icon, the start button and the stored preference are left
	 * untouched.
	 */
	public static void setCheckBoxChecked(FlashView view, boolean checked) {
		view.checkBoxChecked = checked;
	}

	public static String getCheckBoxStateKey() {
		return CHECK_BOX_STATE_KEY;
	}

	/**
	 * Only redraws the toggle icon from checkBoxChecked. The start button is updated separately
	 * through applyStartButtonEnable.
	 */
	public static void refreshContent(FlashView view) {
		view.updateCheckBoxIcon();
	}

	public static void applyStartButtonEnable(FlashView view, boolean enable) {
		view.setStartButtonEnable(enable);
	}

	public static Activity getActivity(FlashView view) {
		return view.activity;
	}

	public static Context getContext(FlashView view) {
		return view.context;
	}

	public static boolean isProUser(FlashView view) {
		return view.proUser;
	}

	/**
	 * Changes only the flag; the widget setup chosen in initView is not redone.
	 */
	public static void setProUser(FlashView view, boolean proUser) {
		view.proUser = proUser;
	}

	public static boolean isPaused(FlashView view) {
		return view.paused;
	}

	public static long getDelayMillis(FlashView view) {
		return view.delayMillis;
	}

	public static long getStartTimeMillis(FlashView view) {
		return view.startTimeMillis;
	}

	public static void startTimerOf(FlashView view, long delay) {
		view.startTimer(delay);
	}

	public static AdConfig2 getAdConfig(FlashView view) {
		return view.adConfig;
	}

	public static void setAdConfig(FlashView view, AdConfig2 config) {
		view.adConfig = config;
	}

	public static AdData2 getAdData(FlashView view) {
		return view.adData;
	}

	public static boolean isAdLoaded(FlashView view) {
		return view.adLoaded;
	}

	/**
	 * Runs bindAd, so setAdConfig must be called before this.
	 */
	public static void loadAd(FlashView view) {
		view.bindAd();
	}

	public static FlashCallback getFlashCallback(FlashView view) {
		return view.flashCallback;
	}

	public static View getContentView(FlashView view) {
		return view.contentView;
	}

	public static View getContainerView(FlashView view) {
		return view.containerView;
	}
}
