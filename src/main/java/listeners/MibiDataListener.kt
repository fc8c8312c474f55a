package listeners

import android.app.Application
import android.os.Handler
import android.os.Looper
import config.values.CodeText
import mibi.MibiData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Records the capture session's commands in the MIBI session events while the workflow screen is
 * in front: registered on the EventBus when made, unregistered by the activity on pause. The
 * timer's handler carries the session's pending timed callbacks, which the activity drops on
 * pause.
 */
class MibiDataListener(val application: Application) {
    val timer = Timer()

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: CodeText) {
        MibiData.getInstance().session.addEvent("CMD${event.code}")
    }

    class Timer {
        val handler: Any = Handler(Looper.getMainLooper())
    }
}
