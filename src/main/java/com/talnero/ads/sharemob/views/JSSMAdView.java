/*
 * Holds one ad for a placement, taken from JsAdCache and/or a JsAdLoader, shows its content in a
 * ShareMobWebView, and reports shows and clicks. loadAd marks the view as loading and starts the
 * loader with a listener built on this view; handleAdData takes the loaded data. Outcomes go to
 * JsAdHandler on the main looper as message 1 when an ad is available, or message 2, sometimes
 * with an AdError, when it is not. The supportOnlyCache, hasCachedData and onlyRequestJs flags
 * decide which of the cache and network paths may send that message. loadWebView builds layout
 * params from the ad content and loads it under a 30-second timer; release tears the WebView down
 * and resets the load and show state.
 */
package com.talnero.ads.sharemob.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdActionCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdError;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdLoadListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdLoadTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdStats;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdTracker;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CachedAdStats;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ContextHolder;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DensityUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.HtmlLoadRunnable;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JsAd;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JsAdCache;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JsAdContent;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JsAdHandler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JsAdLoadListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JsAdLoader;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JsAdViewInterface;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JsAdWebViewClient;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LoadType;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LoadingTimeoutTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Logger;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NetUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.WebContentConfig;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 通过web端动态获取ad列表的构造方式的Banner广告view
 * 
 */
public class JSSMAdView extends RelativeLayout implements JsAdViewInterface{

	private String placementId;

	private ShareMobWebView webView;

	private String dynamicClickUrl;

	private JsAd ad;

	private JsAdContent adContent;

	/**
	 * Set by loadAd and cleared by tryStartShow or release; while set, another loadAd call throws.
	 */
	private final AtomicBoolean isLoading = new AtomicBoolean(false);

	/**
	 * Lets tryStartShow pass only once between releases.
	 */
	private final AtomicBoolean showChecked = new AtomicBoolean(false);

	private AdLoadTask loadTask;

	private long requestTime;

	private boolean shown = false;

	/**
	 * Either pixel sizes from the ad content or LayoutParams.MATCH_PARENT, as chosen in
	 * loadWebView.
	 */
	private int measuredWidth;
	private int measuredHeight;

	private boolean interceptEvent = false;

	private long loadStartTime;
	
	/**
	 * Set when loadAd served a cached ad; afterwards network data does not replace that ad, and
	 * sendLoadResult and notifyError send nothing.
	 */
	private boolean hasCachedData = false;
	
	private AdLoadListener adListener;
	
	private Handler handler;
	
	private boolean supportCache = false;
	
	private boolean supportOnlyCache = false;

	private boolean onlyRequestJs = false;

	private Timer loadingTimer;

	private AtomicBoolean loadPending = new AtomicBoolean(false);

	private AdActionCallback actionCallback;

	private LoadType loadType = LoadType.NOTMAL;

	private WebViewClient webViewClient = new JsAdWebViewClient(this);
	
	public JSSMAdView(Context context) {
		super(context);
		init();
	}

	public JSSMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public JSSMAdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		initHandler();
	}

	/**
	 * 设置广告状态监听器
	 * @param adListener AdListener的实现
	 */
	public void setAdListener(AdLoadListener adListener) {
		this.adListener = adListener;
	}

	public void setAdActionCallback(AdActionCallback callback) {
		actionCallback = callback;
	}

	private boolean tryStartShow() {
		// Only the first call after construction or release records requestTime; it returns true
		// only if a load was still marked running, and clears that mark in the same step.
		if(showChecked.compareAndSet(false, true)) {
			requestTime = System.currentTimeMillis();
			return isLoading.compareAndSet(true, false);
		}
		return false;
	}

	public String getPlacementId() {
		return this.placementId;
	}

	public long getExpiredDuration() {
		return isAdReady() ? ad.getExpiredDuration() : 7200000;
	}

	/**
	 * 用来执行加载广告
	 */
	public void loadAd() {
		// 不允许在广告正在加载的时候执行加载行为
		if(isLoading.get()) {
			throw new IllegalStateException("loadAd is invoking...");
		}

		loadStartTime = System.currentTimeMillis();
		isLoading.set(true);
		
		Logger.d("AdsHonor.JsAdView", "start load ad and placementId  = "+getPlacementId());
		
		Pair<Boolean, Boolean> netInfo = NetUtils.getNetworkState(ContextHolder.getContext());
		// No connection of either kind reported by NetUtils: fail with message 2 at once.
		// isLoading stays set until tryStartShow or release clears it.
		if(!(netInfo.first || netInfo.second)) {
			handler.sendMessage(handler.obtainMessage(2));
			return;
		}

		if (!onlyRequestJs) {
			// A cached ad is reported right away, but the network load below still runs; its data
			// may refresh the cache without replacing the ad held here.
			ad = JsAdCache.getCachedAd(placementId);
			if(ad != null) {
				adContent = (JsAdContent) ad.getAdContent();
				hasCachedData = true;
				handler.sendMessage(handler.obtainMessage(1));
			} else if(supportOnlyCache) {
				handler.sendMessage(handler.obtainMessage(2));
			}
		}

		// Reached on every path that passed the network check; the load type travels as its
		// ordinal.
		JsAdLoader task = new JsAdLoader(getContext(), placementId, 1, false, loadType.ordinal());
		task.load(loadCallback);
	}

	public void setLoadType(LoadType type) {
		this.loadType = type;
	}

	private AdLoadListener loadCallback = new JsAdLoadListener(this);

	private void notifyError(AdError error) {
		// Errors are dropped in only-cache, cached-data and JS-only modes; in the first two the
		// cache path has already sent its message.
		if(supportOnlyCache || hasCachedData || onlyRequestJs) {
			return;
		}
		handler.sendMessage(handler.obtainMessage(2, error));
	}

	private void sendLoadResult() {
		// In JS-only mode success is sent only for content that is both preloaded and ready;
		// expiry is checked before any success is sent.
		if (supportOnlyCache || hasCachedData || (onlyRequestJs && !(adContent.isPreloaded() && adContent.isPreloadReady()))) {
			return;
		}
		if (ad.isExpired()) {
			handler.sendMessage(handler.obtainMessage(2, AdError.EXPIRED));
			return;
		}
		handler.sendMessage(handler.obtainMessage(1));
	}

	/**
	 * 处理从广告源获取的data
	 * @param data 广告数据
	 * @param jsonData json类型的广告格式数据
	 */
	public void handleAdData(final JsAd data, final String jsonData) {

		Pair<Boolean, Boolean> netInfo = NetUtils.getNetworkState(ContextHolder.getContext());
		if(!(netInfo.first || netInfo.second)) {
			handler.sendMessage(handler.obtainMessage(2));
			return;
		}

		// A result may arrive without loadAd having set the start time, so it is set here.
		if(loadStartTime == 0) {
			loadStartTime = System.currentTimeMillis();
		}

		try {
			data.setPlacementId(placementId);
			// With a cached ad already held, the new data is not adopted but is still saved below.
			if(!hasCachedData) {
				setupData(data);
			}
		} catch (Exception e) {
			Logger.d("AdsHonor.JsAdView", "err_parse  : "+e.getMessage());
			notifyError(new AdError(2000, e.getMessage()));
			AdStats.reportError(placementId, "err_parse", e.getMessage());
			return;
		}

		sendLoadResult();

		// Saved when the ad or this view allows caching and raw JSON is present; null or empty
		// JSON skips it.
		if ((data.isCacheable() || supportCache) && !TextUtils.isEmpty(jsonData)) {
			JsAdCache.getInstance().saveAd(data, jsonData);
		}
	}

	public void setupData(JsAd data) {
		ad = data;
		adContent = (JsAdContent)ad.getAdContent();
		data.setPlacementId(placementId);
	}

	private void reportJsonError(JSONObject jsonObject) {
		if(jsonObject == null) {
			return;
		}
		try {
			int retCode = jsonObject.optInt("ret_code", -1);
			String errMsg = jsonObject.optString("err_msg");

			AdStats.reportJsResult(getPlacementId(), jsonObject.has("placements"), retCode, errMsg, "jstag");
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * 销毁webView并重置加载状态
	 * 应该在广告view被destroy时被调用
	 */
	public void release() {
		// Teardown runs WebView first, then the load task, flags and timer; WebView errors are
		// swallowed so the rest still resets.
		try {
			if(webView != null) {
				webView.stopLoading();
				webView.destroy();
				webView = null;
			}
		} catch (Throwable e) {
			// ignore
		}
		if(loadTask != null) {
			loadTask.cancel();
		}
		shown = false;
		isLoading.set(false);
		showChecked.set(false);
		cancelLoadingTimer();
	}

	/**
	 * @return 获取当前广告的宽度
	 */
	public int getMesureWidth() {
		return measuredWidth;
	}

	/**
	 * @return 获取当前广告的高度
	 */
	public int getMesureHeight() {
		return measuredHeight;
	}

	private void skipLoad(final String url, final WebViewClient webviewClient, final RelativeLayout.LayoutParams rlParams) {
	}

	public void loadWebView(WebViewClient webviewClient) {
		if(!isAdReady())
			return;

		int layoutType = getAdLayoutType();
		// Layout types 0 and 1 fill the parent; other types use the content's dp size converted to
		// px, with width MATCH_PARENT when the scale type is 0.
		if(layoutType != 0 && getAdLayoutType() != 1) {
			measuredWidth = getScaleType() != 0
					? DensityUtils.dipToPx(adContent.getWidth()) : LayoutParams.MATCH_PARENT;
			measuredHeight = DensityUtils.dipToPx(adContent.getHeight());
		} else {
			measuredWidth = LayoutParams.MATCH_PARENT;
			measuredHeight = LayoutParams.MATCH_PARENT;
		}

		LayoutParams rlParams = new LayoutParams(measuredWidth, measuredHeight);
		rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		final String url = adContent.getContentData();
		// Empty content stops here, before any WebView is created.
		if(TextUtils.isEmpty(url)) {
			return ;
		}

		// Preloaded local content reuses an existing WebView here; a network URL, non-preloaded
		// content or a missing WebView always gets a new one. If construction fails, nothing loads.
		if (URLUtil.isNetworkUrl(url) || !adContent.isPreloaded() || webView == null) {
			try {
				webView = new ShareMobWebView(getContext());
				webView.initSettings();
			} catch ( 	Throwable e) {
				return;
			}
		}

		// Network URLs load directly; any other content string goes to HtmlLoadRunnable through
		// TaskHelper with the same client and params.
		if (URLUtil.isNetworkUrl(url)) {
			loadContent(url, webviewClient, rlParams);
		} else {
			TaskHelper.execute(new HtmlLoadRunnable(this, url, webviewClient, rlParams));
		}
	}
			public void loadContent(String url, WebViewClient webviewClient, RelativeLayout.LayoutParams rlParams) {
				// A view released before this posted load runs has no WebView left.
				if(webView == null) {
					return;
				}
				webView.setWebViewClient(webviewClient);
				// Each load cancels any earlier timer and starts a fresh 30-second timeout.
				startLoadingTimer();

				// A non-network string is the HTML markup itself, loaded with the configured base
				// URL when WebContentConfig asks for one.
				if(!URLUtil.isNetworkUrl(url)){
					if (WebContentConfig.useBaseUrl()) {
						webView.loadDataWithBaseURL(WebContentConfig.getBaseUrl(), url, "text/html", "utf-8", null);
					} else {
						webView.loadData(url, "text/html", "utf-8");
					}
				} else {
					webView.loadUrl(url);
				}
				AdStats.reportWebLoad(placementId, ad.getAdId());
				// Index 0 places the WebView beneath any other children.
				addView(webView,0, rlParams);
			}

	/** The listener set by setAdListener, for the handler that reports the load. */
	public static AdLoadListener adListenerOf(JSSMAdView view) {
		return view.adListener;
	}

	private void initHandler() {
		// Messages are handled on the main thread whatever thread sends them.
		handler = new JsAdHandler(this, Looper.getMainLooper());
	}
	
	public boolean isAdReady() {
		// Needs the ad, its validity check and its content; the getters below return an empty
		// string, -1 or 0 when this fails.
		return ad != null && ad.isValid() && adContent != null;
	}

	public String getAdId() {
		return isAdReady() ? ad.getAdId() : "";
	}

	public String getCreativeId() {
		return isAdReady() ? ad.getCreativeId() : "";
	}

	public void reportImpression() {
		if(!isAdReady())
			return;

		AdStats.reportShow(getPlacementId(), getAdId());
		ad.increaseShowCount();
		AdTracker.trackImpression(ad);

		// Cached-show stats are kept only for show type 1, while clicks below are recorded for any
		// cacheable ad.
		if((supportCache || ad.isCacheable()) && ad.getShowType() == 1) {
			CachedAdStats.getInstance().recordShow(ad);
		}
	}

	public void reportClick() {
		if(!isAdReady())
			return;

		AdStats.reportClick(getPlacementId(), getAdId());

		ad.increaseClickCount();
		AdTracker.trackClick(ad, ad.getClickUrl());
		if(supportCache || ad.isCacheable()) {
			CachedAdStats.getInstance().recordClick(ad);
		}
	}

	public int getAdLayoutType() {
		return isAdReady() ? adContent.getLayoutType() : -1;
	}

	public int getScaleType() {
		return isAdReady() ? adContent.getScaleType() : 0;
	}

	public String getDynamicClickUrl() {
		return dynamicClickUrl;
	}
	
	public boolean isAdShown() {
		return shown;
	}
	
	public void setAdUnitId(String placementId) {
		this.placementId = placementId;
	}

	/**
	 * 设置Ad的点击事件被拦截，state = true
	 * 设置Ad的点击事件被接收，state = false 默认为false
	 * @param state
	 */
	public void setInterceptEvent(boolean state) {
		this.interceptEvent = state;
	}

	public boolean isInterceptEvent() {
		return interceptEvent;
	}

	public void setSupportCache(boolean supportCache) {
		this.supportCache = supportCache;
	}

	public void setSupportOnlyCache(boolean supportOnlyCache) {
		this.supportOnlyCache = supportOnlyCache;
	}

	public void setOnlyRequestJs(boolean onlyRequestJs) {
		this.onlyRequestJs = onlyRequestJs;
	}

	/**
     * 计时器开始
     */
    private void startLoadingTimer() {
    	cancelLoadingTimer();
    	// Cancelling first keeps at most one pending timeout; LoadingTimeoutTask runs on the
    	// Timer's own thread after 30000 ms unless cancelled.
    	loadingTimer = new Timer("LoadingTimer");
    	loadingTimer.schedule(new LoadingTimeoutTask(this, null), 30000L);
    }
    
    /**
     * 计时器取消
     */
    private void cancelLoadingTimer() {
    	// Null-safe, so release can call it when no timer is running.
    	if(loadingTimer != null) {
    		loadingTimer.cancel();
    	}
    	loadingTimer = null;
    }

}
