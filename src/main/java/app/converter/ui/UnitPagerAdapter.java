package app.converter.ui;

import android.support.v4.app.Fragment;

import java.io.CharArrayReader;

public class UnitPagerAdapter extends android.support.v4.app.m {

    public CharArrayReader pendingReader;
    protected Short pendingShort;

    public UnitPagerAdapter(android.support.v4.app.j fm) {
        super(fm);
    }

    /**
     * a() returns null for every position and b() always returns 0.
     */
    @Override
    public Fragment a(int position) {
        return null;
    }

    @Override
    public int b() {
        return 0;
    }
}
