/*
 * Forwards a result from the list adapter to the static BeneficiaryListFragment.resultCallback,
 * then closes the list fragment.
 */
package app.ui;

import app.callback.ResultCallback;

public final class FragmentBackCallback implements ResultCallback {

    public final BeneficiaryListFragment fragment;

    public FragmentBackCallback(BeneficiaryListFragment beneficiaryListFragment) {
        this.fragment = beneficiaryListFragment;
    }

    @Override
    public final void onResult(Object data, String message) {
        // The incoming message is replaced by an empty string.
        BeneficiaryListFragment.resultCallback.onResult(data, "");
        this.fragment.getActivity().getSupportFragmentManager().popBackStackImmediate();
    }
}
