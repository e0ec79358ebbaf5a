/*
 * Fragment that shows one clock layout and starts a pendulum animation on its button as soon as
 * the view is built. newInstance ignores its context and returns a new fragment with no arguments.
 * Each call to onCreateView inflates a fresh view and loads a new animation.
 */
package com.ixleria.screen.lock.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.ixleria.screen.lock.R;

public class ClockBFragment extends Fragment{

	private Button mPendulum;
	private Animation mAnimation;

	public static Fragment newInstance(Context _context) {

		return new ClockBFragment();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without a parent, so the layout's root layout attributes are not resolved
		// against the container.
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.clock_b_fragment,null);
		this.mPendulum = (Button)root.findViewById(R.id.pendulum);
		this.mAnimation = AnimationUtils.loadAnimation(getActivity(), R.animator.pendolum_mover_animation);
		this.mPendulum.startAnimation(mAnimation);
		return root;
	}
}
