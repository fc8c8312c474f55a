/*
 * Dialog click handler that opens the system calendar editor prefilled from a CalendarEvent. It
 * first records the click through an analytics hook, then builds an edit intent on the calendar
 * events URI with the title, location and description. It starts the intent through the shared
 * activity utilities, using the event's own context.
 */
package ads2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import com.heapanalytics.android.internal.HeapInternal;

public final class CalendarEventClickListener implements DialogInterface.OnClickListener {
    public final CalendarEvent eventData;

    public CalendarEventClickListener(CalendarEvent eventData) {
        this.eventData = eventData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
        CalendarEvent event = this.eventData;
        Intent intent = new Intent("android.intent.action.EDIT").setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra("title", event.title);
        intent.putExtra("eventLocation", event.location);
        intent.putExtra("description", event.description);
        // Times of -1 or less are left out of the intent
        long beginTime = event.beginTime;
        // For example, a beginTime of 0 is sent, while -1 leaves the editor to choose its own
        // start.
        if (beginTime > -1L) {
            intent.putExtra("beginTime", beginTime);
        }
        long endTime = event.endTime;
        if (endTime > -1L) {
            intent.putExtra("endTime", endTime);
        }
        // setFlags replaces any flags already on the intent with this single value.
        intent.setFlags(268435456);
        services.AppComponents.INSTANCE.activityUtils.startActivity(this.eventData.context, intent);
    }
}
