/*
 * Runs the message center. onCreate finds the views, attaches a MessageAdapter to the
 * PullToRefreshListView, hooks up the scroll, refresh and click listeners, and schedules the first
 * load. Every load goes through scheduleMessageLoad, which gives a MessageLoadTask to
 * TaskScheduler with the isForce and isPull flags unchanged. The static methods expose the views
 * and the message list, so helper classes that receive the activity can update the page.
 * showSlideMessage slides a banner in and queues the tasks that hide and remove it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.message;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotia.evrelin.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CloudMessage;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MessageAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MessageHideTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MessageLoadTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MessageRefreshListenerImpl;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MessageRemoveTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MessageScrollListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.RefreshClickHandler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.RefreshListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PullToRefreshListView;

import java.util.List;

/**
 * 消息中心页面
 */
public class MessageActivity extends BaseActivity2 {

	private View refreshView;
	private View placeholderView;
	private TextView placeholderText;
	private TextView headerText;
	private ImageView headerIcon;
	private PullToRefreshListView messageList;
	private View emptyStateView;
	private MessageAdapter messageAdapter;
	/**
	 * Null until setMessages stores a list, which is kept by reference and replaced whole.
	 */
	private List<CloudMessage> messages;

	/**
	 * Field initializers run at construction, so these listeners hold the activity before onCreate
	 * has found any of the views.
	 */
	private AbsListView.OnScrollListener scrollListener = new MessageScrollListener(this);
	private RefreshListener refreshListener = new MessageRefreshListenerImpl(this);
	private View.OnClickListener refreshClickListener = new RefreshClickHandler(this);

	public MessageActivity() {
	}

	/**
	 * Returns the message adapter.
	 */
	public static MessageAdapter getMessageAdapter(MessageActivity ab) {
		return ab.messageAdapter;
	}

	/**
	 * Set the messages.
	 */
	public static List setMessages(MessageActivity ab,List data){
		// Returns the list just stored.
		ab.messages=data;
		return ab.messages;
	}

	/**
	 * Execute the scheduleMessageLoad method.
	 */
	public static void requestMessages(MessageActivity ab,boolean isForce,int delay,boolean isPull) {
		// The three arguments pass straight through to scheduleMessageLoad.
		ab.scheduleMessageLoad(isForce,delay,isPull);
	}

	/**
	 * Returns the header text.
	 */
	public static TextView getHeaderText(MessageActivity ab) {
		return ab.headerText;
	}

	/**
	 * Returns the header icon.
	 */
	public static ImageView getHeaderIcon(MessageActivity ab) {
		return ab.headerIcon;
	}

	/**
	 * Returns the refresh view.
	 */
	public static View getRefreshButton(MessageActivity ab) {
		return ab.refreshView;
	}

	/**
	 * Returns the message list.
	 */
	public static PullToRefreshListView getMessageList(MessageActivity ab) {
		return ab.messageList;
	}

	/**
	 * Returns the messages.
	 */
	public static List getMessages(MessageActivity ab) {
		return ab.messages;
	}

	/**
	 * Returns the empty state view.
	 */
	public static View getEmptyStateView(MessageActivity ab) {
		return ab.emptyStateView;
	}

	/**
	 * Returns the placeholder view.
	 */
	public static View getPlaceholderView(MessageActivity ab) {
		return ab.placeholderView;
	}

	/**
	 * Returns the placeholder text.
	 */
	public static TextView getPlaceholderText(MessageActivity ab) {
		return ab.placeholderText;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		setHeaderTitle(R.string.message_center);
		getHeaderButton().setVisibility(View.GONE);

		// The right_button view serves as the refresh control and is returned by getRefreshButton.
		refreshView = findViewById(R.id.right_button);
		placeholderView = findViewById(R.id.placeholder_layout);
		placeholderText = (TextView) findViewById(R.id.placeholder_list_view);
		headerText = (TextView) findViewById(R.id.top_hint);
		headerIcon = (ImageView) findViewById(R.id.top_icon);
		emptyStateView = findViewById(R.id.empty_view);
		messageList = (PullToRefreshListView) findViewById(R.id.message_list);
		messageAdapter = new MessageAdapter(MessageActivity.this);
		// The adapter is in place before the listeners are set and before the first load is
		// scheduled.
		messageList.setAdapter(messageAdapter);
		refreshView.setOnClickListener(refreshClickListener);
		messageList.setOnScrollListener(scrollListener);
		messageList.setOnRefreshListener(refreshListener);
		messageList.setDeleteStyle(
				R.drawable.btn_message_delete,
				R.drawable.selector_bg_message_delete_button,
				-4539718);
		// The first load is not forced, has no delay and is not a pull.
		scheduleMessageLoad(false, 0, false);
	}

	@Override
	public void onHeaderBack() {
		this.finish();
	}

	private void scheduleMessageLoad(boolean isForce, int delay, boolean isPull) {
		// A task is created for each call, so repeat requests queue separate loads.
		TaskScheduler.schedule(
				new MessageLoadTask(MessageActivity.this, isForce, isPull), delay);
	}

	/**
	 * Static so callers can show a banner with just a view and its text, without an activity.
	 */
	public static void showSlideMessage(View view, TextView textView, String msg) {
		textView.setText(msg);
		// Only Y moves, from -1.0 times the view's own height to 0; a 60 px banner starts 60 px
		// above its place and slides down.
		TranslateAnimation slideDown = new TranslateAnimation(Animation
				.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		slideDown.setInterpolator(new AccelerateDecelerateInterpolator());
		slideDown.setDuration(500L);
		view.startAnimation(slideDown);
		// The view is made visible after the slide starts, so it first appears above its place.
		view.setVisibility(View.VISIBLE);

		// The hide task is queued with 2000 and the remove task with 3000, so the hide is timed
		// before the remove.
		TaskScheduler.schedule(new MessageHideTask(view), 0L, 2000L);
		TaskScheduler.schedule(new MessageRemoveTask(view), 0L, 3000L);

	}

	@Override
	public void onTitleAction() {

	}
}
