/*
 * Feeds a RecyclerView with search results plus an optional can't find row, placed either first or
 * after the last result. getItemCount and getItemViewType place that extra row from
 * showCantFindItem and cantFindItemAtTop, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder maps the position back into items before it fills a row. A result row's
 * category line shows a status from ItemStatusKt.resolveStatus when one applies, and otherwise the
 * kind label plus an optional login hint. Taps on results go back through onItemClick, and taps on
 * the can't find row through a FragmentClickListener.
 */
package app.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroTextView;
import com.heapanalytics.android.internal.HeapInternal;

import accountui.AppModel;

import app.ixlatec.LinkItemSearchResponse;
import app.ixlatec.LinkState;
import app.ixlatec.SyncStatus;
import app.forms2.ImageUtils;
import app.listeners4.FragmentClickListener;
import app.support.AppHelpers;

import builders.StringBuilders;

import kotlin.collections.EmptyList;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import io.ui.LinkItemIcon;

import kotlin.jvm.internal.Intrinsics;

import stringutil.StringFinisher;

import java.util.List;

public final class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppModel appModel;
    /**
     * When true and the extra row is shown, that row takes position 0 and every result moves down
     * by one.
     */
    public boolean cantFindItemAtTop;
    public final Function0<Unit> onCantFindClick;
    /**
     * Called with the bound SearchItem when a result row is tapped.
     */
    public final Function1<SearchItem, Unit> onItemClick;
    /**
     * Text for the can't find row; only null falls back to a generic string resource.
     */
    public final String query;
    /**
     * Adds one row to the count. This field and cantFindItemAtTop are read on every count and view
     * type lookup, so changing either needs a matching notify call from the owner.
     */
    public boolean showCantFindItem;
    /**
     * The two view type codes; onCreateViewHolder builds any type other than itemViewType as a
     * can't find row.
     */
    public final int itemViewType = 1;
    public final int cantFindViewType = 2;
    /**
     * Starts empty and is indexed directly by position, so an adjusted position must stay inside
     * this list.
     */
    public List<SearchItem> items = EmptyList.INSTANCE;

    /**
     * Holds the text and icon views of the can't find row, looked up once when the row is created.
     */
    public static final class CantFindViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView iconView;
        public final BelsaroTextView textView;

        public CantFindViewHolder(View view) {
            super(view);
            BelsaroTextView belsaroTextView = (BelsaroTextView) view.findViewById(R.id.cantFindLinkItemTextView);
            Intrinsics.checkNotNullExpressionValue(belsaroTextView, "itemView.cantFindLinkItemTextView");
            this.textView = belsaroTextView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.cantFindLinkItemIconView);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "itemView.cantFindLinkItemIconView");
            this.iconView = appCompatImageView;
        }
    }

    /**
     * Caches the views of a result row so a bind does not search the layout again; each id must
     * exist in the layout or the constructor throws.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final BelsaroTextView categoryTextView;
        public final BelsaroLinkItemLogo hintLogo;
        public final View hintBackground;
        public final BelsaroLinkItemLogo logo;
        public final BelsaroTextView nameTextView;

        public ItemViewHolder(View view) {
            super(view);
            BelsaroLinkItemLogo belsaroLinkItemLogo = (BelsaroLinkItemLogo) view.findViewById(R.id.linkLogo);
            Intrinsics.checkNotNullExpressionValue(belsaroLinkItemLogo, "itemView.linkLogo");
            this.logo = belsaroLinkItemLogo;
            BelsaroTextView belsaroTextView = (BelsaroTextView) view.findViewById(R.id.nameTextView);
            Intrinsics.checkNotNullExpressionValue(belsaroTextView, "itemView.nameTextView");
            this.nameTextView = belsaroTextView;
            BelsaroTextView belsaroTextView2 = (BelsaroTextView) view.findViewById(R.id.categoryTextView);
            Intrinsics.checkNotNullExpressionValue(belsaroTextView2, "itemView.categoryTextView");
            this.categoryTextView = belsaroTextView2;
            BelsaroLinkItemLogo belsaroLinkItemLogo2 = (BelsaroLinkItemLogo) view.findViewById(R.id.hintLogo);
            Intrinsics.checkNotNullExpressionValue(belsaroLinkItemLogo2, "itemView.hintLogo");
            this.hintLogo = belsaroLinkItemLogo2;
            View findViewById = view.findViewById(R.id.hintBackground);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.hintBackground");
            this.hintBackground = findViewById;
        }
    }

    /**
     * Only appModel is null-checked; the callbacks and the query are stored as given.
     */
    public SearchResultsAdapter(AppModel appModel2, Function1<? super SearchItem, Unit> broadcastFunction, Function0<Unit> function0, String str) {
        Intrinsics.checkNotNullParameter(appModel2, "appModel");
        this.appModel = appModel2;
        this.onItemClick = (Function1<SearchItem, Unit>) broadcastFunction;
        this.onCantFindClick = function0;
        this.query = str;
    }

    @Override
    public final int getItemCount() {
        // For example, 3 results with the extra row shown give 4 rows; without it they give 3.
        return this.items.size() + (this.showCantFindItem ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // num is the position of the can't find row, or null when it is hidden. With 3 results and
        // the row at the bottom, position 3 is the can't find type and positions 0 to 2 are
        // results.
        Integer num = null;
        if (this.showCantFindItem) {
            if (this.cantFindItemAtTop) {
                num = 0;
            } else {
                num = Integer.valueOf(this.items.size());
            }
        }
        return (num == null || position != num.intValue()) ? this.itemViewType : this.cantFindViewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Result rows get the list item layout; any other type, including cantFindViewType, gets
        // the can't find cell.
        if (viewType == this.itemViewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.arg_search_result_list_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…list_item, parent, false)");
            return new ItemViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.arg_cant_find_link_item_cell, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "layoutInflater.inflate(R…item_cell, parent, false)");
        return new CantFindViewHolder(inflate2);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchItem searchItem;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The type is worked out again from the position, so it follows the same placement rules
        // as getItemViewType.
        int itemViewType2 = getItemViewType(position);
        BitmapDrawable bitmapDrawable = null;
        Object hintShown = null;
        if (itemViewType2 == this.cantFindViewType) {
            CantFindViewHolder cantFindViewHolder = (CantFindViewHolder) holder;
            Context context = cantFindViewHolder.textView.getContext();
            String str = this.query;
            AppCompatImageView iconView = cantFindViewHolder.iconView;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Draws the vector icon into a square bitmap sized by arg_itemLogo, then ImageUtils
            // rounds its corners; if the drawable cannot be created, the icon is set to null.
            VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.arg_ic_cannot_find_item, null);
            if (vectorDrawable != null) {
                Bitmap createBitmap = Bitmap.createBitmap((int) context.getResources().getDimension(R.dimen.arg_itemLogo), (int) context.getResources().getDimension(R.dimen.arg_itemLogo), Bitmap.Config.ARGB_8888);
                // Bounds equal the bitmap size, so the vector fills the whole bitmap.
                vectorDrawable.setBounds(0, 0, new Canvas(createBitmap).getWidth(), new Canvas(createBitmap).getHeight());
                vectorDrawable.draw(new Canvas(createBitmap));
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(createBitmap, "drawableBitmap");
                bitmapDrawable = new BitmapDrawable(resources, ImageUtils.roundCorners(createBitmap, context.getResources().getDimension(R.dimen.arg_line), null, ContextCompat.getColor(context, R.color.arg_colorGrey5)));
            }
            iconView.setImageDrawable(bitmapDrawable);
            // Heap is told not to capture this setText; the query is shown unchanged whenever it
            // is not null.
            HeapInternal.suppress_android_widget_TextView_setText(cantFindViewHolder.textView, str != null ? str : context.getResources().getString(R.string.arg_feedback_form_link_title_queried));
            cantFindViewHolder.itemView.setOnClickListener(new FragmentClickListener(this, 4));
        } else if (itemViewType2 == this.itemViewType) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // With the extra row at the top, position 1 maps to items[0]; otherwise positions map
            // one to one.
            if (this.cantFindItemAtTop && this.showCantFindItem) {
                searchItem = this.items.get(position - 1);
            } else {
                searchItem = this.items.get(position);
            }
            HeapInternal.suppress_android_widget_TextView_setText(itemViewHolder.nameTextView, searchItem.dataPartner.getName());
            HeapInternal.suppress_android_widget_TextView_setText(itemViewHolder.categoryTextView, searchItem.dataPartner.getKindLabel());
            // The colour is reset on every bind because a recycled holder may still carry a status
            // colour from an earlier row.
            itemViewHolder.categoryTextView.setTextColor(ContextCompat.getColor(itemViewHolder.itemView.getContext(), R.color.arg_colorGray40));
            // Items without an integration show a fixed placeholder logo and do not load their
            // logo URL.
            if (searchItem.dataPartner.hasIntegration()) {
                itemViewHolder.logo.setLogo(new LinkItemIcon(searchItem.dataPartner.getLogoUrl(), searchItem.dataPartner.getName()));
            } else {
                itemViewHolder.logo.setImageResource(R.drawable.arg_ic_link_item_no_integration);
            }
            // AppHelpers derives the pay distribution flag from the app model and the item's link
            // item.
            ConnectionStatus resolveStatus = ItemStatusKt.resolveStatus(searchItem, AppHelpers.shouldUpdatePayDistribution(this.appModel, searchItem.dataPartner));
            // A status replaces the kind label and hides the hint views, so a status and a login
            // hint never show together.
            if (resolveStatus != null) {
                itemViewHolder.hintLogo.setVisibility(View.GONE);
                itemViewHolder.hintBackground.setVisibility(View.GONE);
                HeapInternal.suppress_android_widget_TextView_setText(itemViewHolder.categoryTextView, itemViewHolder.itemView.getContext().getString(resolveStatus.getTextResId()));
                itemViewHolder.categoryTextView.setTextColor(ContextCompat.getColor(itemViewHolder.itemView.getContext(), resolveStatus.getTextColorResId()));
            } else {
                LinkItemSearchResponse.LinkItem.LinkItemHint loginHint = searchItem.loginHint;
                // A hint appears only if the item has one and its link item allows hints in
                // search. The category text then becomes the current kind label, the connector
                // label and the key label, joined by spaces.
                if (loginHint != null && searchItem.dataPartner.isHintShownInSearch()) {
                    HeapInternal.suppress_android_widget_TextView_setText(itemViewHolder.categoryTextView, android.text.TextUtils.join(" ", new CharSequence[]{itemViewHolder.categoryTextView.getText(), loginHint.getConnectorLabel(), loginHint.getKeyLabel()}));
                    itemViewHolder.hintLogo.setVisibility(View.VISIBLE);
                    itemViewHolder.hintBackground.setVisibility(View.VISIBLE);
                    itemViewHolder.hintLogo.setLogo(new LinkItemIcon(loginHint.getImageUrl(), loginHint.getKeyLabel()));
                    // hintShown marks that the hint views were made visible; while it stays null
                    // they are hidden, so a recycled row does not keep an old hint.
                    hintShown = Unit.INSTANCE;
                }
                if (hintShown == null) {
                    itemViewHolder.hintLogo.setVisibility(View.GONE);
                    itemViewHolder.hintBackground.setVisibility(View.GONE);
                }
            }
            // Each bind sets a new listener so the click reports the item now shown in this row.
            itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, searchItem));
        }
    }

    /**
     * Flattened state of one result row. Equality and hashing cover all nine fields, so two items
     * differ if any status, flag or error code differs.
     */
    public static final class SearchItem {
        public final String accountId;
        public final LinkState partnerStatus;
        public final String partnerErrorCode;
        public final LinkItemSearchResponse.LinkItem dataPartner;
        public final LinkItemSearchResponse.LinkItem.LinkItemHint loginHint;
        public final SyncStatus payDistributionStatus;
        public final String payDistributionError;
        public final boolean hasSubmittedDocuments;
        public final boolean wasConnected;

        public SearchItem(String accountId, LinkState partnerStatus, String partnerErrorCode, LinkItemSearchResponse.LinkItem dataPartner, LinkItemSearchResponse.LinkItem.LinkItemHint loginHint, SyncStatus payDistributionStatus, String payDistributionError, boolean hasSubmittedDocuments, boolean wasConnected) {
            // dataPartner is the only field checked for null; every other reference may be null.
            Intrinsics.checkNotNullParameter(dataPartner, "dataPartner");
            this.accountId = accountId;
            this.partnerStatus = partnerStatus;
            this.partnerErrorCode = partnerErrorCode;
            this.dataPartner = dataPartner;
            this.loginHint = loginHint;
            this.payDistributionStatus = payDistributionStatus;
            this.payDistributionError = payDistributionError;
            this.hasSubmittedDocuments = hasSubmittedDocuments;
            this.wasConnected = wasConnected;
        }

        @Override
        public final String toString() {
            // Builds Item(accId=..., ...) with the fields in declaration order and closes with a
            // parenthesis.
            return StringFinisher.finish(StringBuilders.startWith("Item(accId=").append(this.accountId).append(", partnerStatus=").append(this.partnerStatus)
                    .append(", partnerErrorCode=").append(this.partnerErrorCode).append(", dataPartner=").append(this.dataPartner).append(", loginHint=")
                    .append(this.loginHint).append(", payDistributionStatus=").append(this.payDistributionStatus).append(", payDistributionError=").append(this.payDistributionError)
                    .append(", hasSubmittedDocuments=").append(this.hasSubmittedDocuments).append(", wasConnected="), this.wasConnected, ')');
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchItem)) {
                return false;
            }
            SearchItem that = (SearchItem) other;
            if (!Intrinsics.areEqual(this.accountId, that.accountId)) {
                return false;
            }
            // Enum fields are compared by identity, which for enums matches equals and also
            // handles null.
            if (this.partnerStatus != that.partnerStatus) {
                return false;
            }
            if (!Intrinsics.areEqual(this.partnerErrorCode, that.partnerErrorCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dataPartner, that.dataPartner)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.loginHint, that.loginHint)) {
                return false;
            }
            if (this.payDistributionStatus != that.payDistributionStatus) {
                return false;
            }
            if (!Intrinsics.areEqual(this.payDistributionError, that.payDistributionError)) {
                return false;
            }
            if (this.hasSubmittedDocuments != that.hasSubmittedDocuments) {
                return false;
            }
            return this.wasConnected == that.wasConnected;
        }

        @Override
        public final int hashCode() {
            String accountId = this.accountId;
            // Combines the fields in the same order as equals, multiplying by 31 at each step and
            // counting null as 0, so equal items always hash equal.
            int result = (accountId == null ? 0 : accountId.hashCode()) * 31;
            LinkState partnerStatus = this.partnerStatus;
            int result1 = (result + (partnerStatus == null ? 0 : partnerStatus.hashCode())) * 31;
            String partnerErrorCode = this.partnerErrorCode;
            int result2 = (result1 + (partnerErrorCode == null ? 0 : partnerErrorCode.hashCode())) * 31;
            int result3 = (this.dataPartner.hashCode() + result2) * 31;
            LinkItemSearchResponse.LinkItem.LinkItemHint loginHint = this.loginHint;
            int result4 = (result3 + (loginHint == null ? 0 : loginHint.hashCode())) * 31;
            SyncStatus payDistributionStatus = this.payDistributionStatus;
            int result5 = (result4 + (payDistributionStatus == null ? 0 : payDistributionStatus.hashCode())) * 31;
            String payDistributionError = this.payDistributionError;
            int result6 = (result5 + (payDistributionError != null ? payDistributionError.hashCode() : 0)) * 31;
            int submitted = this.hasSubmittedDocuments ? 1 : 0;
            // Each boolean adds 1 when true and 0 when false; the last one is added without a
            // further multiply.
            int result7 = (result6 + (submitted != 0 ? 1 : submitted)) * 31;
            int connected = this.wasConnected ? 1 : 0;
            return result7 + (connected == 0 ? connected : 1);
        }
    }
}
