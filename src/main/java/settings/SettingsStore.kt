package settings

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/** The app's own settings file (SharedPreferences "settings"). */
class SettingsStore @Inject constructor(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
}
