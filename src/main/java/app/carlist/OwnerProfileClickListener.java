package app.carlist;

import android.view.View;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;

import explore.map.ExploreCarsViewModel;
import ownerprofile.viewmodel.OwnerProfileViewModel;

/**
 * Shared click listener that dispatches on kind. Kind 0 expects a CarListAdapter2 owner with a
 * CarInfo payload; any other kind expects an OwnerProfileDetailFragment owner with an
 * OwnerProfileViewModel payload.
 */
public final class OwnerProfileClickListener implements View.OnClickListener {
	public final int kind;
	public final Object owner;
	public final Object payload;

	@Override
	public final void onClick(View view) {
		switch(this.kind) {
			case 0:
				onClickCarItem((CarListAdapter2)this.owner, (CarInfo)this.payload, view);
				break;
			default:
				onClickOwnerProfile((OwnerProfileDetailFragment)this.owner, (OwnerProfileViewModel)this.payload, view);
				break;
		}
	}

	private void onClickCarItem(CarListAdapter2 adapter, CarInfo carInfo, View view) {
		ExploreCarsViewModel viewModel = adapter.viewModel;
		viewModel.navigator.openCarDetail(carInfo);
	}

	// Toggles the owner's note between full length and three lines.
	private void onClickOwnerProfile(OwnerProfileDetailFragment fragment, OwnerProfileViewModel viewModel, View view) {
		// The toggle's current label holds the state: the expand label means the note is collapsed
		// now.
		if (fragment.binding.noteExpandText.getText().equals(viewModel.ownerProfile.getNote_expand_title())) {
			// Integer.MAX_VALUE removes the line limit.
			fragment.binding.noteText.setMaxLines(Integer.MAX_VALUE);
			fragment.binding.noteExpandText.setText(viewModel.ownerProfile.getNote_minimize_title());
		} else {
			fragment.binding.noteText.setMaxLines(3);
			fragment.binding.noteExpandText.setText(viewModel.ownerProfile.getNote_expand_title());
		}
	}

	public OwnerProfileClickListener(Object owner, Object payload, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
	}
}
