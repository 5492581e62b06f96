/*
 * A LinearLayoutManager that only forwards its context, orientation and reverse-layout flag to the
 * superclass and adds no behaviour of its own.
 */
package com.lordetia.animal_for_kids.animal_sounds.Classes;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the home screen's category list.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
