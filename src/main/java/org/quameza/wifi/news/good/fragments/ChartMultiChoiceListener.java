package org.quameza.wifi.news.good.fragments;

import com.afollestad.materialdialogs.MaterialDialog;

class ChartMultiChoiceListener implements MaterialDialog.ListCallbackMultiChoice {
    final ChartFragment chartFragment;
    final String[] filterKeys;

    ChartMultiChoiceListener(ChartFragment fragment, final String[] filterKeys) {
        chartFragment = fragment;
        this.filterKeys = filterKeys;
    }

    /**
     * Hands the chosen indices over together with the keys they index into. Returning true
     * accepts the selection as made.
     */
    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        chartFragment.networkFilter.applySelection(filterKeys, which);
        return true;
    }

}
