/*
 * Bundles one target object with an integer kind so a single class can act as a GraphQL field
 * marshaller, an Rx mapping function, a Single source and an input-field marshaller. Each
 * interface method casts target to the one type it needs, so an instance only works for the
 * methods that match the target it was built with. bindFields alone switches on kind. apply
 * expects an OrListWriter and turns chat SDK message events into HcMessagesEvent values. subscribe
 * parses the cancel_rental_success remote config value, and writeData marshals a
 * CarWhereUniqueInput.
 */
package app.chat;

import android.util.Log;

import com.google.gson.Gson;
import com.welvolin.chat.channels.data.HcMessage;
import com.welvolin.chat.channels.data.HcMessageAction;
import com.welvolin.chat.channels.data.HcMessagesEvent;
import com.welvolin.chat.channels.data.MyMessage;
import com.welvolin.chat.channels.data.OtherMessage;
import com.welvolin.chat.data.MessagesEvent;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.GetUserQuery;
import com.welvolin.graphql.api.UpdateProfileForBackgroundCheckMutation;
import com.welvolin.graphql.api.type.CarWhereUniqueInput;
import com.welvolin.rentals.cancel.model.CancelRentalSuccess;
import com.welvolin.usermanager.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import collectionutils.IterableUtilsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import app.message.model.UserMessage;
import reactive.DriverLookupSource;
import reactive.SingleEmitter;
import app.rentals.RentalRepositoryImpl;
import responses.InputFieldMarshaller;
import responses.InputFieldWriter;
import responses.JsonReader2;
import responses.JsonWritable;
import single.EmitterSingle;
import channel.member.CurrentUser;

public final class ChatAdapter implements Function, JsonWritable, InputFieldMarshaller, DriverLookupSource
{
    /**
     * Typed as Object and cast per method, so a target of the wrong class fails with
     * ClassCastException on first use.
     */
    public final Object target;
    /**
     * Read only by bindFields, where 1, 2 and 3 pick specific marshallers and every other value
     * falls to the default branch.
     */
    public final int kind;
    
    public ChatAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Dispatches on kind to the marshaller for the matching generated type. For example, kind 2
     * with a GetPriceBreakdownQuery.LineItem target writes that line item, while kind 0 or any
     * unlisted value treats target as UpdateProfileForBackgroundCheckMutation.Data.
     */
    @Override
    public final void bindFields(final JsonReader2 jsonReader2) {
        switch (this.kind) {
            case 3: {
                GetUserQuery.Owner.marshal((GetUserQuery.Owner)this.target, jsonReader2);
                break;
            }
            case 2: {
                GetPriceBreakdownQuery.LineItem.marshal((GetPriceBreakdownQuery.LineItem)this.target, jsonReader2);
                break;
            }
            case 1: {
                FindSimilarAvailableCarQuery.Location.writeTo((FindSimilarAvailableCarQuery.Location)this.target, jsonReader2);
                break;
            }
            default: {
                UpdateProfileForBackgroundCheckMutation.Data.marshal((UpdateProfileForBackgroundCheckMutation.Data)this.target, jsonReader2);
                break;
            }
        }
    }
    
    /**
     * Keeps the event's action and drops every entry that is not a UserMessage. Each remaining
     * message becomes a MyMessage when its sender id equals the session user's driver id,
     * otherwise an OtherMessage, with input order kept.
     */
    @Override
    public final Object apply(final Object o) {
        final OrListWriter orListWriter = (OrListWriter)this.target;
        final MessagesEvent messagesEvent = (MessagesEvent)o;
        Intrinsics.checkNotNullParameter(orListWriter, "this$0");
        Intrinsics.checkNotNullParameter(messagesEvent, "messagesEvent");
        final HcMessageAction messageEventAction = messagesEvent.getMessageEventAction();
        final ArrayList list = new ArrayList();
        final Iterator iterator = messagesEvent.getMessages().iterator();
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            if (item instanceof UserMessage) {
                list.add(item);
            }
        }
        // Presized to the filtered count because exactly one output message is produced per
        // UserMessage.
        final ArrayList list2 = new ArrayList(IterableUtilsKt.collectionSizeOrDefault(list, 10));
        final Iterator iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            final UserMessage userMessage = (UserMessage)iterator2.next();
            final CurrentUser sender = userMessage.getSender();
            String userId = null;
            String senderId;
            if (sender == null) {
                senderId = null;
            }
            else {
                senderId = sender.userId;
            }
            final User user = orListWriter.session.user;
            if (user != null) {
                userId = user.getDriverId();
            }
            HcMessage myMessage;
            // areEqual treats two nulls as equal, so a message with no sender seen while the
            // session has no user is classified as the user's own.
            if (Intrinsics.areEqual(senderId, userId)) {
                final String text = userMessage.getMessage();
                // A null text becomes an empty string, and createdAt is given to Date as
                // milliseconds since the epoch.
                myMessage = new MyMessage(String.valueOf(userMessage.messageId), (text == null) ? "" : text, new Date(userMessage.createdAt), null, 8, null);
            }
            else {
                final String value2 = String.valueOf(userMessage.messageId);
                String s;
                if ((s = userMessage.getMessage()) == null) {
                    s = "";
                }
                final CurrentUser sender2 = userMessage.getSender();
                String userId2;
                // Each OtherMessage field falls back to an empty string when the sender or that
                // field is null.
                if (sender2 == null || (userId2 = sender2.userId) == null) {
                    userId2 = "";
                }
                final CurrentUser sender3 = userMessage.getSender();
                String s2;
                if (sender3 == null) {
                    s2 = null;
                }
                else {
                    s2 = sender3.nickname;
                }
                String profileUrl;
                // This slot takes the sender's nickname first and uses the sender's profileUrl
                // only when the nickname is null. For example, a null nickname with a set
                // profileUrl yields the URL, and both null yield an empty string.
                if ((profileUrl = s2) == null) {
                    final CurrentUser sender4 = userMessage.getSender();
                    if (sender4 == null || (profileUrl = sender4.profileUrl) == null) {
                        profileUrl = "";
                    }
                }
                final CurrentUser sender5 = userMessage.getSender();
                String userId3;
                if (sender5 == null || (userId3 = sender5.getUserId()) == null) {
                    userId3 = "";
                }
                myMessage = new OtherMessage(value2, s, new Date(userMessage.createdAt), userId2, profileUrl, userId3);
            }
            list2.add(myMessage);
        }
        return new HcMessagesEvent(messageEventAction, list2);
    }
    
    /**
     * The Single always succeeds with a value and never signals an error. A thrown exception or a
     * null parse result yields a CancelRentalSuccess built entirely from defaults.
     */
    @Override
    public final void subscribe(final SingleEmitter singleEmitter) {
        final RentalRepositoryImpl rentalRepositoryImpl = (RentalRepositoryImpl)this.target;
        Intrinsics.checkNotNullParameter(rentalRepositoryImpl, "this$0");
        CancelRentalSuccess cancelRentalSuccess;
        try {
            final String value = rentalRepositoryImpl.remoteConfig.getValue("cancel_rental_success");
            cancelRentalSuccess = new Gson().fromJson(value, CancelRentalSuccess.class);
            // Gson gives null for null or empty JSON, which gets the same default object as the
            // catch branch.
            if (cancelRentalSuccess == null) {
                cancelRentalSuccess = new CancelRentalSuccess(null, null, null, null, null, null, 63, null);
            }
        }
        catch (Exception ex) {
            Log.e("cancel_rental_success", ex.toString());
            cancelRentalSuccess = new CancelRentalSuccess(null, null, null, null, null, null, 63, null);
        }
        ((EmitterSingle.EmitterCallback)singleEmitter).onSuccess(cancelRentalSuccess);
    }
    
    /**
     * Ignores kind and always marshals target as a CarWhereUniqueInput.
     */
    @Override
    public final void writeData(final InputFieldWriter inputFieldWriter) throws IOException {
        CarWhereUniqueInput.marshal((CarWhereUniqueInput)this.target, inputFieldWriter);
    }
}
