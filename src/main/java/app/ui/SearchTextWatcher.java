package app.ui;

import adapter.BeneficiaryAdapter;
import app.callback.ResultCallback;
import model.BeneficiaryItem;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchTextWatcher implements TextWatcher {

    public final BeneficiaryListFragment fragment;

    public SearchTextWatcher(BeneficiaryListFragment beneficiaryListFragment) {
        this.fragment = beneficiaryListFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Filters case-insensitively by name on every keystroke; matches are only collected when
     * fragmentName is "AddBeneFragment".
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        BeneficiaryListFragment beneficiaryListFragment = this.fragment;
        String query = charSequence.toString();
        ResultCallback resultCallback = BeneficiaryListFragment.resultCallback;
        ArrayList<BeneficiaryItem> filteredList = new ArrayList<>();
        Iterator<BeneficiaryItem> it = beneficiaryListFragment.items.iterator();
        while (it.hasNext()) {
            BeneficiaryItem next = it.next();
            if (beneficiaryListFragment.fragmentName.equalsIgnoreCase("AddBeneFragment") && next.name.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(next);
            }
        }
        // Where matches are collected the adapter always takes them, so a query with no matches
        // shows an empty list.
        if (beneficiaryListFragment.fragmentName.equalsIgnoreCase("AddBeneFragment")) {
            BeneficiaryAdapter beneficiaryAdapter = beneficiaryListFragment.adapter;
            // Replaces the adapter's list in place; the full list in the fragment is not modified,
            // so later queries still search everything.
            beneficiaryAdapter.items = filteredList;
            beneficiaryAdapter.notifyDataSetChanged();
        }
    }
}
