/*
 * Runnable that handles one attachment click, chosen by the view id it was built with. The image
 * ids open an annotation fragment with a shared-element transition, the remove id hands the
 * attachment to the presenter, and the video id pushes a video player onto the back stack. It
 * reads and writes state owned by the reporting fragment b_2: its presenter, its view holder l,
 * and the Handler v with its pending callback u. Every path, even an unknown id, ends by
 * cancelling u on v and clearing u.
 */
package app.bugreport.ui;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.b_2;
import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.internal.video.VideoPlayerFragment;
import com.instabug.library.model.Attachment;
import com.instabug.library.util.KeyboardUtils;

import java.io.File;

import app.bugreport.ui.l_2;
import y1.e0_2;
import androidx.fragment.app.FragmentTransaction;

/**
 * Handles a click on an attachment item: opens the annotation screen,
 * removes the attachment or plays the attached video.
 */
public final class AttachmentActionTask implements Runnable {
    public final b_2 fragment;
    public final int actionId;
    public final View itemView;
    public final Attachment attachment;

    /**
     * itemView must be the clicked list row, because the image branch looks up the thumbnail
     * inside it.
     */
    public AttachmentActionTask(b_2 fragment, int actionId, View itemView, Attachment attachment) {
        this.fragment = fragment;
        this.actionId = actionId;
        this.itemView = itemView;
        this.attachment = attachment;
    }

    @Override
    public void run() {

        if (actionId == R.id.instabug_attachment_img_item || actionId == R.id.instabug_btn_image_edit_attachment) {

            // With no presenter this branch does nothing, not even hiding the keyboard. The
            // presenter is cast to l_2 to read the title that is passed to the annotation screen.
            BaseContract.Presenter presenter = fragment.presenter;
            if (presenter != null) {
                String title = ((l_2) presenter).i();
                if (fragment.getActivity() != null) {
                    KeyboardUtils.hide(fragment.getActivity());
                }
                if (attachment.getLocalPath() != null) {
                    fragment.C(false);
                    FragmentTransaction transaction;
                    // If the fragment has no manager, transaction stays null. That later blocks
                    // the shared element and the commit, after the keyboard hide and C(false) have
                    // already run.
                    if (fragment.getFragmentManager() != null) {
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        transaction = fragmentManager.beginTransaction();
                    } else {
                        transaction = null;
                    }
                    Uri uri = Uri.fromFile(new File(attachment.getLocalPath()));
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.instabug_img_attachment);
                    if (imageView != null) {
                        // The transition name links the thumbnail to the annotation screen's
                        // image. Without a name the screen opens with no shared-element animation.
                        String transitionName = e0_2.i_2.k(imageView);
                        if (transitionName != null && transaction != null) {
                            transaction.addSharedElement(imageView, transitionName);
                        }
                        // The annotation fragment opens only when the thumbnail has a drawable, so
                        // a row with no loaded image ignores the click.
                        if ((BitmapDrawable) imageView.getDrawable() != null && transaction != null) {
                            String name = attachment.getName();
                            Fragment annotationFragment = new com.instabug.bug.view.g.c_2();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            bundle.putParcelable("image_uri", uri);
                            bundle.putString("name", name);
                            annotationFragment.setArguments(bundle);
                            // replace swaps out the reporting screen, and the back stack entry
                            // lets Back return to it.
                            transaction.replace(R.id.instabug_fragment_container, annotationFragment, "annotation");
                            transaction.addToBackStack("annotation");
                            transaction.commit();
                        }
                    }
                }
            }
        } else if (actionId == R.id.instabug_btn_remove_attachment) {
            // The presenter's f does the whole removal. With no presenter the click is ignored.
            if (fragment.presenter != null) {
                ((l_2) fragment.presenter).f(attachment);
            }
        } else if (actionId == R.id.instabug_attachment_video_item) {
            if (attachment.getLocalPath() != null) {
                String localPath = attachment.getLocalPath();
                // localPath was already checked above, so the else branch is reached only when the
                // fragment has no FragmentManager.
                if (localPath != null && fragment.getFragmentManager() != null) {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // add keeps the reporting fragment under the player, and Back pops the player
                    // off again.
                    transaction.add(R.id.instabug_fragment_container, VideoPlayerFragment.newInstance(localPath),
                            "video_player");
                    transaction.addToBackStack("play video");
                    transaction.commit();
                } else {
                    // Shows l.e if it is hidden and hides l.f if it is visible
                    View firstView = fragment.l.e;
                    if (!(firstView != null && firstView.getVisibility() == View.VISIBLE)) {
                        View viewToShow = fragment.l.e;
                        if (viewToShow != null) {
                            viewToShow.setVisibility(View.VISIBLE);
                        }
                    }
                    View secondView = fragment.l.f;
                    if (secondView != null && secondView.getVisibility() == View.VISIBLE) {
                        ImageView imageToHide = fragment.l.f;
                        if (imageToHide != null) {
                            imageToHide.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // This runs after every branch, so any click drops whatever u was scheduled to do.
        Handler handler = fragment.v;
        if (handler != null) {
            Runnable callback = fragment.u;
            if (callback != null) {
                handler.removeCallbacks(callback);
            }
        }
        fragment.u = null;
    }

}
