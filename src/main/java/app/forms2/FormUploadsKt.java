/*
 * Helpers for form screens: upload a picked document into the current file question, choose
 * between an existing document-upload account and a new form, route one-shot errors to error
 * screens, and register the document picker. registerDocumentPicker wires the picker result to
 * DocumentPickerResultCallback, which calls uploadFile and then navigates. showEventError calls
 * isDestinationActive first, so an error is shown only while the given destination is current.
 * uploadFile updates the view model's field states and flags on the calling thread, then starts
 * the send in the view model's coroutine scope with a callback that sets the app model's
 * form-completed flag to true.
 */
package app.forms2;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import accountui.AppModel;
import accountui.AccountModel;

import app.auth.TokenExpired;

import app.ixlatec.Account;
import app.ixlatec.AccountList;
import app.ixlatec.AdaEmbedSettings;


import app.forms.FormViewModel;
import app.forms.SendFileAnswerCoroutine;
import forms.FileLocation;
import forms.FormFileStatus;
import forms.FormField;
import forms.FormFile;

import app.link.login.LoginNavigator;

import app.model.SearchViewModel;

import app.search.SearchResultsAdapter.SearchItem;

import com.belsaro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

public final class FormUploadsKt {
   /**
    * Only content and file URIs are handled. Any other scheme, an unresolved name or a null stream
    * returns without changing state, and any exception, checked ones included, is rethrown
    * unchanged through sneakyThrow. The whole file is read into memory before the size check, so
    * an oversized file is fully read and then kept with an error status instead of being sent.
    */
   public static final void uploadFile(Fragment fragment, Uri path, FormViewModel viewModel, AppModel appModel) {
      try {
         Intrinsics.checkNotNullParameter(path, "path");
         Intrinsics.checkNotNullParameter(viewModel, "viewModel");
         Intrinsics.checkNotNullParameter(appModel, "appModel");
         // Resolve a display name for the picked document.
         String scheme = path.getScheme();
         String fileName;
         if ("content".equals(scheme)) {
            // The fragment must be attached, because requireContext throws otherwise.
            Cursor cursor = fragment.requireContext().getContentResolver().query(path, null, null, null, null);
            if (cursor == null) {
               fileName = null;
            } else {
               try {
                  // Reads the display-name column of the first row, and an empty cursor gives a
                  // null name that ends the upload. getColumnIndexOrThrow throws if the provider
                  // lacks that column; on that path the cursor is closed before the exception is
                  // rethrown.
                  fileName = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_display_name")) : null;
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     CloseableKt.closeFinally(cursor, e);
                  }
               }

               // Closes the cursor on the normal path.
               CloseableKt.closeFinally(cursor, null);
            }
         } else if ("file".equals(scheme)) {
            try {
               String filePath = path.getPath();
               // A file URI without a path makes the File constructor throw, which is caught and
               // treated as an unknown name.
               fileName = new File(filePath).getName();
            } catch (Throwable e) {
               fileName = null;
            }
         } else {
            fileName = null;
         }

         if (fileName == null) {
            return;
         }

         InputStream inputStream = fragment.requireContext().getContentResolver().openInputStream(path);
         if (inputStream == null) {
            return;
         }

         ByteArrayOutputStream buffer;
         try {
            // available() is only an estimate, so the buffer starts at no less than 8192 bytes and
            // grows as copyTo writes 8192-byte chunks.
            int initialSize = Math.max(8192, inputStream.available());
            buffer = new ByteArrayOutputStream(initialSize);
            kotlin.io.ByteStreamsKt.copyTo(inputStream, buffer, 8192);
         } finally {
            // The stream is closed even if copying fails.
            inputStream.close();
         }
         // Used as a boolean: 1 when the file fits the size limit, otherwise 0.
         int withinSizeLimit = 0;
         byte[] bytes = buffer.toByteArray();
         Intrinsics.checkNotNullExpressionValue(bytes, "buffer.toByteArray()");

         // Callback passed to the send coroutine; it marks the form completed in the app model.
         final class OnUploaded extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
               appModel.getFormCompleted().setValue(Boolean.TRUE);
               return Unit.INSTANCE;
            }

            public OnUploaded() {
               super(0);
            }
         }

         OnUploaded onUploaded = new OnUploaded();
         // The file list model's field id names the question whose answer receives the file.
         String questionId = viewModel.getFilesListModel().fieldId;
         // A file of exactly maxFileBytes bytes is still accepted.
         if (bytes.length <= viewModel.getMaxFileBytes()) {
            withinSizeLimit = 1;
         }

         // A random UUID gives the file a local id, which is stored in the list entry and also
         // passed to the send coroutine.
         String fileIdValue = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(fileIdValue, "randomUUID().toString()");
         FileLocation.Local fileId = new FileLocation.Local(fileIdValue);
         // If the question has no field state or no file list, the file is not recorded locally,
         // but a file within the limit is still sent.
         FormField answer = viewModel.getFieldStates().get(questionId);
         if (answer != null) {
            List<FormFile> files = answer.files;
            if (files != null) {
               // Example: with a 1000-byte limit, a 1000-byte file is added as Uploading and sent,
               // while a 1001-byte file is added as ErrorSizeExceeded and nothing is sent.
               FormFileStatus status = withinSizeLimit != 0 ? FormFileStatus.Uploading : FormFileStatus.ErrorSizeExceeded;
               files.add(new FormFile(fileId, path, fileName, status));
            }
         }

         // Replaces the map with a fresh copy holding the same entries, so the setter receives a
         // new map object after the nested file list was changed in place.
         viewModel.setFieldStates(new java.util.LinkedHashMap<>(viewModel.getFieldStates()));
         MutableLiveData<Boolean> uploadInProgress = viewModel.getFormLoading();
         Boolean isTrue = Boolean.TRUE;
         // LiveData.setValue requires the main thread, so uploadFile must run there. The loading
         // flag is posted and applied after this method returns, while filesUpdated changes at
         // once.
         uploadInProgress.postValue(isTrue);
         viewModel.getFilesUpdated().setValue(isTrue);
         if (withinSizeLimit != 0) {
            // Only files within the limit are sent; the coroutine gets the question id, local file
            // id, raw bytes, file name and the completion callback.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendFileAnswerCoroutine(viewModel, onUploaded, questionId, fileId, bytes, fileName, null));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Looks for both a search item and an account tied to the document-upload link item id. Only
    * when both exist does it select that link item and open the uploaded-documents screen;
    * otherwise it starts a new upload form and opens the form screen.
    */
   public static final void openUploadOrForm(Fragment fragment, AppModel appModel, AccountModel accountModel, app.search.SearchViewModel searchViewModel, FormViewModel formViewModel) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(appModel, "appModel");
      Intrinsics.checkNotNullParameter(accountModel, "accountModel");
      Intrinsics.checkNotNullParameter(searchViewModel, "searchViewModel");
      Intrinsics.checkNotNullParameter(formViewModel, "formViewModel");
      Iterable searchItems = searchViewModel.getItems().getValue();
      SearchItem uploadItem;
      if (searchItems != null) {
         Iterator iterator = searchItems.iterator();

         while(true) {
            Object candidate;
            if (iterator.hasNext()) {
               candidate = iterator.next();
               // The first match wins, and the loop leaves candidate null when nothing matches.
               if (!Intrinsics.areEqual(((SearchItem)candidate).dataPartner.getId(), "doc_upload_link_item")) {
                  continue;
               }
            } else {
               candidate = null;
            }

            uploadItem = (SearchItem)candidate;
            break;
         }
      } else {
         uploadItem = null;
      }

      AccountList accountList = accountModel.getAccountResult().getValue();
      Iterable accounts;
      Account uploadAccount;
      if (accountList != null && (accounts = accountList.getAccounts()) != null) {
         Iterator iterator = accounts.iterator();
         Object candidate;
         do {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
         } while (!Intrinsics.areEqual(((Account)candidate).getLinkItemId(), "doc_upload_link_item"));

         uploadAccount = (Account)candidate;
      } else {
         uploadAccount = null;
      }

      if (uploadItem != null && uploadAccount != null) {
         link.SelectLinkItemKt.selectLinkItem(appModel, accountModel, searchViewModel, uploadItem, uploadAccount, null);
         LoginNavigator.navigateSlideStay(NavHostFragment.findNavController(fragment), R.id.uploadedDocumentsInfoFragment, null);
      } else {
         AdaEmbedSettings.LinkInstitutionConfig.NoLinkItemFlow flow = appModel.getNoLinkItemFlow();
         String behaviour;
         // A missing no-link-item flow or a missing behaviour falls back to an empty string; the
         // template below is handled the same way.
         if (flow == null || (behaviour = flow.getBehaviour()) == null) {
            behaviour = "";
         }

         AdaEmbedSettings.LinkInstitutionConfig.NoLinkItemFlow templateFlow = appModel.getNoLinkItemFlow();
         String template;
         if (templateFlow == null || (template = templateFlow.getTemplate()) == null) {
            template = "";
         }

         formViewModel.initForm(behaviour, true, "doc_upload_link_item", null, template);
         LoginNavigator.navigateSlideStay(NavHostFragment.findNavController(fragment), R.id.formFragment, null);
      }

   }

   /**
    * Does nothing unless the activity is alive and the current destination is destinationId. This
    * check comes before the event is consumed, so an event that arrives while another screen is
    * current stays unhandled.
    */
   public static final void showEventError(Fragment fragment, Event<? extends Throwable> event, int destinationId, SearchViewModel errorModel) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(event, "event");
      if (!isDestinationActive(fragment, destinationId)) {
         return;
      }

      Throwable error = event.getContentIfNotHandled();
      if (error != null) {
         // An expired token opens its own screen; every other error is posted to errorModel, and
         // the generic error screen opens.
         if (error instanceof TokenExpired) {
            NavHostFragment.findNavController(fragment).navigate(R.id.tokenExpireFragment, null, null);
         } else {
            errorModel.errors.postValue(error);
            NavHostFragment.findNavController(fragment).navigate(R.id.errorFragment, null, null);
         }
      }

   }

   /**
    * Returns true only when the activity exists, is not finishing, and the current destination's
    * id equals destinationId; a null current destination gives false.
    */
   public static final boolean isDestinationActive(Fragment fragment, int destinationId) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Activity activity = fragment.getActivity();
      boolean notFinishing = false;
      if (activity != null) {
         if (activity.isFinishing()) {
            notFinishing = false;
         } else {
            notFinishing = true;
         }
      }

      if (notFinishing) {
         NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
         boolean matches = false;
         if (destination != null) {
            if (destination.getId() == destinationId) {
               matches = true;
            } else {
               matches = false;
            }
         }

         if (matches) {
            return true;
         }
      }

      return false;
   }

   /**
    * registerForActivityResult must be called while the fragment is being created, so this has to
    * run during initialization or onCreate. The returned launcher takes a MIME type string for the
    * GetContent picker.
    */
   public static final ActivityResultLauncher<String> registerDocumentPicker(Fragment fragment, FormViewModel viewModel, AppModel appModel) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(appModel, "appModel");
      ActivityResultLauncher launcher = fragment.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new DocumentPickerResultCallback(fragment, viewModel, appModel));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026Fragment)\n        }\n    }");
      return launcher;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets T be inferred as an unchecked exception at the call site. The
      // RuntimeException return type is never produced; it only lets callers write throw in front
      // of the call.
      throw (T)thrown;
   }
}
