/*
 * Feeds a ViewPager with one page per configured fragment class and creates each real page lazily.
 * Until a position becomes the primary item, getItem hands out a placeholder of
 * defaultFragmentClass. setPrimaryItem then builds the configured fragment, applies any arguments
 * saved by setItemArguments and calls notifyDataSetChanged. getItemPosition finds only fragments
 * stored in the array, so the placeholder reports POSITION_NONE. The pager then drops it and calls
 * getItem again, which now returns the real page.
 */
package belmevo.app.ui.main.binding;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ui.main.MainTabFragment;

/**
 * ViewPager适配器
 */
@SuppressWarnings("unchecked")
public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG;
    /**
     * One slot per class, each null until its page is built; the array itself is null until
     * setFragmentClasses runs, which must happen before any position query.
     */
    private Fragment[] fragments;
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final SparseArray<Bundle> argumentsByPosition = new SparseArray<>();
    private Class<? extends Fragment> defaultFragmentClass = MainTabFragment.class;

    static {
        TAG = "belmevo.app.ui.main.binding.d";
    }

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, 1);
    }

    /**
     * Uses the class's public no-argument constructor; if reflection fails, the error is logged
     * and an empty Fragment is returned so the pager still has a page.
     */
    private Fragment createFragment(Class c) {
        try {
            return ((Fragment) c.newInstance());
        } catch (IllegalAccessException e) {
            Logger.error(TAG, "构造失败" + e);
        } catch (InstantiationException e) {
            Logger.error(TAG, "构造失败" + e);
        }
        return new Fragment();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = fragments[position];
        if (f == null) {
            f = createFragment(defaultFragmentClass);
        }
        return f;
    }

    public void setItemArguments(int position, Bundle arguments) {
        // Applied only when setPrimaryItem builds the page at this position; arguments set after
        // that are not passed on.
        argumentsByPosition.put(position, arguments);
    }

    public void setFragmentClasses(List<Class<? extends Fragment>> fragmentClasses) {
        this.fragmentClasses = new ArrayList<>(fragmentClasses);
        fragments = new Fragment[fragmentClasses.size()];
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public int getItemPosition(Object o) {
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == o) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (fragments[position] == null) {
            // Replace the placeholder with the real page once it becomes the primary item
            if (object.getClass() == defaultFragmentClass) {
                Fragment f = createFragment(fragmentClasses.get(position));
                fragments[position] = f;
                Bundle arguments = argumentsByPosition.get(position);
                f.setArguments(arguments);
                notifyDataSetChanged();
            } else {
                // A fragment of another class, such as one already real, is kept as it is.
                fragments[position] = (Fragment) object;
            }
        }
    }
}
