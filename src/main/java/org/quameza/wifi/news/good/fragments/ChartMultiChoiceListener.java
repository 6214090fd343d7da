package org.quameza.wifi.news.good.fragments;

import com.afollestad.materialdialogs.MaterialDialog;

class ChartMultiChoiceListener implements MaterialDialog.ListCallbackMultiChoice {
    final ChartFragment chartFragment;
    final String[] items;

    ChartMultiChoiceListener(ChartFragment fragment, final String[] items) {
        chartFragment = fragment;
        this.items = items;
    }

    /**
     * Hands the chosen indices over together with the item array they index into. Returning true
     * accepts the selection as made.
     */
    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        chartFragment.networkFilter.applySelection(items, which);
        return true;
    }

}
