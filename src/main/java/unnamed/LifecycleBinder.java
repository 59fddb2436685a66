/*
 * Attaches LifecycleObservers to an Activity's lifecycle and detaches them through the registrar
 * returned at registration. register picks the registrar by activity type. A FragmentActivity
 * supplies its own Lifecycle. Any other Activity gets a tagged LifecycleFragment, added through
 * the platform FragmentManager, and that fragment's Lifecycle carries the observers. Callers keep
 * the returned registrar and later pass it to unregister with the same observer.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obraren.sceneadsdk.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.obraren.sceneadsdk.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 跟踪Activity级别的生命周期
 */
public class LifecycleBinder {

    /**
     * 注册某个LifecycleObserver到Activity级别
     * @param activity 被注册到的Activity
     * @param observer 注册的Observer
     * @return 生命周期记录器, 用于在退出时手动取消注册
     */
    public static LifecycleRegistrar register(Activity activity, LifecycleObserver observer) {
        // FragmentActivity is checked first because it is itself a LifecycleOwner; plain
        // activities need the fragment-based route.
        LifecycleRegistrar registrar = null;
        if (activity instanceof FragmentActivity) {
            registrar = new ActivityLifecycleRegistrar((FragmentActivity) activity);
        } else {
            registrar = new FragmentLifecycleRegistrar(activity);
        }

        registrar.addObserver(observer);
        return registrar;
    }


    /**
     * 把observer从生命周期跟踪器中取消注册
     */
    public static void unregister(LifecycleRegistrar registrar, LifecycleObserver observer) {
        // A null registrar, as from a registration that never happened, is ignored.
        if (registrar != null) {
            registrar.removeObserver(observer);
        }
    }


    /**
     * 跟踪器
     */
    public interface LifecycleRegistrar {
        void removeObserver(LifecycleObserver observer);
        void addObserver(LifecycleObserver observer);
    }


    /**
     * 通过android.app.Fragment跟踪生命周期
     */
    public static final class FragmentLifecycleRegistrar implements LifecycleRegistrar {
        public static final String FRAGMENT_TAG = StringDecryptor.decrypt("");

        public final Activity activity;

        public FragmentLifecycleRegistrar(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            // The fragment is found by tag rather than held as a reference; if none is attached,
            // nothing is removed.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // A fragment already found under the tag is reused rather than duplicated;
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                transaction.commitAllowingStateLoss();
            }

            // The cast assumes whatever fragment sits under FRAGMENT_TAG is a LifecycleOwner, as
            // LifecycleFragment must be.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // An AutoUnregisterLifeObserver is handed the lifecycle before being added, so it
            // already has it when the first events reach it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
        }
    }


    /**
     * 直接使用FragmentActivity自身的Lifecycle
     */
    public static final class ActivityLifecycleRegistrar implements LifecycleRegistrar {
        public final androidx.fragment.app.FragmentActivity activity;
        public ActivityLifecycleRegistrar(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            activity.getLifecycle().removeObserver(observer);
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            activity.getLifecycle().addObserver(observer);
        }
    }
}
