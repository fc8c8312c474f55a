/*
 * Handles the result of the document picker registered for a form fragment. When the user picks a
 * document, its Uri goes to the form upload routine and navigation moves to the form files screen.
 * The fragment, form view model and app model are captured at registration and must be non-null
 * when a result arrives.
 */
package app.forms2;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.forms.FormViewModel;

import accountui.AppModel;

import app.link.login.LoginNavigator;

import com.belsaro.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class DocumentPickerResultCallback implements ActivityResultCallback {
   public final Fragment fragment;
   public final FormViewModel viewModel;
   public final AppModel appModel;

   public DocumentPickerResultCallback(Fragment fragment, FormViewModel viewModel, AppModel appModel) {
      this.fragment = fragment;
      this.viewModel = viewModel;
      this.appModel = appModel;
   }

   @Override
   public final void onActivityResult(Object result) {
      Fragment fragment = this.fragment;
      FormViewModel viewModel = this.viewModel;
      AppModel appModel = this.appModel;
      // The picker delivers a Uri, or null when the user backs out without choosing.
      Uri uri = (Uri)result;
      Intrinsics.checkNotNullParameter(fragment, "$this_registerForFormsDocumentPickerResult");
      Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
      Intrinsics.checkNotNullParameter(appModel, "$appModel");
      // The upload runs before navigating, so when a name could be resolved the files screen opens
      // with the new file already in the field state.
      if (uri != null) {
         FormUploadsKt.uploadFile(fragment, uri, viewModel, appModel);
         LoginNavigator.navigateSlideStay(NavHostFragment.findNavController(fragment), R.id.formFilesFragment, null);
      }

   }
}
