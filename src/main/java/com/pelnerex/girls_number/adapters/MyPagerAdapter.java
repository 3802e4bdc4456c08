/*
 * Feeds a view pager with one FirstFragment per entry of the static ProfileActivity.listData, so
 * that list must be filled before the pager asks for pages.
 */
package com.pelnerex.girls_number.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelnerex.girls_number.activities.ProfileActivity;
import com.pelnerex.girls_number.fragments.FirstFragment;

public class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        // The page count follows the shared list's size when it is read, not a size stored here.
        return ProfileActivity.listData.size();
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        return getFragmentBasedOnPosition(position);
    }

    private Fragment getFragmentBasedOnPosition(int position) {
        // Only the index is passed; the fragment reads its own profile back from listData.
        return FirstFragment.newInstance(position);
    }
}
