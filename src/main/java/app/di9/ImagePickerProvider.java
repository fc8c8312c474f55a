/*
 * Builds a ClaimNavigatorImpl from a FragmentActivity and a Clearable image picker, reading both
 * providers on every get(). ActivityComponent wraps this factory in DoubleCheck and supplies the
 * PhotoPickerController from ModuleSwitchProvider case 0, so a single navigator serves the
 * activity.
 */
package app.di9;

import androidx.fragment.app.FragmentActivity;

import app.claim.ClaimNavigatorImpl;
import app.photopicker.Clearable;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePickerProvider implements Factory {
    public final Provider<FragmentActivity> activityProvider;
    public final Provider<Clearable> imagePickerProvider;

    public ImagePickerProvider(Provider<FragmentActivity> activity, Provider<Clearable> imagePicker) {
        this.activityProvider = activity;
        this.imagePickerProvider = imagePicker;
    }

    @Override
    public final Object get() {
        FragmentActivity activity = this.activityProvider.get();
        Clearable imagePicker = this.imagePickerProvider.get();
        // Both values are fetched before either check runs. A null value throws, and the error
        // names the parameter.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(imagePicker, "imagePicker");
        return new ClaimNavigatorImpl(activity, imagePicker);
    }
}
