/*
 * Binds a list of car photo URLs to a RecyclerView. Each row loads one URL through Glide into its
 * lazily found image view, using a full detail-size preset, the view model's default prefix and a
 * placeholder drawable. Tapping any row opens the photo list through the view model's share
 * helper. imageUrls starts empty, so the adapter shows no rows until a caller fills the list and
 * notifies it.
 */
package app.fragment.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.hyrecarandroid.R;

import cardetail.CarDetailViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.callbacks2.DispatchClickListener;

import java.util.ArrayList;

public final class CarImageAdapter extends RecyclerView.Adapter<CarImageAdapter.CarPhotoViewHolder> {
  public final CarDetailViewModel viewModel;

  public final ArrayList<String> imageUrls;

  public CarImageAdapter(CarDetailViewModel viewModel) {
    this.viewModel = viewModel;
    this.imageUrls = new ArrayList<>();
  }

  @Override
  public final void onBindViewHolder(CarPhotoViewHolder viewHolder, int position) {
    // The first getValue runs CarImageViewFinder, and Kotlin's lazy keeps that ImageView for every
    // later bind of the same holder.
    Object carImage = viewHolder.carImage.getValue();
    RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with((ImageView) carImage)
        .load(ImageUrlKt.imageUrl(this.imageUrls.get(position), ImagePreset.DETAIL_IMAGE_FULL, viewModel.imageConfig.getDefault_prefix()))
        .placeholder(R.drawable.bg_car_photo))
        .centerCrop();
    Object target = viewHolder.carImage.getValue();
    request.into((ImageView) target);
    // The listener passes the whole list, not the tapped position, so every row opens the same
    // gallery.
    viewHolder.itemView.setOnClickListener(v -> viewModel.shareHelper.showCarPhotos(imageUrls));
  }

  @Override
  public final CarPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
    return new CarPhotoViewHolder(v);
  }

  @Override
  public final int getItemCount() {
    return this.imageUrls.size();
  }

  public static final class CarPhotoViewHolder extends RecyclerView.ViewHolder {
    public final Lazy carImage;

    public CarPhotoViewHolder(View itemView) {
      super(itemView);
      this.carImage = LazyKt.lazy(new CarImageViewFinder(itemView));
    }
  }
}
