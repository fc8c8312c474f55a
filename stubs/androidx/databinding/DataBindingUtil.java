/*
 * Stand-in for androidx.databinding.DataBindingUtil of the AndroidX data-binding runtime
 * (androidx.databinding:databinding-runtime), which is not served. Written for this project:
 * inflates a layout (or sets an activity's content) and returns its binding, found through the
 * app's mapper androidx.databinding.DataBinderMapperImpl (a MergedDataBinderMapper of the
 * modules' generated mappers), loaded by name so this file compiles on its own.
 */
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final String APP_MAPPER = "androidx.databinding.DataBinderMapperImpl";

    private static DataBinderMapper sMapper;
    /**
     * This stub has no setDefaultComponent, unlike the library, so this stays null and every
     * overload without a component passes null.
     */
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {
    }

    /**
     * The library builds DataBinderMapperImpl directly; this stub loads it by name on first use
     * and, if the class is absent, falls back to a MergedDataBinderMapper instead of failing.
     */
    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            DataBinderMapper mapper;
            try {
                mapper = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                mapper = new MergedDataBinderMapper();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + APP_MAPPER, e);
            }
            sMapper = mapper;
        }
        return sMapper;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** Binding of an already inflated layout root (null if the root is not a binding layout). */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = layoutIdForTag(root.getContext(), (String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    /** "layout/activity_main_0" -> the id of R.layout.activity_main. */
    private static int layoutIdForTag(Context context, String tag) {
        int layoutId = mapper().getLayoutId(tag);
        if (layoutId != 0) {
            return layoutId;
        }
        // The library throws once the mapper gives 0; this stub instead takes the text between the
        // slash and the last underscore as a layout resource name: "layout/activity_main_0" gives
        // "activity_main", while "layout/main" (no underscore after the slash) gives 0.
        int slash = tag.indexOf('/');
        int underscore = tag.lastIndexOf('_');
        if (!tag.startsWith("layout/") || underscore <= slash) {
            return 0;
        }
        String name = tag.substring(slash + 1, underscore);
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, roots, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] added = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            added[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, added, layoutId);
    }

    /** The binding whose root is view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, 0, layoutId);
    }

    /** Name of a BR id, or null. */
    public static String convertBrIdToString(int id) {
        return mapper().convertBrIdToString(id);
    }
}
