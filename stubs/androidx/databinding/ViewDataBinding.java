/*
 * Stand-in for androidx.databinding.ViewDataBinding of the AndroidX data-binding runtime
 * (androidx.databinding:databinding-runtime), which is not served. Written for this project from
 * what the tree's generated binding classes call: the base of every *Binding / *BindingImpl.
 * It maps the views of an inflated layout by tag ("layout/<name>_0", "binding_<n>"), by id and by
 * include, keeps the registrations of observed fields (Observable, LiveData) and re-runs the
 * bindings on the UI thread when one of them changes.
 */
package androidx.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /** Prefix of the tag the layout's root view carries: "layout/<layout name>_0". */
    private static final String LAYOUT_TAG_PREFIX = "layout";
    /** Prefix of the tag of every other bound view: "binding_<index>". */
    private static final String BINDING_TAG_PREFIX = "binding_";
    /** Tag key used when the app has no R.id.dataBinding resource. */
    private static final int FALLBACK_TAG_KEY = 0x7e0fdb01;

    private static int bindingTagKey;

    /** The layout's root view. */
    protected final View mRoot;

    /** The component the binding was created with; may be null. */
    protected final DataBindingComponent mBindingComponent;

    /**
     * The binding whose layout includes this one. Its bindings drive this one's rebinding.
     * Public because generated code sets it on included bindings directly.
     */
    public ViewDataBinding mContainingBinding;

    private final FieldListener[] localFieldObservers;
    private final Handler uiThreadHandler;
    private final Runnable rebindRunnable = new RebindRunnable(this);

    private boolean pendingRebind;
    private boolean isExecutingPendingBindings;
    private boolean inLiveDataRegisterObserver;
    private View.OnAttachStateChangeListener attachListener;

    private LifecycleOwner mLifecycleOwner;
    private StartListener startListener;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        this.mBindingComponent = bindingComponent;
        this.mRoot = root;
        this.localFieldObservers = new FieldListener[localFieldCount];
        this.uiThreadHandler = new Handler(Looper.myLooper());
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(toBindingComponent(bindingComponent), root, localFieldCount);
    }

    private static DataBindingComponent toBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    // ----- what each generated binding implements -----

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** True if some expression must be evaluated again. */
    public abstract boolean hasPendingBindings();

    /** Called when an observed field changes; returns true if that needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Evaluates the dirty expressions and writes the views. */
    protected abstract void executeBindings();

    /** Sets a layout variable by BR id; the tree's bindings override it where they have one. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    // ----- root, tags, lifecycle -----

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** The key under which a root view keeps its binding: the app's R.id.dataBinding. */
    static int tagKey(View view) {
        int key = bindingTagKey;
        if (key == 0) {
            Context context = view.getContext();
            int id = 0;
            if (context != null) {
                id = context.getResources().getIdentifier("dataBinding", "id", context.getPackageName());
            }
            key = id != 0 ? id : FALLBACK_TAG_KEY;
            bindingTagKey = key;
        }
        return key;
    }

    /** Binding recorded on a root view by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(tagKey(view));
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected void setRootTag(View view) {
        view.setTag(tagKey(view), this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(tagKey(view), this);
        }
    }

    /** Makes an included binding rebind as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Sets the owner whose lifecycle LiveData fields are observed with; bindings run no earlier
     * than its STARTED state.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && startListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (startListener == null) {
                startListener = new StartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(startListener);
        }
        for (FieldListener listener : localFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    // ----- scheduling and running the bindings -----

    /** Schedules executePendingBindings on the UI thread (once, however often it is asked). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The start listener runs the bindings when the owner starts.
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        uiThreadHandler.post(rebindRunnable);
    }

    /** Runs the pending bindings now; must be called on the UI thread. */
    public void executePendingBindings() {
        ViewDataBinding container = mContainingBinding;
        if (container == null || container.isExecutingPendingBindings) {
            // Either the top binding, or called from the container's own executeBindings.
            executeBindingsInternal();
        } else {
            container.executePendingBindings();
        }
    }

    /** Runs an included binding's pending bindings from its container's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (isExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        isExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            isExecutingPendingBindings = false;
        }
    }

    private void onRebindDue() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (mRoot == null || mRoot.isAttachedToWindow()) {
            executePendingBindings();
            return;
        }
        // Not on screen yet: bind when the root is attached.
        if (attachListener == null) {
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    attachListener = null;
                    executePendingBindings();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
            mRoot.addOnAttachStateChangeListener(attachListener);
        }
    }

    // ----- observed fields -----

    /** Observes an Observable in local field slot localFieldId; returns true if it changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, FieldKind.OBSERVABLE);
    }

    /** Observes a LiveData in local field slot localFieldId; returns true if it changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        inLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, FieldKind.LIVE_DATA);
        } finally {
            inLiveDataRegisterObserver = false;
        }
    }

    private boolean updateRegistration(int localFieldId, Object observable, FieldKind kind) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener listener = localFieldObservers[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        registerTo(localFieldId, observable, kind);
        return true;
    }

    protected boolean unregisterFrom(int localFieldId) {
        FieldListener listener = localFieldObservers[localFieldId];
        if (listener == null) {
            return false;
        }
        localFieldObservers[localFieldId] = null;
        return listener.unregister();
    }

    private void registerTo(int localFieldId, Object observable, FieldKind kind) {
        FieldListener listener = new FieldListener(this, localFieldId, kind);
        localFieldObservers[localFieldId] = listener;
        if (mLifecycleOwner != null) {
            listener.lifecycleOwner = mLifecycleOwner;
        }
        listener.register(observable);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (inLiveDataRegisterObserver) {
            // LiveData hands its current value over on observe(); the bindings read it anyway.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    // ----- helpers the expressions call -----

    /**
     * The pressed-state background of a clickable row: the theme's selectableItemBackground for
     * the root's context (R8 name of the helper the settings and deletion rows' bindings call).
     */
    protected static Drawable g(View root) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (!root.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                || value.resourceId == 0) {
            return null;
        }
        return root.getContext().getDrawable(value.resourceId);
    }

    /** The same background, under the name the account-deletion binding uses. */
    protected static Drawable resourceFromRoot(View root) {
        return g(root);
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static byte safeUnbox(Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    // ----- creating bindings -----

    /** Binds an inflated layout root through the app's mappers. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(toBindingComponent(bindingComponent), view, layoutId);
    }

    /**
     * Walks the view tree under root and returns the array a generated binding constructor reads:
     * slot 0.. as given by the tags, the includes and the id table.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** As above for a merge layout with several root views. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already bound: an included layout's root that has its own binding.
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            int index = trailingIndex(tagString);
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseIndex(tagString, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        int minInclude = 0;
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                String includeName = includedLayoutName(childTag);
                if (includeName != null) {
                    int includeIndex = findInclude(includeName, minInclude, includes, indexInIncludes);
                    if (includeIndex >= 0) {
                        isInclude = true;
                        minInclude = includeIndex + 1;
                        int index = includes.indexes[indexInIncludes][includeIndex];
                        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                        int last = lastRootOfInclude(group, i, childTag);
                        if (last == i) {
                            bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                        } else {
                            View[] roots = new View[last - i + 1];
                            for (int j = 0; j < roots.length; j++) {
                                roots[j] = group.getChildAt(i + j);
                            }
                            bindings[index] = DataBindingUtil.bind(bindingComponent, roots, layoutId);
                            i = last;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** "layout/item_car_0" -> "item_car"; null for any other tag. */
    private static String includedLayoutName(String tag) {
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0")) {
            return null;
        }
        int slash = tag.indexOf('/');
        if (slash < 0 || slash + 1 > tag.length() - 2) {
            return null;
        }
        return tag.substring(slash + 1, tag.length() - 2);
    }

    private static int findInclude(String layoutName, int minInclude, IncludedLayouts includes, int slot) {
        String[] layouts = includes.layouts[slot];
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A merge layout included here puts several roots in the parent, tagged
     * "layout/<name>_0", "layout/<name>_1", ...; returns the index of the last of them.
     */
    private static int lastRootOfInclude(ViewGroup group, int first, String firstTag) {
        String prefix = firstTag.substring(0, firstTag.length() - 1);
        int last = first;
        int count = group.getChildCount();
        for (int i = first + 1; i < count; i++) {
            Object tag = group.getChildAt(i).getTag();
            if (!(tag instanceof String)) {
                continue;
            }
            String s = (String) tag;
            if (s.startsWith(prefix) && s.length() > prefix.length() && isDigits(s, prefix.length())) {
                if (s.length() == firstTag.length() && s.charAt(s.length() - 1) == '0') {
                    // The next inclusion of the same layout.
                    break;
                }
                last = i;
            }
        }
        return last;
    }

    private static boolean isDigits(String s, int start) {
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return start < s.length();
    }

    /** Index after the last '_' of a tag, -1 if there is none. */
    private static int trailingIndex(String tag) {
        int underscore = tag.lastIndexOf('_');
        return underscore < 0 ? -1 : parseIndex(tag, underscore + 1);
    }

    private static int parseIndex(String s, int start) {
        if (!isDigits(s, start)) {
            return -1;
        }
        try {
            return Integer.parseInt(s.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Which layouts are included below which bound view, and the slots their bindings take. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    // ----- listeners -----

    private enum FieldKind { OBSERVABLE, LIVE_DATA }

    /**
     * One observed field: an Observable or a LiveData in a local field slot. It holds the binding
     * weakly, so an observable that outlives the screen does not keep the binding alive.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback
            implements Observer<Object> {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final FieldKind kind;
        Object target;
        LifecycleOwner lifecycleOwner;

        FieldListener(ViewDataBinding binding, int localFieldId, FieldKind kind) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.kind = kind;
        }

        void register(Object observable) {
            target = observable;
            if (kind == FieldKind.OBSERVABLE) {
                ((Observable) observable).addOnPropertyChangedCallback(this);
            } else if (lifecycleOwner != null) {
                ((LiveData<?>) observable).observe(lifecycleOwner, this);
            }
        }

        boolean unregister() {
            Object old = target;
            target = null;
            if (old == null) {
                return false;
            }
            if (kind == FieldKind.OBSERVABLE) {
                ((Observable) old).removeOnPropertyChangedCallback(this);
            } else {
                ((LiveData<?>) old).removeObserver(this);
            }
            return true;
        }

        void setLifecycleOwner(LifecycleOwner owner) {
            if (kind != FieldKind.LIVE_DATA) {
                return;
            }
            LiveData<?> liveData = (LiveData<?>) target;
            if (liveData != null && lifecycleOwner != null) {
                liveData.removeObserver(this);
            }
            lifecycleOwner = owner;
            if (liveData != null && owner != null) {
                liveData.observe(owner, this);
            }
        }

        private ViewDataBinding bindingOrUnregister() {
            ViewDataBinding b = binding.get();
            if (b == null) {
                unregister();
            }
            return b;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding b = bindingOrUnregister();
            if (b != null && target == sender) {
                b.handleFieldChange(localFieldId, sender, propertyId);
            }
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding b = bindingOrUnregister();
            if (b != null && target != null) {
                b.handleFieldChange(localFieldId, target, 0);
            }
        }
    }

    /** Posted by requestRebind; holds the binding weakly. */
    private static final class RebindRunnable implements Runnable {
        private final WeakReference<ViewDataBinding> binding;

        RebindRunnable(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void run() {
            ViewDataBinding b = binding.get();
            if (b != null) {
                b.onRebindDue();
            }
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts. */
    private static final class StartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        StartListener(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding b = binding.get();
            if (b == null) {
                source.getLifecycle().removeObserver(this);
            } else {
                b.executePendingBindings();
            }
        }
    }
}
