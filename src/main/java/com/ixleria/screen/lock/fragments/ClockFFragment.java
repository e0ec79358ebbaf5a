/*
 * Same pattern as the other clock fragments, but with its own layout. onCreateView inflates it,
 * finds the pendulum button and starts the shared pendulum animation on it before returning the
 * view. newInstance creates a plain instance and does not use the context passed in.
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

public class ClockFFragment extends Fragment{

    private Button mPendulum;
    private Animation mAnimation;

    public static Fragment newInstance(Context _context) {

        return new ClockFFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // With no parent given, the root element's layout parameters are dropped and the container
        // decides the size.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.clock_f_fragmnet,null);
        this.mPendulum = (Button)root.findViewById(R.id.pendulum);
        this.mAnimation = AnimationUtils.loadAnimation(getActivity(), R.animator.pendolum_mover_animation);
        this.mPendulum.startAnimation(mAnimation);

        return root;
    }
}
