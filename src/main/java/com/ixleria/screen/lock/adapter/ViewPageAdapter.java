/*
 * Feeds a pager a fixed set of four clock fragments. Each fragment is built through its class's
 * newInstance with the stored context, and the position picks which class is used.
 * FragmentPagerAdapter asks for a position only while it holds no fragment for it.
 */
package com.ixleria.screen.lock.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixleria.screen.lock.fragments.ClockBFragment;
import com.ixleria.screen.lock.fragments.ClockFFragment;
import com.ixleria.screen.lock.fragments.ClockHFragment;
import com.ixleria.screen.lock.fragments.ClockIFragment;

/**
 * The four clock pages, in the order of MainActivity's backgrounds: 0 bg_b, 1 bg_f, 2 bg_h, 3 bg_i.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {

	private Context _context;

	public ViewPageAdapter(Context context, FragmentManager fm) {
		super(fm);
		_context = context;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 1:
			return ClockFFragment.newInstance(_context);
		case 2:
			return ClockHFragment.newInstance(_context);
		case 3:
			return ClockIFragment.newInstance(_context);
		// Position 0 lands here, and so does any position other than 1, 2 or 3.
		default:
			return ClockBFragment.newInstance(_context);
		}
	}

	@Override
	public int getCount() {
		return 4;
	}
}
