/*
 * Builds a clock view from its layout and starts the common pendulum animation on the button with
 * id pendulum. The factory method returns a new fragment and leaves the context unused. Each view
 * creation inflates fresh views and loads a fresh animation instance.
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

public class ClockIFragment extends Fragment{

    private Button mPendulum;
    private Animation mAnimation;

    public static Fragment newInstance(Context _context) {

        return new ClockIFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // No parent is passed, so the root's layout parameters are not applied relative to the
        // container.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.clock_i_fragmnet,null);
        this.mPendulum = (Button)root.findViewById(R.id.pendulum);
        this.mAnimation = AnimationUtils.loadAnimation(getActivity(), R.animator.pendolum_mover_animation);
        this.mPendulum.startAnimation(mAnimation);
        return root;
    }
}
