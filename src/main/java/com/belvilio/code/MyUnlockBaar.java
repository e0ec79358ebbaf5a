/*
 * Slide-to-unlock bar that inflates its own label and thumb image, then moves the thumb by
 * changing its left margin as touches arrive. onTouchEvent owns the drag state. A down inside the
 * thumb starts a drag, and each move shifts the thumb within the bar's measured width and fades
 * the label. A release at the right end calls the listener; any other release, or a cancel,
 * animates the thumb back through reset.
 */
package com.belvilio.code;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririx.unlock.R;

/**
 * Unlock Bar for unlock screen
 */
public class MyUnlockBaar extends RelativeLayout {

	private TextView myTextLabel = null;
	private OnUnlockListener myListener = null;
	private ImageView imageThumber = null;
	/**
	 * Thumb width in pixels, used both for the down hit test and for the right travel limit.
	 */
	private int thumberWidth = 0;
	boolean slidingBoolean = false;
	/**
	 * Current thumb offset in pixels from the left edge, kept between 0 and measured width minus
	 * thumb width.
	 */
	private int unlockSliderPosition = 0;
	/**
	 * Offset at the moment the drag started; moves add the finger's travel to it.
	 */
	int unlockInitialSliderPosition = 0;
	float slideX = 0;


	public MyUnlockBaar(Context context) {
		super(context);
		init(context, null);
	}

	public MyUnlockBaar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public MyUnlockBaar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public void setOnUnlockListener(OnUnlockListener listener){
		this.myListener = listener;
	}

	public void reset() {
		// Animates the thumb's left margin from where it is back to 0 over 300 ms, relaying out on
		// each frame, while the label alpha is restored at once.
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageThumber.getLayoutParams();
		ValueAnimator animator = ValueAnimator.ofInt(params.leftMargin, 0);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				params.leftMargin = (Integer) valueAnimator.getAnimatedValue();
				imageThumber.requestLayout();
			}
		});
		animator.setDuration(300);
		animator.start();

		myTextLabel.setAlpha(1.0f);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.unlock_main, this, true);

		myTextLabel = (TextView) findViewById(R.id.text_label);
		imageThumber = (ImageView) findViewById(R.id.img_thumb);
		// The thumb is taken to be 50 dp wide, converted to pixels for this screen's density.
		thumberWidth = dpToPx(50);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			// Strict bounds, so a down outside the thumb or exactly on its edge does not start a
			// drag.
			if(event.getX() > unlockSliderPosition && event.getX() < unlockSliderPosition + thumberWidth){
				slidingBoolean = true;
				slideX = event.getX();
				unlockInitialSliderPosition = unlockSliderPosition;
			}
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE
				|| event.getAction() == MotionEvent.ACTION_CANCEL){
			// A drag released at the right end fires the listener once and leaves the thumb there;
			// any shorter release, or a cancel, snaps it back.
			if(slidingBoolean && event.getAction() != MotionEvent.ACTION_CANCEL
					&& unlockSliderPosition >= (getMeasuredWidth() - thumberWidth)){
				slidingBoolean = false;
				if(myListener != null){
					myListener.onUnlock();
				}
			} else {
				slidingBoolean = false ;
				// Cleared before reset so that the next down is hit-tested against the thumb's
				// home position.
				unlockSliderPosition = 0;
				reset();
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE){

			if(slidingBoolean) {
				// Adds the finger's travel since the down to the start offset, so the thumb keeps
				// its grip point instead of jumping under the finger.
				unlockSliderPosition = (int) (unlockInitialSliderPosition + (event.getX() - slideX));
				if(unlockSliderPosition <= 0){
					unlockSliderPosition = 0;
				}

				if(unlockSliderPosition >= (getMeasuredWidth() - thumberWidth)){
					unlockSliderPosition = (getMeasuredWidth() - thumberWidth);
				} else {

					//below code controll the text alpha
					int myScreenValue = (getMeasuredWidth() - thumberWidth);

					// Percentage of the track covered, scaled so the label fades twice as fast:
					// with width 550 px and thumb 50 px, the track is 500; at offset 250 this
					// gives 50 and alpha 1 - 50 * 0.02 = 0.
					int myReachPoint = (int) (unlockSliderPosition * 100/(myScreenValue * 1.f));
					myTextLabel.setAlpha(1 - (myReachPoint * 0.02f));
				}
				setMarginLeft(unlockSliderPosition);
			}
		}
		// Consuming every event keeps the move and up events of the gesture coming to this view.
		return true;
	}

	private void setMarginLeft(int leftMargin) {

		if(imageThumber != null) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageThumber.getLayoutParams();
			// Top, right and bottom margins are forced to 0 along with the new left margin.
			params.setMargins(leftMargin,0,0,0);
			imageThumber.setLayoutParams(params);
		}
	}

	private int dpToPx(int dp) {
		float density = getResources().getDisplayMetrics().density;
		// For example, 50 dp at density 2.0 rounds to 100 px.
		return Math.round(dp * density);
	}


	public interface OnUnlockListener{
		void onUnlock();
	}
}
