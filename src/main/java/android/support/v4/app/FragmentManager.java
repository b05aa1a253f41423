package android.support.v4.app;

import android.os.Bundle;

/**
 * Abstract API for adding, finding and saving fragments. getFragment and putFragment form a pair
 * that stores and restores a fragment reference in a Bundle under a tag.
 */
public abstract class FragmentManager {
    public abstract FragmentTransaction beginTransaction();
    public abstract boolean executePendingTransactions();
    public abstract Fragment findFragmentByTag(String tag);
    public abstract Fragment getFragment(Bundle bundle, String tag);
    public abstract void putFragment(Bundle bundle, String tag, Fragment fragment);

    /**
     * Interface to watch for changes to the back stack.
     */
    public interface OnBackStackChangedListener {
        /**
         * Called whenever the contents of the back stack change.
         */
        public void onBackStackChanged();
    }
}
