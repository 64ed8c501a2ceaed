/*
 * Animates white round particles that start at random points away from a central band and slide
 * toward the view center, shrinking as they go. setSize rebuilds the geometry and a fresh batch of
 * six particles on every measure or resize. onDraw places each particle from elapsed wall-clock
 * time, removes finished ones and tops the list back up to six. startTimer schedules an
 * AssembleTimerTask every 10 ms on a daemon Timer until stopTimer cancels it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AssembleTimerTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Particle;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PointAssembleView extends View {
	private Paint paint;

	private int viewWidth;

	private int viewHeight;

	private List<Particle> particles;

	private int maxSize;

	private int minSize;

	private Random random = new Random();

	private Point center;

	private RectF centerRect;

	private RectF spawnArea;

	private Timer timer;

	private TimerTask animationTask = new AssembleTimerTask(this);

	public static Random getRandom(PointAssembleView pointAssembleView) {
		return pointAssembleView.random;
	}

	private List<Particle> finishedParticles;

	public PointAssembleView(Context context) {
		super(context);
		init(context);
	}

	public PointAssembleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PointAssembleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		maxSize = getResources().getDimensionPixelSize(R.dimen.assemble_particle_size_max);
		minSize = getResources().getDimensionPixelSize(R.dimen.assemble_particle_size_min);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setSize(getMeasuredWidth(), getMeasuredHeight());
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Geometry is rebuilt from the measured size if it was never built or every particle has
		// drained, which also resets the batch.
		if (center == null || centerRect == null || spawnArea == null || particles == null || particles.size() == 0)
			setSize(getMeasuredWidth(), getMeasuredHeight());

		for (int index = 0; index < particles.size(); index++) {
			Particle particle = particles.get(index);
			// A particle stays hidden until its delay has passed, then its progress runs from 0 to
			// 1 over its duration.
			long time = System.currentTimeMillis() - particle.startTime;
			if (time > particle.delay) {
				time -= particle.delay;

				if (time < particle.duration) {
					// percentage of the animation
					float progress = time * 1.0f / particle.duration;

					// center - start, scaled by progress
					float x = (center.x - particle.start.x) * progress;
					float y = (center.y - particle.start.y) * progress;

					// Linear interpolation: start (100,40), center (200,300) and progress 0.25
					// give (125,105).
					x += particle.start.x;
					y += particle.start.y;

					RectF rect = particle.getRect();

					rect.set(x, y, x, y);
					float deflat = 1 - progress;
					// The point is inflated to a total width of size*(1-progress), so a size-20
					// particle is 20 px wide at the start and 10 px at progress 0.5.
					rect.inset(-particle.size * deflat / 2, -particle.size * deflat / 2);

					// Particles overlapping the center zone (center plus or minus spread) are not
					// drawn, so they disappear on arriving.
					if (!rect.intersect(centerRect)) {
						paint.setAlpha(particle.alpha);
						canvas.drawRoundRect(rect, rect.width() / 2, rect.height() / 2, paint);
					}

				} else {
					// Finished particles are removed after the loop so the indexed list is not
					// changed while it is walked.
					finishedParticles.add(particle);
				}
			}
		}

		if (finishedParticles.size() != 0) {
			for (Particle particle : finishedParticles)
				particles.remove(particle);

			finishedParticles.clear();

			// New particles start with no delay and are added only in a frame where something
			// finished.
			int count = 6 - particles.size();
			if (count > 0)
				for (int index = 0; index < count; index++)
					particles.add(createParticle());
		}
	}

	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		setSize(width, height);
	}

	private void setSize(int width, int height) {
		this.viewWidth = width;
		this.viewHeight = height;

		center = new Point(width / 2, height / 2);
		centerRect = new RectF(center.x, center.y, center.x, center.y);
		int spread = getResources().getDimensionPixelSize(R.dimen.assemble_particle_spread);
		centerRect.inset(-spread, -spread);

		spawnArea = new RectF(0, 0, width, height);
		// For an 800x1200 view the excluded box runs from (100,400) to (700,800), so spawns land
		// in the side margins or the top and bottom thirds.
		spawnArea.inset(width / 8, height / 3);

		finishedParticles = new ArrayList<Particle>();
		particles = new ArrayList<Particle>();

		// Staggered delays keep the first six particles from starting together.
		particles.add(spawnParticle(200L));
		particles.add(spawnParticle(0L));
		particles.add(spawnParticle(450L));
		particles.add(spawnParticle(300L));
		particles.add(spawnParticle(400L));
		particles.add(spawnParticle(0L));
	}

	private Point getOutsideRandomPoint() {
		int x, y;
		while (true) {
			// Points are sampled until one falls outside spawnArea; nextInt needs a positive width
			// and height.
			x = random.nextInt(viewWidth);
			y = random.nextInt(viewHeight);

			if (spawnArea.contains(x, y))
				continue;

			return new Point(x, y);
		}
	}

	private Particle createParticle() {
		return spawnParticle(0L);
	}

	private Particle spawnParticle(long delay) {

		Point point = getOutsideRandomPoint();

		// nextInt needs maxSize above minSize, so sizes range from minSize to maxSize-1.
		int size = random.nextInt(maxSize - minSize) + minSize;
		// At most one edge is clamped, checked in the order right, left, bottom, top, to keep half
		// the size plus a pixel inside the view; with width 800 and size 20, x 795 becomes 789.
		if (viewWidth - point.x < size / 2 + 1)
			point.x = viewWidth - size / 2 - 1;

		else if (point.x < size / 2 + 1)
			point.x = size / 2 + 1;

		else if (viewHeight - point.y < size / 2 + 1)
			point.y = viewHeight - size / 2 - 1;

		else if (point.y < size / 2 + 1)
			point.y = size / 2 + 1;

		return new Particle(this, point, size, delay);
	}

	public void startTimer() {
		// A cancelled Timer cannot be rescheduled, so a new one is created each time.
		if (timer != null)
			timer.cancel();
		timer = new Timer(true);
		// a TimerTask can only be scheduled once
		animationTask = new AssembleTimerTask(this);
		timer.schedule(animationTask, 0, 10);
	}

	public void stopTimer() {
		// timer stays non-null after cancelling; startTimer replaces it.
		if (timer != null)
			timer.cancel();
	}

}
