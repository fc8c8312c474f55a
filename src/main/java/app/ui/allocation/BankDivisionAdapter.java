/*
 * Drives a RecyclerView that shows card entries and bank values, where each active bank's value is
 * edited as a dollar amount or a percentage. The constructor flattens the cards, active banks and
 * removed banks into one fixed list of ListItem rows, adding a section header only when its
 * section has rows. getItemViewType maps each row class to one of four view types,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder from the
 * row's data. Active rows attach a fresh text watcher that reports edits, and every options button
 * forwards its click to a callback passed into the constructor.
 */
package app.ui.allocation;

import hashes.HashCombiner;

import app.map.DisposableHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.carlist.MultiClickListener;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AppHelpers;

import strings.BracketWrapper;

import strings.ConcatHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.belsaro.R;
import com.heapanalytics.android.internal.HeapInternal;

import extensions.ViewExtensionsKt;

import app.ixlatec.SpecificAllocationMapping;
import app.ixlatec.SuggestedIxlaTec;

import kotlin.jvm.internal.Intrinsics;

import app.ui.widget2.TextLinksKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;

import kotlin.text.StringsKt;

import app.allocation.Scales;
import distribution.CardModels;

import formatting.ScreenTracker;

import app.bankvalues.BankValue;

public final class BankDivisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Bank values shown as editable rows. ActiveBankItem rows hold a position in this list, and
     * binding looks for a value whose own index field equals that position.
     */
    public final List<BankValue> activeItems;
    /**
     * Bank values shown as removed rows, matched at bind time the same way as activeItems.
     */
    public final List<BankValue> removedItems;
    /**
     * Chooses dollar formatting and amount limits when true, and percent formatting and percent
     * limits when false.
     */
    public final boolean isAmount;
    public final Scales scales;
    public final Function2<String, Integer, Unit> onValueChangedCallback;
    public final Function1<Integer, Unit> onOptionsClick;
    public final Function1<View, Unit> setFocusListener;
    public final Function1<Integer, Unit> onRemovedOptionsClick;
    /**
     * Called on every removed-row bind; its answer alone decides whether that row's options button
     * is VISIBLE or INVISIBLE.
     */
    public final Function0<Boolean> canRestoreBank;
    public final Function1<CardActionContext, Unit> onCardOptionClick;
    /**
     * Flattened rows built once by the constructor; positions and getItemCount come only from it,
     * and nothing in this class rebuilds it after construction.
     */
    public final ArrayList items;
    /**
     * View type ids are set to 1 to 4 in the constructor and only compared with each other, so any
     * distinct values would work the same.
     */
    public final int activeBankViewType;
    public final int removedBankViewType;
    public final int headerViewType;
    public final int cardViewType;

    /**
     * Views of one editable bank row, plus the watcher currently attached to its input so that the
     * next bind can detach it before changing the text.
     */
    public static final class ActiveBankViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView secondLine;
        public final TextView primaryTag;
        public final EditText textInput;
        public final AppCompatImageButton optionsButton;
        public final TextView requiredValue;
        public final TextView requiredValueSubtitle;
        /**
         * Null until the first bind; replaced on each later bind of this holder.
         */
        private TextWatcher textWatcher;

        public ActiveBankViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.bankTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.bankTitle)");
            this.title = (TextView) titleView;
            View secondLineView = view.findViewById(R.id.bankSecondLine);
            Intrinsics.checkNotNullExpressionValue(secondLineView, "itemView.findViewById(R.id.bankSecondLine)");
            this.secondLine = (TextView) secondLineView;
            View primaryTagView = view.findViewById(R.id.primaryTag);
            Intrinsics.checkNotNullExpressionValue(primaryTagView, "itemView.findViewById(R.id.primaryTag)");
            this.primaryTag = (TextView) primaryTagView;
            View textInputView = view.findViewById(R.id.textInput);
            Intrinsics.checkNotNullExpressionValue(textInputView, "itemView.findViewById(R.id.textInput)");
            this.textInput = (EditText) textInputView;
            View optionsButtonView = view.findViewById(R.id.optionsButton);
            Intrinsics.checkNotNullExpressionValue(optionsButtonView, "itemView.findViewById(R.id.optionsButton)");
            this.optionsButton = (AppCompatImageButton) optionsButtonView;
            View requiredValueView = view.findViewById(R.id.requiredValue);
            Intrinsics.checkNotNullExpressionValue(requiredValueView, "itemView.findViewById(R.id.requiredValue)");
            this.requiredValue = (TextView) requiredValueView;
            View requiredValueSubtitleView = view.findViewById(R.id.requiredValueSubtitle);
            Intrinsics.checkNotNullExpressionValue(requiredValueSubtitleView, "itemView.findViewById(R.id.requiredValueSubtitle)");
            this.requiredValueSubtitle = (TextView) requiredValueSubtitleView;
        }

        /**
         * Runs on every bind, so a holder recycled from a highlighted row loses its tint. A
         * highlighted flag of TRUE tints the input background with arg_colorOminous10 using
         * SRC_ATOP; null or FALSE clears the filter.
         */
        public final void applyHighlight(BankValue bankValue) {
            if (Intrinsics.areEqual(bankValue.highlighted, Boolean.TRUE)) {
                this.textInput.getBackground().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this.itemView.getContext(), R.color.arg_colorOminous10), BlendModeCompat.SRC_ATOP));
            } else {
                this.textInput.getBackground().clearColorFilter();
            }
        }
    }

    /**
     * Views of a removed bank row: name, account details, and an options button whose visibility
     * follows canRestoreBank.
     */
    public static final class RemovedBankViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public final TextView title;
        public final TextView secondLine;
        public final AppCompatImageButton optionsButton;

        public RemovedBankViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.bankTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.bankTitle)");
            this.title = (TextView) titleView;
            View secondLineView = view.findViewById(R.id.bankSecondLine);
            Intrinsics.checkNotNullExpressionValue(secondLineView, "itemView.findViewById(R.id.bankSecondLine)");
            this.secondLine = (TextView) secondLineView;
            View optionsButtonView = view.findViewById(R.id.optionsButton);
            Intrinsics.checkNotNullExpressionValue(optionsButtonView, "itemView.findViewById(R.id.optionsButton)");
            this.optionsButton = (AppCompatImageButton) optionsButtonView;
        }
    }

    /**
     * Holds only the title of a section header row.
     */
    public static final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public SectionHeaderViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.pdSectionTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.pdSectionTitle)");
            this.title = (TextView) titleView;
        }
    }

    /**
     * Views of a card row; text, visibility, colors and the click listener are all set from the
     * CardEntry in onBindViewHolder.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView subtitle;
        public final TextView attrLabel;
        public final TextView attrSubtitleLabel;
        public final AppCompatImageButton optionsButton;

        public CardViewHolder(View view) {
            super(view);
            View iconView = view.findViewById(R.id.allocationIconView);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.allocationIconView)");
            this.icon = (ImageView) iconView;
            View titleView = view.findViewById(R.id.pdEditCardTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.pdEditCardTitle)");
            this.title = (TextView) titleView;
            View subtitleView = view.findViewById(R.id.pdEditCardSubtitle);
            Intrinsics.checkNotNullExpressionValue(subtitleView, "itemView.findViewById(R.id.pdEditCardSubtitle)");
            this.subtitle = (TextView) subtitleView;
            View attrLabelView = view.findViewById(R.id.pdEditCardAttrLabel);
            Intrinsics.checkNotNullExpressionValue(attrLabelView, "itemView.findViewById(R.id.pdEditCardAttrLabel)");
            this.attrLabel = (TextView) attrLabelView;
            View attrSubtitleLabelView = view.findViewById(R.id.pdEditCardAttrSubtitleLabel);
            Intrinsics.checkNotNullExpressionValue(attrSubtitleLabelView, "itemView.findViewById(R.…ditCardAttrSubtitleLabel)");
            this.attrSubtitleLabel = (TextView) attrSubtitleLabelView;
            View optionsButtonView = view.findViewById(R.id.pdEditCardOptionsButton);
            Intrinsics.checkNotNullExpressionValue(optionsButtonView, "itemView.findViewById(R.….pdEditCardOptionsButton)");
            this.optionsButton = (AppCompatImageButton) optionsButtonView;
        }
    }

    /**
     * Payload passed to onCardOptionClick when a card's options button is clicked. It carries the
     * entry's id and name and the action attached to that entry. The constructor rejects a null id
     * or name.
     */
    public static final class CardActionContext {
        public final String id;
        public final String name;
        public final CardModels.CardEntry.CardAction action;

        public CardActionContext(String id, String name, CardModels.CardEntry.CardAction action) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.action = action;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CardActionContext)) {
                return false;
            }
            CardActionContext cardActionContext = (CardActionContext) obj;
            // Two contexts are equal only when all three fields match under null-tolerant
            // equality.
            return Intrinsics.areEqual(this.id, cardActionContext.id) && Intrinsics.areEqual(this.name, cardActionContext.name) && Intrinsics.areEqual(this.action, cardActionContext.action);
        }

        @Override
        public final int hashCode() {
            // Starts from the id hash times 31, mixes in the name through HashCombiner, then adds
            // the action's hash. Because all three fields feed into it, contexts that are equal
            // under equals get equal hashes.
            return this.action.hashCode() + HashCombiner.combine(this.name, this.id.hashCode() * 31);
        }

        @Override
        public final String toString() {
            // Renders as CardActionContext(id=…, name=…, action=…).
            StringBuilder builder = DisposableHelper.newBuilder("CardActionContext(id=");
            builder.append(this.id);
            builder.append(", name=");
            builder.append(this.name);
            builder.append(", action=");
            builder.append(this.action);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Row model for the flattened list. getItemViewType handles each of the four subclasses and
     * throws for any other subclass.
     */
    public abstract static class ListItem {

        public static final class CardItem extends ListItem {
            /**
             * The card entry itself is stored, so a card row is bound without any lookup.
             */
            public final CardModels.CardEntry value;

            public CardItem(CardModels.CardEntry cardEntry) {
                super(null);
                Intrinsics.checkNotNullParameter(cardEntry, "value");
                this.value = cardEntry;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CardItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.value, ((CardItem) obj).value);
            }

            @Override
            public final int hashCode() {
                return this.value.hashCode();
            }

            @Override
            public final String toString() {
                StringBuilder builder = DisposableHelper.newBuilder("CardEntry(value=");
                builder.append(this.value);
                builder.append(')');
                return builder.toString();
            }
        }

        public static final class RemovedBankItem extends ListItem {
            /**
             * Position in removedItems at the time the adapter was built.
             */
            public final int index;

            public RemovedBankItem(int index) {
                super(null);
                this.index = index;
            }

            @Override
            public final boolean equals(Object obj) {
                // Equality and hash use only the index. Because equals checks its own class,
                // RemovedBankItem(0) never equals ActiveBankItem(0).
                return (obj instanceof RemovedBankItem) && this.index == ((RemovedBankItem) obj).index;
            }

            @Override
            public final int hashCode() {
                return this.index;
            }

            @Override
            public final String toString() {
                StringBuilder builder = DisposableHelper.newBuilder("RemovedBankEntry(index=");
                return BracketWrapper.appendClosing(builder, this.index, ')');
            }
        }

        public static final class ActiveBankItem extends ListItem {
            /**
             * Position in activeItems at the time the adapter was built.
             */
            public final int index;

            public ActiveBankItem(int index) {
                super(null);
                this.index = index;
            }

            @Override
            public final boolean equals(Object obj) {
                // Equality and hash use only the index, so two rows built for the same position
                // are equal.
                return (obj instanceof ActiveBankItem) && this.index == ((ActiveBankItem) obj).index;
            }

            @Override
            public final int hashCode() {
                return this.index;
            }

            @Override
            public final String toString() {
                StringBuilder builder = DisposableHelper.newBuilder("ActiveBankEntry(index=");
                return BracketWrapper.appendClosing(builder, this.index, ')');
            }
        }

        public static final class HeaderItem extends ListItem {
            public final String title;

            public HeaderItem(String title) {
                super(null);
                this.title = title;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof HeaderItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.title, ((HeaderItem) obj).title);
            }

            @Override
            public final int hashCode() {
                // Hashes the title string, which the constructor's callers always take from string
                // resources.
                return this.title.hashCode();
            }

            @Override
            public final String toString() {
                StringBuilder builder = DisposableHelper.newBuilder("Header(title=");
                return ConcatHelper.appendClosing(builder, this.title);
            }
        }

        public ListItem() {
        }

        /**
         * Used by the subclasses' super(null) calls; the marker argument is ignored.
         */
        public ListItem(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Rejects null activeItems, removedItems and cardItems. Stores the callbacks unchanged and
     * builds the row list once. For example, 2 cards, 3 active and 1 removed give 8 rows: cards
     * header, card, card, bank accounts header, active 0, active 1, active 2, removed 0.
     */
    public BankDivisionAdapter(Context context, List<BankValue> activeItems, List<BankValue> removedItems, List<CardModels.CardEntry> cardItems, boolean isAmount, Scales scales, Function2<? super String, ? super Integer, Unit> onValueChangedCallback, Function1<? super Integer, Unit> onOptionsClick, Function1<? super View, Unit> setFocusListener, Function1<? super Integer, Unit> onRemovedOptionsClick, Function0<Boolean> canRestoreBank, Function1<? super CardActionContext, Unit> onCardOptionClick) {
        List cardHeader;
        List bankHeader;
        Intrinsics.checkNotNullParameter(activeItems, "activeItems");
        Intrinsics.checkNotNullParameter(removedItems, "removedItems");
        Intrinsics.checkNotNullParameter(cardItems, "cardItems");
        this.context = context;
        this.activeItems = activeItems;
        this.removedItems = removedItems;
        this.isAmount = isAmount;
        this.scales = scales;
        this.onValueChangedCallback = (Function2<String, Integer, Unit>) onValueChangedCallback;
        this.onOptionsClick = (Function1<Integer, Unit>) onOptionsClick;
        this.setFocusListener = (Function1<View, Unit>) setFocusListener;
        this.onRemovedOptionsClick = (Function1<Integer, Unit>) onRemovedOptionsClick;
        this.canRestoreBank = canRestoreBank;
        this.onCardOptionClick = (Function1<CardActionContext, Unit>) onCardOptionClick;
        this.activeBankViewType = 1;
        this.removedBankViewType = 2;
        this.headerViewType = 3;
        this.cardViewType = 4;
        // Sections in display order: card header, cards, bank header, active banks, removed banks.
        List[] lists = new List[5];
        // An empty card list contributes no rows at all, not even its header.
        if (!cardItems.isEmpty()) {
            String string = context.getString(R.string.arg_pd_cards);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.arg_pd_cards)");
            cardHeader = CollectionsKt.listOf(new ListItem.HeaderItem(string));
        } else {
            cardHeader = EmptyList.INSTANCE;
        }
        lists[0] = cardHeader;
        // Sized from the card count, falling back to 10 when the size is unknown; each entry
        // becomes one CardItem in the same order.
        ArrayList cardList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cardItems, 10));
        for (CardModels.CardEntry cardEntry : cardItems) {
            cardList.add(new ListItem.CardItem(cardEntry));
        }
        lists[1] = cardList;
        // One header covers both bank sections and is skipped only when both lists are empty. For
        // example, 0 active and 2 removed still get the header.
        if (!((ArrayList) CollectionsKt.plus(this.activeItems, this.removedItems)).isEmpty()) {
            String bankAccountsTitle = context.getString(R.string.arg_pd_bank_accounts);
            Intrinsics.checkNotNullExpressionValue(bankAccountsTitle, "context.getString(R.string.arg_pd_bank_accounts)");
            bankHeader = CollectionsKt.listOf(new ListItem.HeaderItem(bankAccountsTitle));
        } else {
            bankHeader = EmptyList.INSTANCE;
        }
        lists[2] = bankHeader;
        ArrayList activeList = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.activeItems, 10));
        int activeIndex = 0;
        for (BankValue bankValue : this.activeItems) {
            int nextIndex = activeIndex + 1;
            // Guards against the position wrapping negative past Integer.MAX_VALUE entries. Each
            // row stores its position in the list, not the BankValue's own index field.
            if (activeIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            activeList.add(new ListItem.ActiveBankItem(activeIndex));
            activeIndex = nextIndex;
        }
        lists[3] = activeList;
        ArrayList removedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.removedItems, 10));
        int removedIndex = 0;
        for (BankValue bankValue : this.removedItems) {
            int nextIndex = removedIndex + 1;
            // Same overflow guard and position numbering as the active loop, counting from 0 again
            // for removed values.
            if (removedIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            removedList.add(new ListItem.RemovedBankItem(removedIndex));
            removedIndex = nextIndex;
        }
        lists[4] = removedList;
        // Concatenates the five sections in array order into one list, which becomes the adapter's
        // rows.
        this.items = (ArrayList) CollectionsKt.flatten((Iterable) CollectionsKt.listOf(lists));
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type depends only on the row's class, so every row of one kind shares a layout.
        ListItem listItem = (ListItem) this.items.get(position);
        if (listItem instanceof ListItem.HeaderItem) {
            return this.headerViewType;
        }
        if (listItem instanceof ListItem.ActiveBankItem) {
            return this.activeBankViewType;
        }
        if (listItem instanceof ListItem.RemovedBankItem) {
            return this.removedBankViewType;
        }
        if (listItem instanceof ListItem.CardItem) {
            return this.cardViewType;
        }
        // Reached only for a ListItem subclass not handled above.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder sectionHeaderViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with the adapter's context rather than the parent's.
        LayoutInflater from = LayoutInflater.from(this.context);
        if (viewType == this.headerViewType) {
            // attachToRoot is false because RecyclerView attaches the view itself.
            View headerView = from.inflate(R.layout.arg_pd_section_header, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(headerView, "inflater.inflate(R.layou…on_header, parent, false)");
            sectionHeaderViewHolder = new SectionHeaderViewHolder(headerView);
        } else if (viewType == this.removedBankViewType) {
            View removedView = from.inflate(R.layout.arg_removed_bank_list_cell, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(removedView, "inflater.inflate(R.layou…list_cell, parent, false)");
            sectionHeaderViewHolder = new RemovedBankViewHolder(removedView);
        } else if (viewType == this.cardViewType) {
            View cardView = from.inflate(R.layout.arg_pd_edit_card_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(cardView, "inflater.inflate(R.layou…card_item, parent, false)");
            sectionHeaderViewHolder = new CardViewHolder(cardView);
        } else {
            // Any other view type, including activeBankViewType, gets the editable input layout.
            View inputView = from.inflate(R.layout.arg_bank_division_input, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inputView, "inflater.inflate(R.layou…ion_input, parent, false)");
            sectionHeaderViewHolder = new ActiveBankViewHolder(inputView);
        }
        return sectionHeaderViewHolder;
    }

    @Override
    public final int getItemCount() {
        // The count is the size of the list built in the constructor, so later changes to the bank
        // lists do not change it.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each branch casts the holder to the class that onCreateViewHolder made for the same row
        // class.
        ListItem listItem = (ListItem) this.items.get(position);
        if (listItem instanceof ListItem.HeaderItem) {
            HeapInternal.suppress_android_widget_TextView_setText(((SectionHeaderViewHolder) holder).title, ((ListItem.HeaderItem) listItem).title);
        } else if (listItem instanceof ListItem.ActiveBankItem) {
            ListItem.ActiveBankItem activeBankItem = (ListItem.ActiveBankItem) listItem;
            // The row is bound only if a bank value with this index is still present.
            Iterator<BankValue> iterator = this.activeItems.iterator();
            BankValue bankValue = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                BankValue next = iterator.next();
                if (next.index == activeBankItem.index) {
                    bankValue = next;
                    break;
                }
            }
            // If no value's index matches the row's position, the holder keeps whatever it showed
            // before.
            if (bankValue != null) {
                ActiveBankViewHolder activeBankViewHolder = (ActiveBankViewHolder) holder;
                Scales allocationScales = this.scales;
                Function2<String, Integer, Unit> valueChangedCallback = this.onValueChangedCallback;
                boolean amount = this.isAmount;
                Function1<Integer, Unit> optionsClick = this.onOptionsClick;
                Function1<View, Unit> focusListener = this.setFocusListener;
                List<BankValue> bankValueList = this.activeItems;
                Intrinsics.checkNotNullParameter(allocationScales, "scales");
                Intrinsics.checkNotNullParameter(valueChangedCallback, "onValueChangedCallback");
                Intrinsics.checkNotNullParameter(optionsClick, "onOptionsClick");
                Intrinsics.checkNotNullParameter(focusListener, "setFocusListener");
                Intrinsics.checkNotNullParameter(bankValueList, "bankValueList");
                // Sets the bank account's name as the row title.
                HeapInternal.suppress_android_widget_TextView_setText(activeBankViewHolder.title, bankValue.allocation.getBankAccount().getName());
                TextView textView = activeBankViewHolder.secondLine;
                SuggestedIxlaTec suggestedIxlaTec = bankValue.allocation;
                Context itemContext = activeBankViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(itemContext, "itemView.context");
                HeapInternal.suppress_android_widget_TextView_setText(textView, ScreenTracker.formatAccountDetails(suggestedIxlaTec, itemContext));
                // Resets the color on every bind, so a holder that showed the yellow
                // new-allocation text returns to grey.
                activeBankViewHolder.secondLine.setTextColor(ContextCompat.getColor(activeBankViewHolder.itemView.getContext(), R.color.arg_colorGrey40));
                // Trims only an exact ".00" ending and shows "remainder" as 0. For example,
                // "150.00" with isAmount gives "$150", "12.5" as a percentage gives "12.5%",
                // "7.50" stays "7.50", and "remainder" gives "$0" or "0%".
                String trimmed = StringsKt.removeSuffix(bankValue.value, ".00");
                String str = Intrinsics.areEqual(trimmed, "remainder") ? "0" : trimmed;
                String formatted = amount ? "$" + str : str + "%";
                String text = "";
                // A highlighted value shows an empty input in place of the formatted number.
                if (!Intrinsics.areEqual(bankValue.highlighted, Boolean.TRUE)) {
                    text = formatted;
                }
                // The old watcher is detached before setText, so the text set by this bind never
                // reaches onValueChangedCallback through it. On a holder's first bind this removes
                // the still-null watcher.
                activeBankViewHolder.textInput.removeTextChangedListener(activeBankViewHolder.textWatcher);
                HeapInternal.suppress_android_widget_TextView_setText(activeBankViewHolder.textInput, text);
                // A primary value hides the input and shows the primary tag, so it cannot be typed
                // into from this row.
                if (bankValue.isPrimary) {
                    activeBankViewHolder.textInput.setVisibility(View.GONE);
                    activeBankViewHolder.primaryTag.setVisibility(View.VISIBLE);
                } else {
                    // A fixed value is required when the minimum and maximum both equal the current value.
                    boolean required;
                    // The second getAmountDetails call is reached only after the first comparison
                    // matched, which needs non-null details. Both limits are compared with the
                    // untrimmed bankValue.value, not the formatted text.
                    if (amount) {
                        SpecificAllocationMapping amountDetails = bankValue.allocation.getAmountDetails();
                        required = Intrinsics.areEqual(amountDetails != null ? amountDetails.getMinValue() : null, bankValue.value) && Intrinsics.areEqual(bankValue.allocation.getAmountDetails().getMaxValue(), bankValue.value);
                    } else {
                        // Same rule as the amount branch, using the percent limits.
                        SpecificAllocationMapping percentDetails = bankValue.allocation.getPercentDetails();
                        required = Intrinsics.areEqual(percentDetails != null ? percentDetails.getMinValue() : null, bankValue.value) && Intrinsics.areEqual(bankValue.allocation.getPercentDetails().getMaxValue(), bankValue.value);
                    }
                    // The fixed value goes in a read-only label with a subtitle. When the value is
                    // highlighted, that label is empty because text is empty.
                    if (required) {
                        activeBankViewHolder.textInput.setVisibility(View.GONE);
                        activeBankViewHolder.primaryTag.setVisibility(View.GONE);
                        activeBankViewHolder.requiredValue.setVisibility(View.VISIBLE);
                        HeapInternal.suppress_android_widget_TextView_setText(activeBankViewHolder.requiredValue, text);
                        activeBankViewHolder.requiredValueSubtitle.setVisibility(View.VISIBLE);
                        HeapInternal.suppress_android_widget_TextView_setText(activeBankViewHolder.requiredValueSubtitle, activeBankViewHolder.itemView.getContext().getString(R.string.arg_pd_allocation_required));
                    } else {
                        // Shows the input and hides the primary tag and required views, undoing
                        // the other branches when a holder is reused.
                        activeBankViewHolder.textInput.setVisibility(View.VISIBLE);
                        activeBankViewHolder.primaryTag.setVisibility(View.GONE);
                        activeBankViewHolder.requiredValue.setVisibility(View.GONE);
                        activeBankViewHolder.requiredValueSubtitle.setVisibility(View.GONE);
                        // Only editable inputs are handed to setFocusListener; primary and
                        // required rows are not.
                        focusListener.invoke(activeBankViewHolder.textInput);
                    }
                }
                SuggestedIxlaTec allocation = bankValue.allocation;
                // The click handler is built from onOptionsClick and the value's own index field,
                // not the row position.
                activeBankViewHolder.optionsButton.setOnClickListener(new OptionsClickListener(optionsClick, bankValue.index));
                // The button is VISIBLE when the allocation can be removed or when AppHelpers
                // reports this index as selected among activeItems. INVISIBLE rather than GONE
                // keeps the button's layout space.
                boolean isBankValueSelected = AppHelpers.isBankValueSelected(bankValue.index, bankValueList, amount);
                if (Intrinsics.areEqual(allocation.getCanBeRemoved(), Boolean.TRUE) || isBankValueSelected) {
                    activeBankViewHolder.optionsButton.setVisibility(View.VISIBLE);
                } else {
                    activeBankViewHolder.optionsButton.setVisibility(View.INVISIBLE);
                }
                // New allocations replace the account details and grey color set above with the
                // edit-new text in yellow. The grey reset earlier on each bind is what undoes this
                // on reused holders.
                if (Intrinsics.areEqual(allocation.isNew(), Boolean.TRUE)) {
                    activeBankViewHolder.secondLine.setTextColor(ContextCompat.getColor(activeBankViewHolder.itemView.getContext(), R.color.arg_colorYellow));
                    HeapInternal.suppress_android_widget_TextView_setText(activeBankViewHolder.secondLine, activeBankViewHolder.itemView.getContext().getString(R.string.arg_pd_edit_new));
                }
                int inputIndex = bankValue.index;
                IsPrimarySelectedRef isPrimarySelectedRef = new IsPrimarySelectedRef(activeBankViewHolder);
                // A new text watcher is added on every bind, and the watcher from the previous bind
                // of this holder was removed before the input text was set.
                activeBankViewHolder.textWatcher = new SplitInputWatcher(valueChangedCallback, amount, inputIndex, isPrimarySelectedRef, activeBankViewHolder, bankValueList, allocationScales, bankValue);
                // Attached only after setText, so only the user's later edits reach the watcher.
                HeapInternal.instrument_android_widget_TextView_addTextChangedListener(activeBankViewHolder.textInput, activeBankViewHolder.textWatcher);
                // Applied after the text is set, so the tint reflects the value bound here even
                // when the holder last showed another row.
                activeBankViewHolder.applyHighlight(bankValue);
            }
        } else if (listItem instanceof ListItem.RemovedBankItem) {
            ListItem.RemovedBankItem removedBankItem = (ListItem.RemovedBankItem) listItem;
            // Finds the removed value the same way as for active rows: by index field equal to the
            // row's position.
            Iterator<BankValue> removedIterator = this.removedItems.iterator();
            BankValue removedValue = null;
            while (true) {
                if (!removedIterator.hasNext()) {
                    break;
                }
                BankValue next = removedIterator.next();
                if (removedBankItem.index == next.index) {
                    removedValue = next;
                    break;
                }
            }
            // If no removed value's index matches, the holder is left unchanged.
            if (removedValue != null) {
                RemovedBankViewHolder removedBankViewHolder = (RemovedBankViewHolder) holder;
                Function1<Integer, Unit> removedOptionsClick = this.onRemovedOptionsClick;
                Function0<Boolean> restoreCheck = this.canRestoreBank;
                Intrinsics.checkNotNullParameter(removedOptionsClick, "onOptionsClick");
                Intrinsics.checkNotNullParameter(restoreCheck, "canRestoreBank");
                HeapInternal.suppress_android_widget_TextView_setText(removedBankViewHolder.title, removedValue.allocation.getBankAccount().getName());
                // Forced visible on every bind before its text is set.
                removedBankViewHolder.secondLine.setVisibility(View.VISIBLE);
                TextView secondLine = removedBankViewHolder.secondLine;
                SuggestedIxlaTec removedAllocation = removedValue.allocation;
                Context removedContext = removedBankViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(removedContext, "itemView.context");
                HeapInternal.suppress_android_widget_TextView_setText(secondLine, ScreenTracker.formatAccountDetails(removedAllocation, removedContext));
                // The options button is shown when restore is allowed and hidden (INVISIBLE)
                // otherwise.
                if (restoreCheck.invoke().booleanValue()) {
                    removedBankViewHolder.optionsButton.setVisibility(View.VISIBLE);
                } else {
                    removedBankViewHolder.optionsButton.setVisibility(View.INVISIBLE);
                }
                // Wires the button to onRemovedOptionsClick and the removed value through
                // MultiClickListener. The listener is set even while the button is INVISIBLE.
                removedBankViewHolder.optionsButton.setOnClickListener(new MultiClickListener(removedOptionsClick, removedValue, 1));
            }
        } else if (listItem instanceof ListItem.CardItem) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            Context cardContext = this.context;
            // Card rows bind from the CardEntry held by the row, with no index lookup.
            CardModels.CardEntry cardEntry = ((ListItem.CardItem) listItem).value;
            Function1<CardActionContext, Unit> cardOptionClick = this.onCardOptionClick;
            Intrinsics.checkNotNullParameter(cardContext, "context");
            Intrinsics.checkNotNullParameter(cardEntry, "entry");
            Intrinsics.checkNotNullParameter(cardOptionClick, "onOptionClick");
            HeapInternal.suppress_android_widget_TextView_setText(cardViewHolder.title, cardEntry.name);
            // Only visibility is set here; the subtitle's text comes from the layout. attrLabel
            // text goes through setFormattedText with the adapter's context.
            ViewExtensionsKt.setVisible(cardViewHolder.subtitle, !cardEntry.subtitleHidden);
            TextLinksKt.setFormattedText(cardViewHolder.attrLabel, cardContext, cardEntry.attrLabel);
            ViewExtensionsKt.setVisible(cardViewHolder.attrSubtitleLabel, cardEntry.attrSubtitleVisible);
            View view = cardViewHolder.optionsButton;
            // A card with no action gets an INVISIBLE options button and no new click listener.
            boolean hideOptions = cardEntry.action == null;
            Intrinsics.checkNotNullParameter(view, "<this>");
            view.setVisibility(hideOptions ? View.INVISIBLE : View.VISIBLE);
            CardModels.CardEntry.CardAction cardAction = cardEntry.action;
            if (cardAction != null) {
                cardViewHolder.optionsButton.setOnClickListener(new CardOptionClickListener(cardOptionClick, cardEntry, cardAction));
            }
            // textColor and iconColor are color resource ids resolved through ContextCompat.
            // SRC_IN keeps the icon's shape and fills it with that color.
            cardViewHolder.title.setTextColor(ContextCompat.getColor(cardContext, cardEntry.textColor));
            cardViewHolder.attrLabel.setTextColor(ContextCompat.getColor(cardContext, cardEntry.textColor));
            cardViewHolder.icon.setColorFilter(ContextCompat.getColor(cardContext, cardEntry.iconColor), PorterDuff.Mode.SRC_IN);
        }
    }
}
