/*
 * Feeds a fixed list of fragments to a ViewPager, one page per entry. getCount and getItem read
 * the list directly. A page title is taken from the titles list only when that list has one entry
 * per fragment; otherwise the superclass title is used.
 */
package com.pelnemex.remaining.yusheng.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelnemex.remaining.yusheng.base.BaseFragment;

import java.util.ArrayList;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (fragments == null) {
            this.fragments = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The size check ensures a title exists at every page index; if the sizes differ, the
        // superclass title is returned.
        if (titles != null && titles.size() == fragments.size()) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
