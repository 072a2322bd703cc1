/*
 * Shows a searchable list of beneficiaries passed in through the fragment arguments. onCreateView
 * inflates the layout, checks that the search box and recycler exist, reads the "fragmentName" and
 * "list" arguments, and gives the list to a BeneficiaryAdapter. A SearchTextWatcher filters that
 * list as the user types. A FragmentBackCallback on the adapter forwards the chosen result through
 * the static resultCallback and pops this fragment off the back stack.
 */
package app.ui;

import adapter.BeneficiaryAdapter;
import app.callback.ResultCallback;
import databinding.FragmentListBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import it.services.pspwdmt.R;

import java.util.ArrayList;

public class BeneficiaryListFragment extends Fragment {
    /**
     * Static, so every instance shares it; it must be set before the adapter fires its back
     * callback, because FragmentBackCallback calls it without a check.
     */
    public static ResultCallback resultCallback;
    public BeneficiaryAdapter adapter;
    public FragmentListBinding binding;
    public String fragmentName;
    public ArrayList items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_ppi, container, false);
        int id = R.id.et_search;
        EditText etSearch = ViewBindings.findChildViewById(view, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        this.binding = new FragmentListBinding((LinearLayout) view, etSearch, recycler);
        this.fragmentName = getArguments().getString("fragmentName");
        // The full, unfiltered list; the search watcher always filters from this field, so
        // clearing the query brings every item back.
        this.items = (ArrayList) getArguments().getSerializable("list");
        // Hides the keyboard; any exception, such as no view holding focus, is ignored so the list
        // still shows.
        try {
            ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception unused) {
        }
        this.binding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.adapter = new BeneficiaryAdapter(this.items, this.fragmentName, requireContext());
        this.adapter.backCallback = new FragmentBackCallback(this);
        this.binding.recycler.setAdapter(this.adapter);
        this.binding.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        return this.binding.rootView;
    }
}
