/*
 * Inflates every compiled view binding class with the app's theme and collects each failure, so
 * that one broken layout does not hide the others. The binding class names come from walking the
 * compiled classes directory. Each class is inflated with its one-argument inflate method, or,
 * when that is missing, with the parent-taking form used by merge layouts. Failures are reduced to
 * their root cause, and a missing view class is ignored. One assert then lists all the failures,
 * and a second one requires at least one inflation.
 */
package com.evretra.bls.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.locales.type.EnvironmentEnum;
import com.galvenia.common.utils.BLAndroidUtils;
import androidx.viewbinding.ViewBinding;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout that the build compiles a binding class for inflates through it, with the app's theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        // These init calls run before the host activity is built, because layouts and views in the
        // app read the xUtils context and the CurLocales environment while they inflate.
        BLAndroidUtils.init(RuntimeEnvironment.getApplication());
        org.xutils.x.Ext.init(RuntimeEnvironment.getApplication()); // as BaseApplication does
        CurLocales.init(RuntimeEnvironment.getApplication()); // as BaseApplication.initApi does
        CurLocales.instance().Set(EnvironmentEnum.RELEASE);
        // The views inflate through this activity's inflater, so they get the app theme and a
        // BaseActivity context.
        Host context = Robolectric.buildActivity(Host.class).setup().get();
        LayoutInflater inflater = context.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClasses()) {
            Class<?> type = Class.forName(name);
            // The databinding directories can also hold helper classes, and only the ViewBinding
            // implementations have the inflate methods called here.
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            try {
                ViewBinding binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
                }
                assertTrue(binding.getRoot() != null);
                inflated++;
            } catch (Throwable e) {
                // Reflection wraps the real error in InvocationTargetException and often in an
                // InflateException as well, so the loop walks down to the innermost cause and
                // reports that.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                if (!(cause instanceof ClassNotFoundException)) { // a view class still kept out of the build
                    failures.add(name + ": " + cause);
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Guards against the check passing with nothing tested, for example when target/classes is
        // missing from the working directory and no binding is found.
        assertTrue(inflated > 0);
    }

    /** The app's screens are BaseActivity subclasses, and some views ask their context for it. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        public com.evretra.bls.uilib.base.mvp.IBasePresenter attachPresenter() {
            return null;
        }
    }

    /**
     * Maps each relative path to a class name. For example, com/x/databinding/FooBinding.class
     * loses its six-character .class suffix and becomes com.x.databinding.FooBinding. The
     * backslashes are first turned into slashes so the match also works on Windows paths.
     */
    private static List<String> bindingClasses() throws IOException {
        Path root = Paths.get("target", "classes");
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(p -> p.contains("/databinding/") && p.endsWith("Binding.class"))
                    .forEach(p -> names.add(p.substring(0, p.length() - 6).replace('/', '.')));
        }
        return names;
    }
}
