/*
 * Every position change goes through setOffset, which moves the content by mOffset, moves each
 * menu behind it by the scaled amount and shows only the menu being uncovered. slideTo records the
 * target side in mShowing first and then animates toward it or jumps there. onLayout snaps back to
 * that side whenever no drag or animation is running. Touch handling decides on each finger-down
 * whether the gesture may move the content. It drags once the finger passes the slop sideways,
 * then on release snaps open or shut.
 */
package com.pelribex.slidemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A left menu and a right (secondary) menu behind a content view that slides aside to show one of
 * them, leaving behindOffset px of the content in sight. Mode 0 allows the left menu, 1 the right
 * one, 2 both. Touch mode 0 lets a swipe from the content's edge margin open a menu, 1 a swipe
 * anywhere, 2 none; an open menu closes on a tap or swipe on the content left in sight.
 */
public class SlidingMenu extends ViewGroup {
	private final FrameLayout mMenu;
	private final FrameLayout mSecondaryMenu;
	private View mContent;

	private int mMode = 0;
	private int mTouchModeAbove = 0;
	/**
	 * Pixels of content left in sight beside an open menu; each menu is the view width minus this.
	 */
	private int mBehindOffset;
	private int mShadowWidth;
	private Drawable mShadowDrawable;
	private Drawable mSecondaryShadowDrawable;
	private boolean mFadeEnabled;
	private float mFadeDegree;
	/**
	 * At 0 the menus stay still at their open place, and at 1 they move with the content; with
	 * width 600, offset 0 and scale 0.25, the left menu sits at -150.
	 */
	private float mBehindScrollScale;
	private final Paint mFadePaint = new Paint();

	/** The content's left edge: above 0 the left menu shows, below 0 the right one. */
	private float mOffset;
	/** 1 left menu, -1 right menu, 0 content only: where the content is going or stays. */
	private int mShowing;
	/**
	 * Cancelled before any new slide or drag, so only one source writes mOffset at a time.
	 */
	private ValueAnimator mAnimator;

	private final int mTouchSlop;
	private final int mMargin;
	/**
	 * A drag sets the offset to mDownOffset plus the finger's sideways travel since the down
	 * event.
	 */
	private float mDownX, mDownY, mDownOffset;
	/**
	 * mCanDrag is fixed on the down event for the whole gesture; mDragging turns on only once the
	 * move passes the slop.
	 */
	private boolean mCanDrag, mDragging;

	public SlidingMenu(Context context) {
		super(context);
		mMenu = new FrameLayout(context);
		mSecondaryMenu = new FrameLayout(context);
		// The menus are added first, so content added later by setContent draws above them.
		addView(mMenu);
		addView(mSecondaryMenu);
		mFadePaint.setColor(Color.BLACK);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mMargin = (int) (48 * context.getResources().getDisplayMetrics().density);
		// Starts closed, with both menus hidden.
		setOffset(0);
	}

	public void setMenu(View v) {
		mMenu.removeAllViews();
		mMenu.addView(v);
	}

	public void setSecondaryMenu(int layoutId) {
		mSecondaryMenu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, mSecondaryMenu, true);
	}

	/** Puts the page above the menus, in place of the one before. */
	public void setContent(View v) {
		if (mContent != null)
			removeView(mContent);
		mContent = v;
		addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Gives the new content the current translation, so replacing the page keeps an open menu
		// open.
		setOffset(mOffset);
	}

	public void setMode(int mode) {
		mMode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		mTouchModeAbove = touchMode;
	}

	public void setBehindOffset(int offset) {
		mBehindOffset = offset;
		requestLayout();
	}

	public void setShadowWidth(int width) {
		mShadowWidth = width;
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		mShadowDrawable = getContext().getResources().getDrawable(resId);
		invalidate();
	}

	public void setSecondaryShadowDrawable(int resId) {
		mSecondaryShadowDrawable = getContext().getResources().getDrawable(resId);
		invalidate();
	}

	public void setFadeEnabled(boolean enabled) {
		mFadeEnabled = enabled;
	}

	public void setFadeDegree(float degree) {
		mFadeDegree = degree;
	}

	public void setBehindScrollScale(float scale) {
		mBehindScrollScale = scale;
		setOffset(mOffset);
	}

	public boolean isMenuShowing() {
		return mShowing != 0;
	}

	public void showMenu(boolean animate) {
		if (mMode != 1)
			slideTo(1, animate);
	}

	public void showSecondaryMenu(boolean animate) {
		if (mMode != 0)
			slideTo(-1, animate);
	}

	public void showContent() {
		slideTo(0, true);
	}

	/**
	 * Zero before the first layout; with width 720 and behindOffset 120 it is 600.
	 */
	private int menuWidth() {
		return Math.max(0, getWidth() - mBehindOffset);
	}

	private void slideTo(int showing, boolean animate) {
		// Set before animating so isMenuShowing reports the destination at once, and onLayout
		// snaps to it.
		mShowing = showing;
		if (mAnimator != null)
			mAnimator.cancel();
		// For example, showing -1 with a 600 px menu gives -600.
		float target = showing * menuWidth();
		if (!animate) {
			setOffset(target);
			return;
		}
		mAnimator = ValueAnimator.ofFloat(mOffset, target);
		mAnimator.setDuration(250);
		mAnimator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
		mAnimator.start();
	}

	private void setOffset(float offset) {
		mOffset = offset;
		int width = menuWidth();
		// Only the uncovered menu is visible, so only it draws and takes touches.
		mMenu.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
		mSecondaryMenu.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
		// The menus trail the content at mBehindScrollScale of its speed and stand still when open.
		mMenu.setTranslationX((offset - width) * mBehindScrollScale);
		mSecondaryMenu.setTranslationX((offset + width) * mBehindScrollScale);
		if (mContent != null)
			mContent.setTranslationX(offset);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int menuWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - mBehindOffset), MeasureSpec.EXACTLY);
		int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		mMenu.measure(menuWidth, exactHeight);
		mSecondaryMenu.measure(menuWidth, exactHeight);
		if (mContent != null)
			mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		mMenu.layout(0, 0, mMenu.getMeasuredWidth(), height);
		mSecondaryMenu.layout(width - mSecondaryMenu.getMeasuredWidth(), 0, width, height);
		if (mContent != null)
			mContent.layout(0, 0, width, height);
		// Re-snaps to mShowing with the new width so an open menu stays fully open after a resize;
		// skipped mid-drag or mid-slide to avoid a jump.
		if (!mDragging && (mAnimator == null || !mAnimator.isRunning()))
			setOffset(mShowing * menuWidth());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// 1 at rest and 0 fully open; offset 300 of 600 gives 0.5, so fade degree 0.4 gives alpha
		// 51.
		float closed = menuWidth() == 0 ? 1 : 1 - Math.abs(mOffset) / menuWidth();
		mFadePaint.setAlpha((int) (mFadeDegree * 255 * closed));
		// Drawn after the children, so the fade covers the uncovered menu and the shadow lies on
		// the content's edge.
		if (mOffset > 0) {
			if (mFadeEnabled)
				canvas.drawRect(0, 0, mOffset, height, mFadePaint);
			if (mShadowDrawable != null) {
				mShadowDrawable.setBounds((int) mOffset - mShadowWidth, 0, (int) mOffset, height);
				mShadowDrawable.draw(canvas);
			}
		} else if (mOffset < 0) {
			// The content's right edge: width 720 and offset -600 give 120.
			int edge = (int) (width + mOffset);
			if (mFadeEnabled)
				canvas.drawRect(edge, 0, width, height, mFadePaint);
			if (mSecondaryShadowDrawable != null) {
				mSecondaryShadowDrawable.setBounds(edge, 0, edge + mShadowWidth, height);
				mSecondaryShadowDrawable.draw(canvas);
			}
		}
	}

	/** Whether x falls on the part of the content left in sight beside an open menu. */
	private boolean onContent(float x) {
		return mOffset > 0 ? x >= mOffset : x <= getWidth() + mOffset;
	}

	private boolean touchOpensMenu(float x) {
		switch (mTouchModeAbove) {
		case 1:
			return true;
		case 0:
			// The margin is 48 dp, so 96 px at density 2, counted from the edge of each allowed
			// menu.
			return (mMode != 1 && x < mMargin) || (mMode != 0 && x > getWidth() - mMargin);
		default:
			return false;
		}
	}

	private boolean startDrag(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - mDownX);
		// The move must exceed the slop and outweigh the vertical travel, so vertical scrolls stay
		// with the page.
		if (!mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
			mDragging = true;
			if (mAnimator != null)
				mAnimator.cancel();
		}
		return mDragging;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDownOffset = mOffset;
			mDragging = false;
			boolean open = mOffset != 0;
			// When open, only a touch on the content left in sight may drag; when closed,
			// touchOpensMenu decides.
			mCanDrag = open ? onContent(mDownX) : touchOpensMenu(mDownX);
			// A touch on the content beside an open menu is the menu's, not the page's.
			return open && mCanDrag;
		case MotionEvent.ACTION_MOVE:
			// Returning true here makes the children get a cancel, and the rest of the gesture
			// comes to onTouchEvent.
			return mCanDrag && startDrag(ev);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false on a down that nobody took ends the gesture for this view.
		if (!mCanDrag)
			return false;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (startDrag(ev)) {
				// Clamps to the allowed sides: mode 0 gives 0 to width, mode 1 gives -width to 0,
				// and mode 2 gives both.
				float min = mMode == 0 ? 0 : -menuWidth();
				float max = mMode == 1 ? 0 : menuWidth();
				setOffset(Math.max(min, Math.min(max, mDownOffset + ev.getX() - mDownX)));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Past half snaps to that side; at width 600, offset 320 opens the left menu and 280
			// closes it.
			if (mDragging)
				slideTo(Math.abs(mOffset) > menuWidth() / 2f ? (int) Math.signum(mOffset) : 0, true);
			else if (mOffset != 0)
				showContent();
			mDragging = false;
			break;
		}
		return true;
	}
}
