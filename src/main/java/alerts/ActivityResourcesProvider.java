/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on the constructor and the
 * method called: a package-fragment resolver and a resolver cache for class lookup, a completion
 * source and an event for onComplete, or Activity and Resources providers for get(). Each method
 * casts the slots to its own types, so an instance works only with the method that matches what it
 * was built with, and calling another fails on the casts. resolveClass recurses outward through
 * outer classes and then resolves back inward through each outer class's inner scope.
 */
package alerts;

import android.app.Activity;
import android.content.res.Resources;

import androidx.camera.core.CollectionHelpers;

import app.base.BaseEvent;
import app.channels.ui.ChannelListAdapter;
import app.config.ClientConfig;
import options.ClientOptions;

import packages.OrListWriter;
import packages.PackageClassScope;

import structure.ForgotPasswordParentProvider;
import structure.HiddenState;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import tasks.CompletionSource;

import javax.inject.Provider;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;

import appupdate.AppUpdateContext;

import kotlin.collections.CollectionsKt;

import descriptors.ClassSymbol;
import descriptors.ClassifierSymbol;

import fragments.PackageFragmentSource;

import lookup.LookupSource;

import names.QualifiedName;

import java.util.Objects;

import cache.ResolverCache;

public final class ActivityResourcesProvider implements Factory, AppUpdateContext {

    public final Object primary;
    public final Object secondary;

    public ActivityResourcesProvider(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Returns null in four cases: the class has a qualified name and a SOURCE origin, a top-level
     * class has no qualified name, no package fragment exists, or an outer class in the chain does
     * not resolve. Example: for a.b.Outer.Inner it recurses to Outer, finds Outer in the first
     * fragment of package a.b, then asks Outer's inner scope for Inner.
     */
    public ClassSymbol resolveClass(ForgotPasswordParentProvider descriptor) {
        ClassifierSymbol foundDescriptor;
        QualifiedName fqName = descriptor.getFqName();
        if (fqName != null) {
            if (descriptor.getOriginKind() == HiddenState.SOURCE) {
                Objects.requireNonNull((ResolverCache.Empty) (ResolverCache) this.secondary);
                return null;
            }
        }
        ForgotPasswordParentProvider parent = descriptor.getOuterClass();
        if (parent == null) {
            // Top-level class: look it up in the package named by the parent of its name.
            if (fqName == null) {
                return null;
            }
            PackageFragmentSource resolver = (PackageFragmentSource) this.primary;
            QualifiedName parentFq = fqName.parent();
            Intrinsics.checkNotNullExpressionValue(parentFq, "fqName.parent()");
            Objects.requireNonNull(resolver);
            // Only the first package fragment for the parent name is searched, and an empty result
            // leaves foundClass null.
            OrListWriter packageFragment = (OrListWriter) CollectionsKt.firstOrNull(CollectionHelpers.asList(resolver.getPackageFragments(parentFq)));
            ClassSymbol foundClass = null;
            if (packageFragment != null) {
                PackageClassScope mainClassResolver = packageFragment.scope.javaScope;
                Objects.requireNonNull(mainClassResolver);
                foundClass = mainClassResolver.findClass(descriptor.getName(), descriptor);
            }
            return foundClass;
        }
        // Nested class: resolve through the inner scope of its outer class.
        ClassSymbol parentClass = this.resolveClass(parent);
        ResolutionScope scope = parentClass == null ? null : parentClass.getInnerScope();
        foundDescriptor = scope == null ? null : scope.getContributedClassifier(descriptor.getName(), LookupSource.FROM_JAVA_LOADER);
        // Any contributed classifier that is not a ClassSymbol counts as not found.
        return foundDescriptor instanceof ClassSymbol ? (ClassSymbol) foundDescriptor : null;
    }

    @Override
    public void onComplete(Exception exception) {
        CompletionSource tcs = (CompletionSource) primary;
        BaseEvent event = (BaseEvent) secondary;
        ClientOptions EMPTY = ClientConfig.DEFAULT_OPTIONS;
        // A non-null exception fails the completion source; otherwise the source completes with
        // the stored event, so each call sets exactly one of the two outcomes.
        if (exception != null) {
            tcs.setException(exception);
        } else {
            tcs.setResult(event);
        }
    }

    @Override
    public Object get() {
        // Both providers are resolved on each call, so every get() builds a new
        // ChannelListAdapter; any caching comes from whatever wraps this factory.
        final Activity activity = ((Provider<Activity>) primary).get();
        final Resources res = ((Provider<Resources>) secondary).get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(res, "resources");
        return new ChannelListAdapter(activity, res);
    }

    /**
     * Sets up the slots for resolveClass: the resolver goes in primary and the empty resolver
     * cache in secondary, which the SOURCE-origin branch casts to.
     */
    public ActivityResourcesProvider(PackageFragmentSource resolver) {
        ResolverCache cache = ResolverCache.EMPTY;
        primary = resolver;
        secondary = cache;
    }
}
