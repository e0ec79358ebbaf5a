/*
 * Hosts a clock layout whose pendulum button swings from the moment the view is created.
 * newInstance makes a new fragment without arguments, and its context parameter is unused.
 * onCreateView loads the animation again on every call, so a recreated view starts the swing from
 * the beginning.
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

public class ClockHFragment extends Fragment{

    private Button mPendulum;
    private Animation mAnimation;

    public static Fragment newInstance(Context _context) {

        return new ClockHFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The null parent means layout attributes on the XML root are ignored when this view is
        // attached.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.clock_h_fragmnet,null);
        this.mPendulum = (Button)root.findViewById(R.id.pendulum);
        this.mAnimation = AnimationUtils.loadAnimation(getActivity(), R.animator.pendolum_mover_animation);
        this.mPendulum.startAnimation(mAnimation);

        return root;

    }
}
