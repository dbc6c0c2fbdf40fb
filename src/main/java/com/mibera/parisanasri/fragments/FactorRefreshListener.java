/*
 * Links the load-more scroll listener to FactorListFragment: each onRefresh call requests the next
 * page through loadFactors.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.others.component.recycler.RefreshListener;

class FactorRefreshListener implements RefreshListener {
    final FactorListFragment factorFragment;

    FactorRefreshListener(FactorListFragment factorListFragment) {
        this.factorFragment = factorListFragment;
    }

    @Override
    public void onRefresh() {
        this.factorFragment.loadFactors();
    }
}
