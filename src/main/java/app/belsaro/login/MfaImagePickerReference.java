/*
 * Opens the image picker for a selector field. It turns the field's value map into a sorted list
 * of image items, hands that list to the adapter's ImageListViewModel, and then calls the
 * adapter's onPickerClosed.
 */
package app.belsaro.login;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ads2.EntryOrderComparator;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.mfa.ImageListAdapter;
import app.ixlatec.LinkItemSearchResponse.LinkItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MfaImagePickerReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AuthFieldHolder p0 = (AuthFieldHolder) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        AuthFormAdapter receiver = (AuthFormAdapter) this.receiver;

        Map<String, LinkItem.AuthFieldValue> values2 = p0.config.getValues();
        // A field without values gives an empty map, so the picker receives an empty list instead
        // of failing.
        Map values = values2 == null ? MapsKt.emptyMap() : values2;
        String values_key = p0.key;
        // Map entries become key/value pairs so they can be sorted; each entry key becomes an item
        // id.
        List values3 = MapsKt.toList(values);

        // sort the value entries
        Iterable values_sorted = CollectionsKt.sortedWith(values3, new EntryOrderComparator());

        final List label_title_pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(values_sorted, 10));
        Iterator it = values_sorted.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            String linkId = (String) pair.getFirst();
            String label = ((LinkItem.AuthFieldValue) pair.getSecond()).getValue();

            // image formatter
            String img;
            String imgField = ((LinkItem.AuthFieldValue) pair.getSecond()).getImage();
            // An item without an image keeps a null URL; otherwise the image path is appended to a
            // fixed base URL.
            if (imgField == null) {
                img = null;
            } else {
                img = Intrinsics.stringPlus("https://res.cloudinary.com/CLOUD_NAME/image/upload/d_placeholder.png,c_lfill,w_75,h_50,g_auto,q_auto,dpr_auto,f_auto/", imgField);
            }

            // Each item takes its id from the entry key, its title from the value text, then the
            // image URL and the owning field's key.
            ImageListAdapter.ImageItem b1 = new ImageListAdapter.ImageItem(linkId, label, img, values_key);
            label_title_pairs.add(b1);
        }
        // The list is set under the field key with the field's label as the title. onPickerClosed
        // runs only after this call returns.
        receiver.imagePicker.setList(values_key, p0.config.getLabel(), label_title_pairs, false);
        receiver.onPickerClosed.invoke();
        return Unit.INSTANCE;
    }

    public MfaImagePickerReference(Object receiver) {
        // Bound to an AuthFormAdapter receiver, which invoke casts and uses.
        super(1, receiver, AuthFormAdapter.class, "openMfaImagePicker", "openMfaImagePicker(Lcom/belsaro/ui/features/connection/authentication/login/AuthFieldHolder;)V", 0);
    }

}
