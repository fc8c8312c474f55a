/*
 * Holds the views of a detail layout driven by CarDetailViewModel. Fifty-five views arrive through
 * the constructor and are stored under one set of names, and thirty-eight of them are stored a
 * second time under the names declared after the first set. Both names of a pair are final and
 * refer to the same view object, so code may use either one. The seventeen views with no second
 * name, such as imagePager, locationMap and similarCarsRV, are reachable only by their first name.
 * A subclass implements setViewModel, and the base declares twenty-three observable local fields
 * with ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cardetail.CarDetailViewModel;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

public abstract class ExploreBinding extends ViewDataBinding {
  /**
   * Never written in this class; storing a model is left to the subclass's setViewModel, and there
   * is no getter, so callers read this public field directly.
   */
  public CarDetailViewModel viewModel;

  public final TextView titleText;

  public final ConstraintLayout headerLayout;

  public final TextView subtitleText;

  public final View headerDivider;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  public final ConstraintLayout priceLayout;

  public final TextView priceLabel;

  public final TextView priceValue;

  public final ImageView ownerPhoto;

  public final View ownerDivider;

  public final TextView ownerName;

  public final TextView ownerStatus;

  public final View sectionDivider;

  public final ConstraintLayout detailsLayout;

  public final TextView detailsTitle;

  public final TextView detailsText;

  public final View detailsDivider;

  public final TextView footerText;

  public final TextView footerTitle;

  public final RecyclerView feeDetailList;

  public final TextView similarCarsTitle;

  public final ViewPager2 imagePager;

  public final CircleIndicator3 imageIndicator;

  public final RecyclerView invalidSimilarCar;

  public final MapView locationMap;

  public final TextView locationText;

  public final ConstraintLayout locationLayout;

  public final TextView priceFooterText;

  public final ImageView shareButton;

  public final TextView priceNote;

  public final TextView priceSubtitle;

  public final TextView priceTitle;

  public final ImageView imgFavorite;

  public final FrameLayout bannerContainer;

  public final RelativeLayout bannerLayout;

  public final TextView bannerText;

  public final ConstraintLayout priceFooterLayout;

  public final TextView actionLabel;

  public final TextView actionText;

  public final TextView ratingText;

  public final ImageView badgeImage;

  public final View footerDivider;

  public final TextView favoriteText;

  public final TextView contactButton;

  public final MaterialButton bookButton;

  public final MaterialButton reviewButton;

  public final RecyclerView similarCarsRV;

  public final TextView summaryTitle;

  public final TextView summaryText;

  public final TextView disclaimerText;

  public final ConstraintLayout bottomLayout;

  public final TextView bottomText;

  public final MaterialButton priceFooterButton;

  // The names CarDetailsBindingImpl uses for the same views. The binding clears the tags of these
  // fields in the order of the constructor's view parameters (the generated order), so the k-th
  // name it clears is the k-th tagged parameter.
  public final ConstraintLayout costDetailsLayout;
  public final ConstraintLayout depositLayout;
  public final RelativeLayout ownerLayout;
  public final ConstraintLayout proOwnerLayout;
  public final ConstraintLayout monthlyDealLayout;
  public final ConstraintLayout weeklyDealLayout;
  public final TextView similarCarsLabel;
  public final TextView pricePrefixText;
  public final TextView totalCostText;
  public final TextView estimatedCostText;
  public final TextView estimatedCostSummaryText;
  public final TextView costFootnoteText;
  public final TextView bannerTitleText;
  public final TextView bannerSubtitleText;
  public final TextView bannerDetailsText;
  public final TextView bannerMessageText;
  public final TextView carDescriptionText;
  public final TextView cancelPolicyTitleText;
  public final TextView cancelPolicyDescriptionText;
  public final TextView depositTitleText;
  public final TextView depositDescriptionText;
  public final TextView depositButtonText;
  public final TextView openApplicationsTitleText;
  public final TextView openApplicationsDetailText;
  public final TextView openApplicationsStatusText;
  public final TextView proOwnerTitleText;
  public final TextView proOwnerDescriptionText;
  public final TextView proOwnerDetailsTitleText;
  public final TextView proText;
  public final TextView similarCarShownTitleText;
  public final TextView similarCarShownDescriptionText;
  public final TextView monthlyDealText;
  public final TextView weeklyDealText;
  public final MaterialButton footerButton;
  public final MaterialButton redeemMonthlyDealButton;
  public final MaterialButton redeemWeeklyDealButton;
  public final ImageView depositInfoImage;
  public final RecyclerView unavailableSimilarCarsList;

  /**
   * The parameters arrive in the same order as the first set of fields, and each is stored once
   * under that name; the block at the end then stores thirty-eight of them again. Adding or
   * removing a parameter means updating both blocks and the subclass call.
   */
  public ExploreBinding(final Object _bindingComponent, final View _root,
      final TextView titleText, final ConstraintLayout headerLayout, final TextView subtitleText,
      final View headerDivider, final TextView primaryText, final TextView secondaryText,
      final TextView tertiaryText, final ConstraintLayout priceLayout, final TextView priceLabel,
      final TextView priceValue, final ImageView ownerPhoto, final View ownerDivider,
      final TextView ownerName, final TextView ownerStatus, final View sectionDivider,
      final ConstraintLayout detailsLayout, final TextView detailsTitle, final TextView detailsText,
      final View detailsDivider, final TextView footerText, final TextView footerTitle,
      final RecyclerView feeDetailList, final TextView similarCarsTitle, final ViewPager2 imagePager,
      final CircleIndicator3 imageIndicator, final RecyclerView invalidSimilarCar,
      final MapView locationMap, final TextView locationText, final ConstraintLayout locationLayout,
      final TextView priceFooterText, final ImageView shareButton, final TextView priceNote,
      final TextView priceSubtitle, final TextView priceTitle, final ImageView imgFavorite,
      final FrameLayout bannerContainer, final RelativeLayout bannerLayout,
      final TextView bannerText, final ConstraintLayout priceFooterLayout,
      final TextView actionLabel, final TextView actionText, final TextView ratingText,
      final ImageView badgeImage, final View footerDivider, final TextView favoriteText,
      final TextView contactButton, final MaterialButton bookButton,
      final MaterialButton reviewButton, final RecyclerView similarCarsRV,
      final TextView summaryTitle, final TextView summaryText, final TextView disclaimerText,
      final ConstraintLayout bottomLayout, final TextView bottomText,
      final MaterialButton priceFooterButton) {
    // Reserves twenty-three observable local fields; this class registers none itself.
    super(_bindingComponent, _root, 23);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.headerDivider = headerDivider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.priceLayout = priceLayout;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.ownerPhoto = ownerPhoto;
    this.ownerDivider = ownerDivider;
    this.ownerName = ownerName;
    this.ownerStatus = ownerStatus;
    this.sectionDivider = sectionDivider;
    this.detailsLayout = detailsLayout;
    this.detailsTitle = detailsTitle;
    this.detailsText = detailsText;
    this.detailsDivider = detailsDivider;
    this.footerText = footerText;
    this.footerTitle = footerTitle;
    this.feeDetailList = feeDetailList;
    this.similarCarsTitle = similarCarsTitle;
    this.imagePager = imagePager;
    this.imageIndicator = imageIndicator;
    this.invalidSimilarCar = invalidSimilarCar;
    this.locationMap = locationMap;
    this.locationText = locationText;
    this.locationLayout = locationLayout;
    this.priceFooterText = priceFooterText;
    this.shareButton = shareButton;
    this.priceNote = priceNote;
    this.priceSubtitle = priceSubtitle;
    this.priceTitle = priceTitle;
    this.imgFavorite = imgFavorite;
    this.bannerContainer = bannerContainer;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.priceFooterLayout = priceFooterLayout;
    this.actionLabel = actionLabel;
    this.actionText = actionText;
    this.ratingText = ratingText;
    this.badgeImage = badgeImage;
    this.footerDivider = footerDivider;
    this.favoriteText = favoriteText;
    this.contactButton = contactButton;
    this.bookButton = bookButton;
    this.reviewButton = reviewButton;
    this.similarCarsRV = similarCarsRV;
    this.summaryTitle = summaryTitle;
    this.summaryText = summaryText;
    this.disclaimerText = disclaimerText;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.priceFooterButton = priceFooterButton;
    // From here each second name gets a view already stored above. For instance,
    // cancelPolicyDescriptionText and subtitleText are the same TextView, so text set through one
    // shows through the other.
    this.cancelPolicyDescriptionText = subtitleText;
    this.cancelPolicyTitleText = primaryText;
    this.bannerSubtitleText = secondaryText;
    this.bannerTitleText = tertiaryText;
    // Layouts pair with layouts: depositLayout, costDetailsLayout, monthlyDealLayout,
    // proOwnerLayout and weeklyDealLayout share their views with priceLayout, detailsLayout,
    // locationLayout, priceFooterLayout and bottomLayout.
    this.depositLayout = priceLayout;
    this.depositDescriptionText = priceLabel;
    this.depositButtonText = priceValue;
    // The ImageView passed as ownerPhoto is also depositInfoImage; badgeImage, shareButton and
    // imgFavorite have no second name.
    this.depositInfoImage = ownerPhoto;
    this.depositTitleText = ownerName;
    // carDescriptionText shares the TextView passed as ownerStatus.
    this.carDescriptionText = ownerStatus;
    this.costDetailsLayout = detailsLayout;
    this.costFootnoteText = detailsTitle;
    this.pricePrefixText = detailsText;
    // estimatedCostText, estimatedCostSummaryText and totalCostText are footerText, footerTitle
    // and similarCarsTitle. similarCarsLabel, set further down, is summaryTitle, which is a
    // different view from similarCarsTitle.
    this.estimatedCostText = footerText;
    this.estimatedCostSummaryText = footerTitle;
    this.totalCostText = similarCarsTitle;
    // Of the three RecyclerViews, only invalidSimilarCar gets a second name; feeDetailList and
    // similarCarsRV keep a single name.
    this.unavailableSimilarCarsList = invalidSimilarCar;
    this.bannerDetailsText = locationText;
    this.monthlyDealLayout = locationLayout;
    this.monthlyDealText = priceFooterText;
    // The open-applications trio maps in this order: status is priceNote, detail is priceSubtitle
    // and title is priceTitle.
    this.openApplicationsStatusText = priceNote;
    this.openApplicationsDetailText = priceSubtitle;
    this.openApplicationsTitleText = priceTitle;
    // ownerLayout is the RelativeLayout passed as bannerLayout.
    this.ownerLayout = bannerLayout;
    this.bannerMessageText = bannerText;
    this.proOwnerLayout = priceFooterLayout;
    // proText, proOwnerDescriptionText and proOwnerDetailsTitleText come from actionLabel,
    // actionText and ratingText. proOwnerTitleText skips badgeImage and footerDivider and takes
    // favoriteText.
    this.proText = actionLabel;
    this.proOwnerDescriptionText = actionText;
    this.proOwnerDetailsTitleText = ratingText;
    this.proOwnerTitleText = favoriteText;
    // The MaterialButton pairs are: redeemMonthlyDealButton is bookButton, footerButton is
    // reviewButton, and redeemWeeklyDealButton below is priceFooterButton.
    this.redeemMonthlyDealButton = bookButton;
    this.footerButton = reviewButton;
    this.similarCarsLabel = summaryTitle;
    this.similarCarShownDescriptionText = summaryText;
    this.similarCarShownTitleText = disclaimerText;
    this.weeklyDealLayout = bottomLayout;
    this.weeklyDealText = bottomText;
    // This is the last of the thirty-eight second-name assignments; each final field declared
    // after the tag-order comment is set exactly once in this constructor.
    this.redeemWeeklyDealButton = priceFooterButton;
  }

  /**
   * Subclasses decide how a model is stored and bound; this base only declares the viewModel
   * field.
   */
  public abstract void setViewModel(final CarDetailViewModel viewModel);
}
