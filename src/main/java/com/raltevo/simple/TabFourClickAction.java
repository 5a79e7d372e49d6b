/*
 * Selects tab four and puts the fragment held by homeTextFragment into mainFragmentContainer,
 * replacing whatever was shown; unlike the other tabs, it stays in the main activity instead of
 * posting a launcher.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import com.phototranslate.photo.R;

/**
 * Selects tab four and shows the text translator in the main container.
 */
public final class TabFourClickAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public TabFourClickAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        activity.setTabFourSelected(true);
        // The home tab holds the text translator.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainFragmentContainer, (Fragment) activity.homeTextFragment.getValue())
                .commit();
        return Unit.INSTANCE;
    }
}
