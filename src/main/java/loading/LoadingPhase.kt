package loading

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import com.belsaro.R

/**
 * Text, colour, size and font of the loader's title or subtitle in one phase.
 */
data class PhaseText(
    @StringRes val textRes: Int,
    @ColorRes val colorRes: Int,
    @DimenRes val sizeRes: Int,
    @FontRes val fontRes: Int,
)

/**
 * Phases of the connecting loader, dispatched by LoadingCircle: 1 to 3 while the three rings fill
 * one after another, 4 to 6 on the single ring (4 running, 5 after a restart, 6 finishing).
 */
enum class LoadingPhase(val title: PhaseText, val subtitle: PhaseText) {
    Phase1(title(R.string.arg_loader_phase1_title), subtitle(R.string.arg_loader_phase1_subtitle)),
    Phase2(title(R.string.arg_loader_phase2_title), subtitle(R.string.arg_loader_phase2_subtitle)),
    Phase3(title(R.string.arg_loader_phase3_title), subtitle(R.string.arg_loader_phase3_subtitle)),
    Phase4(title(R.string.arg_loader_phase4_title), subtitle(R.string.arg_loader_phase4_subtitle)),
    Phase5(title(R.string.arg_loader_phase5_title), subtitle(R.string.arg_loader_phase5_subtitle)),
    Phase6(title(R.string.arg_loader_phase6_title), subtitle(R.string.arg_loader_phase6_subtitle)),
}

private fun title(@StringRes textRes: Int) =
    PhaseText(textRes, R.color.arg_loader_title, R.dimen.arg_loader_title_size, R.font.proxima_nova_bold)

private fun subtitle(@StringRes textRes: Int) =
    PhaseText(textRes, R.color.arg_loader_subtitle, R.dimen.arg_loader_subtitle_size, R.font.proxima_nova_regular)
