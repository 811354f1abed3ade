// Stand-in for the FragmentVisibility library's VisibilityFragment: calls onVisible()/onInvisible() when the fragment
// becomes shown to / hidden from the user (resumed, not hidden, and the current page of a ViewPager).
package cc.taylorzhang.fragmentvisibility;

import androidx.fragment.app.Fragment;

public class VisibilityFragment extends Fragment {
    private boolean visible;

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(isResumed());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isResumed());
    }

    @SuppressWarnings("deprecation")
    private void updateVisibility(boolean resumed) {
        boolean now = resumed && !isHidden() && getUserVisibleHint();
        if (now == visible) return;
        visible = now;
        if (now) onVisible();
        else onInvisible();
    }
}
