/*
 * Base for screens that need a login. On creation it calls the subclass's fetchNetworkData when
 * UserService reports a valid token; otherwise it puts a MobileLoginFragment into the network
 * frame through the child fragment manager. setFragment replaces the same frame through this
 * fragment's own fragment manager instead.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.services.UserService;

public abstract class NetworkFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserService.checkToken()) {
            fetchNetworkData();
        } else {
            MobileLoginFragment mobileLoginFragment = new MobileLoginFragment();
            FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.alphaball_network_frame_layout, mobileLoginFragment).commit();
        }
    }

    /**
     * Runs only when UserService.checkToken passes at creation time.
     */
    abstract protected void fetchNetworkData();

    protected void setFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.alphaball_network_frame_layout, fragment).commit();
    }
}
