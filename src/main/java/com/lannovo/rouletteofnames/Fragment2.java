package com.lannovo.rouletteofnames;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lannovo.rouletteofnames.name.EditModelName;

import java.util.ArrayList;
import java.util.Random;

/**
 * Second page of the pager: the wheel of the active list's names. A tap spins it and shows the name
 * that stops under the arrow.
 */
public class Fragment2 extends Fragment {

    RouletteView rouletteView;
    Random rand = new Random();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment2, container, false);
        rouletteView = rootView.findViewById(R.id.roulette);
        rouletteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spin();
            }
        });
        return rootView;
    }

    // Interface functions that hand the active list's count and names from page 1 to the wheel
    public void InterfaceNumberToFragment2(int number) {
        rouletteView.reDraw(rouletteView.listForDraw, number);
    }

    public void InterfaceListToFragment2(ArrayList<EditModelName> list) {
        rouletteView.reDraw(list, rouletteView.numberOfSectors);
    }

    public void spin() {
        // Below two names the wheel draws no names, so there is none to pick.
        if (rouletteView.numberOfSectors < 2) {
            return;
        }
        // A few turns plus a random angle, clockwise, slowing to a stop
        float angle = rouletteView.getRotation() + 360 * 3 + rand.nextInt(360);
        rouletteView.animate().rotation(angle).setDuration(4000).setInterpolator(new DecelerateInterpolator()).withEndAction(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), nameUnderArrow(), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Name k is centred 360 * k / count degrees clockwise from the top, so after a turn of
    // rotation degrees the name turned back to the top is under the arrow.
    String nameUnderArrow() {
        int count = rouletteView.numberOfSectors;
        float back = (360 - rouletteView.getRotation() % 360) % 360;
        return rouletteView.listForDraw.get(Math.round(back * count / 360) % count).getEditTextValue();
    }
}
