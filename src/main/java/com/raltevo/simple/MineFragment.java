/*
 * Supplies only its layout id to BaseFragment2, typed on FragmentMineBinding.
 */
package com.raltevo.simple;

import com.phototranslate.photo.R;

/**
 * The "mine" tab: its title.
 */
public final class MineFragment extends BaseFragment2<FragmentMineBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
