package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvolin.profile.ProfileViewModel;

/**
 * Binding base of the profile tab (fragment_user_profile): the link-accounts row, the
 * background-check progress and texts, the header and the pull-to-refresh layout; the
 * implementation (ProfileBinding) binds them to the profile view model.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
  /** The link-accounts row. */
  public final ProfileRowBinding rowBinding;

  public final ProgressBar progressBar;

  public final TextView bgcTitleText;

  public final TextView headerTitleText;

  public final ImageView profileImage;

  public final TextView subtitleText;

  public final TextView detailText;

  public final SwipeRefreshLayout swipeRefresh;

  /** The same layout, under the name the fragment uses. */
  public final SwipeRefreshLayout refreshLayout;

  public final TextView headerCaptionText;

  public final TextView actionText;

  public ProfileViewModel mProfile;

  public ProfileFragmentBinding(Object _bindingComponent, View _root, ProfileRowBinding rowBinding,
      ProgressBar progressBar, TextView bgcTitleText, TextView headerTitleText, ImageView profileImage,
      TextView subtitleText, TextView detailText, SwipeRefreshLayout swipeRefresh,
      TextView headerCaptionText, TextView actionText) {
    super(_bindingComponent, _root, 14);
    this.rowBinding = rowBinding;
    this.progressBar = progressBar;
    this.bgcTitleText = bgcTitleText;
    this.headerTitleText = headerTitleText;
    this.profileImage = profileImage;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.swipeRefresh = swipeRefresh;
    this.refreshLayout = swipeRefresh;
    this.headerCaptionText = headerCaptionText;
    this.actionText = actionText;
  }

  public abstract void setProfile(ProfileViewModel profile);

  public ProfileViewModel getProfile() {
    return mProfile;
  }

  /** Every click and refresh callback of the layout, by the id of its binding expression. */
  public abstract void handleListenerCallback(int sourceId, View view);

  /** The click callbacks' entry (ClickCallback.ClickHandler). */
  public void onClick(int sourceId, View view) {
    handleListenerCallback(sourceId, view);
  }
}
