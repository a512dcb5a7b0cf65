/*
 * Fragment pager adapter that reports zero pages and returns null for any position, so a pager
 * using it shows nothing.
 */
package app.converter.ui;

import android.support.v4.app.Fragment;

import java.io.CharArrayReader;

public class UnitPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public CharArrayReader pendingReader;
    protected Short pendingShort;

    public UnitPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
