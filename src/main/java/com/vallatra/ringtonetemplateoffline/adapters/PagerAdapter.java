/*
 * Supplies ViewPager2 pages: position 0 is a RingtoneFragment, 1 a CategoriesFragment and 2 a
 * WallsFragment, and any other position falls back to a CategoriesFragment. Each created fragment
 * is recorded by position so that getFragment can return it later. The page count is the tabCount
 * passed to the constructor.
 */
package com.vallatra.ringtonetemplateoffline.adapters;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.shubhamgupta16.simplewallpaper.fragments.WallsFragment;
import com.vallatra.ringtonetemplateoffline.fragments.CategoriesFragment;
import com.vallatra.ringtonetemplateoffline.fragments.RingtoneFragment;

public class PagerAdapter extends FragmentStateAdapter {
  private int tabCount;
  /**
   * Holds the latest fragment created for each position; when a page is re-created, its new
   * fragment replaces the earlier entry.
   */
  private final SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();


  public PagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, int tabCount) {
    super(fragmentManager, lifecycle);
    this.tabCount  = tabCount;
  }

  @Override
  public Fragment createFragment(int position) {
    Fragment fragment = new CategoriesFragment();
    switch (position){
      case 0:
        // The arguments 0 and 169 are passed unchanged to RingtoneFragment.newInstance.
        fragment = RingtoneFragment.newInstance(0,169);
        break;
      case 1:
        fragment = new CategoriesFragment();
        break;
      case 2:
        fragment = new WallsFragment();
        break;
    }

    fragmentSparseArray.put(position, fragment);
    return fragment;
  }

  @Override
  public int getItemCount() {
    return tabCount;
  }

  /**
   * Returns null for a position whose fragment has not yet been created.
   */
  public Fragment getFragment(int position) {
    return fragmentSparseArray.get(position);
  }
}
