/*
 * Resolves views of this module's five chat layouts to their generated binding classes. It uses
 * the same scheme: a static table from R.layout id to local ids 1 to 5, a tag check on the root
 * view and one case per layout. Unknown layout ids return null, and collectDependencies names
 * three further mappers.
 */
package com.welvolin.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AlertsBindingImpl;
import app.ui.binding.ChannelSearchBindingImpl;
import app.ui.binding.MessagesBindingImpl;
import app.ui.binding.TabsBindingImpl;
import app.ui.binding.ToolbarBindingImpl;

import com.lanletor.hyrecarandroid.R;

import text.StringConcat;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, which
     * getDataBinder treats as not one of these layouts.
     */
    private static final int LAYOUT_ACTIVITYMESSAGE = 1;

    private static final int LAYOUT_FRAGMENTALERTS = 2;

    private static final int LAYOUT_FRAGMENTCHANNELLIST = 3;

    private static final int LAYOUT_FRAGMENTCHATMAIN = 4;

    private static final int LAYOUT_FRAGMENTMESSAGES = 5;

    /**
     * The capacity of 5 matches the five puts. A new layout needs a constant, a put and a matching
     * case.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alerts, LAYOUT_FRAGMENTALERTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_list, LAYOUT_FRAGMENTCHANNELLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_main, LAYOUT_FRAGMENTCHATMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from the table reads as 0, so the method returns null before the tag
        // is ever read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Bindings come from the case, not from the layout name. For example, activity_message
            // yields ToolbarBindingImpl and fragment_chat_main yields TabsBindingImpl.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMESSAGE: {
                    // Exactly this tag string is accepted. Any other tag ends in the
                    // IllegalArgumentException below, which reports the received value.
                    if("layout/activity_message_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for activity_message is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTALERTS: {
                    if("layout/fragment_alerts_0".equals(tag)) {
                        return new AlertsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_alerts is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCHANNELLIST: {
                    if("layout/fragment_channel_list_0".equals(tag)) {
                        return new ChannelSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_channel_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCHATMAIN: {
                    if("layout/fragment_chat_main_0".equals(tag)) {
                        return new TabsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_chat_main is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMESSAGES: {
                    if("layout/fragment_messages_0".equals(tag)) {
                        return new MessagesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_messages is invalid. Received: ", tag));
                }
            }
        }
        // Only ids outside the table reach here, since each of the five known ids returns or
        // throws in its case.
        return null;
    }

    /**
     * An empty array returns null at once. For a known layout it only checks that the first view
     * has a tag, then returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Fresh mapper instances are built on each call, so the runtime can also resolve layouts
        // of these dependent modules. The capacity of 3 matches the three adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welvolin.uikit.DataBinderMapperImpl());
        result.add(new com.welvolin.utils.DataBinderMapperImpl());
        return result;
    }
}
