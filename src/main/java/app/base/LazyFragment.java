/*
 * Fragment base that runs onFirstInit once for each created view. The first onResume after the
 * view is built calls it, later resumes only log, and destroying the view rearms the flag.
 */
package app.base;

import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * 懒加载Fragment
 */
public abstract class LazyFragment extends Fragment {
    public boolean needsFirstInit = true;

    public LazyFragment(int layoutId) {
        super(layoutId);
    }

    abstract public void onFirstInit();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because of this reset, a view rebuilt after being destroyed is initialized again on its
        // next resume.
        needsFirstInit = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        String txt;
        if (needsFirstInit) {
            onFirstInit();
            needsFirstInit = false;
            txt = "onFirstInit: ";
        } else {
            txt = "onReVisible: ";
        }
        Log.i("LazyFragmentInViewPager", txt);
    }

}
