/*
 * Filters the list fragment's items by name as the search text changes, but only when the fragment
 * name is "AddBeneFragment" in any case; for other names typing changes nothing.
 */
package app.ui;

import adapter.BeneficiaryAdapter;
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
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();
        // Built fresh on each change from fragment.items rather than the adapter's current items,
        // so deleting characters widens the results again.
        ArrayList<BeneficiaryItem> filteredList = new ArrayList<>();
        Iterator<BeneficiaryItem> it = fragment.items.iterator();
        while (it.hasNext()) {
            BeneficiaryItem item = it.next();
            // Case-insensitive substring match: the query "ra" keeps "Ravi" and "Kiran" but not
            // "John", and an empty query keeps every item.
            if (fragment.fragmentName.equalsIgnoreCase("AddBeneFragment") && item.name.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // Where matches are collected the adapter always takes them, so a query with no matches
        // shows an empty list.
        if (fragment.fragmentName.equalsIgnoreCase("AddBeneFragment")) {
            BeneficiaryAdapter adapter = fragment.adapter;
            adapter.items = filteredList;
            adapter.notifyDataSetChanged();
        }
    }
}
