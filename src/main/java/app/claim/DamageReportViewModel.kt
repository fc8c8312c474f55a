/*
 * Holds the state of a step-by-step damage report and moves the user between its screens. Each
 * piece of state is seeded from accidentStore.state, with built-in defaults when that state or the
 * stored list is missing or empty. It is exposed as MutableLiveData, with read-only views derived
 * through Transformations.map. Each submit or finish method writes the current value back into
 * accidentStore, calls save, notifies pageNavigator and then opens the next screen through router.
 * The flow runs from select damage to upload images, then accident details and the overview.
 */
package app.claim

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.analytics.claim.RentalActions
import app.claim.mapping.ImageUrisMapper
import app.evvitra.listing.CarYearMapper
import app.reason.DamageAnswer
import app.reason.DamageSection
import app.claim.store.AccidentReportStore
import app.claim.store.DamageReasonStore
import app.renrivik.ImageAdapter
import app.concurrent.TimeHelper
import app.mapping.CauseDescriptionMapper
import app.mapping.CauseLabelMapper
import app.mapping.CauseTitleMapper
import app.mapping.DamageDetailMapper
import app.mapping.DamageQuestionsMapper
import app.camera.quirks.AccidentTimeFormatter
import app.support.AppHelpers
import app.ui.widget.ToastNotifier
import extensions.valueOr
import com.welvolin.cynodor.data.AccidentCause
import com.welvolin.cynodor.data.AccidentLocation
import com.welvolin.cynodor.data.models.DamageQA
import com.welvolin.cynodor.data.models.LocalImage
import com.welvolin.utils.android.ResultSource
import com.lanletor.location.HcLocationProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements DamageFlow by delegating to router, so any navigation call not overridden below goes
 * straight to it.
 */
class DamageReportViewModel(
        @JvmField val accidentStore: AccidentReportStore,
        @JvmField val reasonStore: DamageReasonStore,
        @JvmField val router: DamageFlow,
        @JvmField val androidUtils: ResultSource,
        @JvmField val fileStore: ImageAdapter,
        @JvmField val tracker: ToastNotifier,
        @JvmField val pageNavigator: RentalActions,
        @JvmField val locationProvider: HcLocationProvider
) : DamageFlow by router {
    @JvmField val disposables = CompositeDisposable()


    companion object {
        @JvmStatic
        fun updateLocation(viewModel: DamageReportViewModel, location: AccidentLocation) {
            // Replaces only the location of the current cause and keeps its other fields; with no
            // value yet it starts from a blank AccidentCause(). The new value also updates
            // causeTitle, causeDescription, causeIcon and causeLabel.
            viewModel.accidentCause.value = viewModel.accidentCause.valueOr(AccidentCause()).copy(location = location)
        }
    }

    /**
     * Stored selections are used only when non-null and non-empty; otherwise the two default
     * sections are built.
     */
    private fun buildReasonGroups() = accidentStore.state?.selectedDamages?.takeIf { it.isNotEmpty() }
        ?: getDefaultDamageReasons()

    @JvmField val reasonGroups = MutableLiveData<List<DamageSection>>(buildReasonGroups())
    @JvmField val isSubmitting = MutableLiveData(false)
    /**
     * The search results shown while a query is active, filled by searchReasons.
     */
    @JvmField val selectedReasons = MutableLiveData<List<DamageAnswer>>()

    @JvmField val reasonGroupLabels = Transformations.map(reasonGroups, CarYearMapper.ANY_SELECTED as Function<List<DamageSection>, Boolean>)

    /**
     * The search field of the damage screen: a non-blank query lists the answers of every section
     * whose description contains it (ignoring case) and switches the screen to that list; a blank
     * one switches back to the sections.
     */
    fun searchReasons(query: String) {
        // isSubmitting doubles as the search-mode flag here: it is true for any non-blank query.
        isSubmitting.value = query.isNotBlank()
        // The query is trimmed before matching, so " door " matches "door". A blank query fails
        // the filter for every answer and leaves an empty list.
        selectedReasons.value = reasonGroups.valueOr(emptyList()).flatMap { it.answers }
            .filter { query.isNotBlank() && it.description.contains(query.trim(), ignoreCase = true) }
    }

    /**
     * Builds two sections: Exterior with 28 answers and Interior with 17.
     */
    private fun getDefaultDamageReasons(): List<DamageSection> {
        val exteriorItemKeys =
            listOf(
                "Engine","Fender (Driver side)","Fender (Passenger side)","Front Bumper","Front Bumper Corner (Driver side)","Front Bumper Corner (Passenger)","Front Door (Driver side)","Front Door (Passenger)","Front Wheel (Driver side)","Front Wheel (Passenger side)","Hood","Mirror (Driver side)","Mirror (Passenger side)","Quarter Panel (Driver side)","Quarter Panel (Passenger side)","Rear Bumper","Rear Corner Bumper (Driver side)","Rear Corner Bumper (Passenger side)","Rear Door (Driver side)","Rear Door (Passenger side)","Rocker Panel (Driver side)","Rocker Panel (Passenger side)","Roof Rail (Driver side)","Roof Rail (Passenger side)","Spoiler","Tail Light","Trunk","Wheel")
        // Each key becomes a DamageAnswer paired with the key prefixed by its section name, for
        // example Hood with Exterior Hood.
        val exteriorItems = exteriorItemKeys.map { DamageAnswer(it, "Exterior $it") }
        val interiorItemKeys =
            listOf(
                "Air conditioning","Armrest","Carpet","Center Console","Cigarette Lighter","Cup holder","Dash Panel","Door handles","Door locks and switches","Glove box", "Lights","Panels and Moldings","Pedal","Rear view mirror","Seats", "Steering wheel","Window")
        val interiorItems = interiorItemKeys.map { DamageAnswer(it, "Interior $it")}
        return listOf(DamageSection("Exterior", exteriorItems),  DamageSection("Interior", interiorItems))
    }

    /**
     * Starts empty when there is no stored state.
     */
    @JvmField val imageList = MutableLiveData<List<LocalImage>>(initialPhotos() ?: emptyList())

    @JvmField val imageUris = Transformations.map(imageList, ImageUrisMapper.INSTANCE)

    /** Paths of camera photos the user deleted from the list, kept so their files can be removed. */
    @JvmField val deletedCameraImagePath = ArrayList<String>()

    /**
     * Keeps only the stored photos whose filePath passes TimeHelper.isExistingPath; a null state
     * yields null.
     */
    private fun initialPhotos() = accidentStore.state?.photoList?.filter {
        TimeHelper.isExistingPath(it.filePath) || TimeHelper.isExistingPath(it.filePath)
    }

    @JvmField val accidentCause = MutableLiveData(accidentStore.state?.accidentCause ?: AccidentCause())

    @JvmField val causeTitle = Transformations.map(accidentCause, CauseTitleMapper.INSTANCE)
    @JvmField val causeDescription = Transformations.map(accidentCause, CauseDescriptionMapper.INSTANCE)
    @JvmField val causeIcon = Transformations.map(accidentCause, AccidentTimeFormatter.instance as Function<AccidentCause, String>)
    @JvmField val causeLabel = Transformations.map(accidentCause, CauseLabelMapper.INSTANCE)
    /**
     * The free-text damage description, seeded from the store or set to an empty string.
     */
    @JvmField var damageDetail = MutableLiveData(accidentStore.state?.damageDetail ?: "")

    @JvmField val damageDetailText = Transformations.map(damageDetail, DamageDetailMapper.INSTANCE)

    @JvmField var damageQuestions = MutableLiveData(initialDamageQuestions())

    @JvmField val damageQuestionItems = Transformations.map(damageQuestions, DamageQuestionsMapper.INSTANCE)

    private fun initialDamageQuestions(): List<DamageQA> {
        // Stored questions are used only when non-null and non-empty; otherwise three yes/no
        // questions are built, with the ids rideshare, injuries and policeReport.
        val questions = accidentStore.state?.damageQAs.takeIf { it != null && it.isNotEmpty() }
        return questions ?: listOf(
            DamageQA("rideshare", "Was RideShare Enable?", "At the time of the accident, were you actively using a TNC service such as Uber or Lyft?", AppHelpers.createYesNoAnswers() ),
            DamageQA("injuries", "Was Anyone Injured?", "Was anyone, including you, a passenger or another person, injured as a result of the accident?", AppHelpers.createYesNoAnswers() ),
            DamageQA("policeReport", "Was a Police Report Filed?", "Was a police report filed by you, another party or an officer at the scene for this accident?", AppHelpers.createYesNoAnswers() )
        )
    }

    override fun callSupport() = router.callSupport()


    fun finishStep() {
        // The cause is put into the store before save, so the saved state includes it.
        with(accidentCause.valueOr(AccidentCause())) {
            accidentStore.setAccidentCause(this)
        }
        accidentStore.save()
        pageNavigator.openClaims()
        router.openSelectDamage()
    }

    fun submitReasons() {
        val groups = this.reasonGroups.valueOr(emptyList())
        // Maps each answer's reasonId to its selected flag for the first section, which is
        // Exterior by default. A missing section gives an empty map, and a repeated reasonId keeps
        // its last entry.
        val damageAreaValues = groups.getOrNull(0)?.answers?.map { it.reasonId to it.selected }?.toMap() ?: emptyMap()
        val secondGroupValues = groups.getOrNull(1)?.answers?.map { it.reasonId to it.selected }?.toMap() ?: emptyMap()
        // Passes the second section's map first and the first section's map second.
        pageNavigator.setFilters(secondGroupValues, damageAreaValues)
        accidentStore.setReasonGroups(groups)
        accidentStore.save()
        router.openUploadImages()
    }

    fun submitPhotos() {
        // A null list is stored as an empty one.
        imageList.valueOr(emptyList()).also {
            accidentStore.setPhotos(it)
        }
        accidentStore.save()
        pageNavigator.showLoading()
        router.openAccidentDetails()
    }
    /**
     * Resets pageNavigator before returning to the date and location screen.
     */
    fun goBack() {
        pageNavigator.reset()
        router.openDateAndLocation()
    }
    fun submitDamageDetail() {
        // A null detail is stored as an empty string.
        val txt = damageDetail.valueOr("")
        with(txt) {
            accidentStore.setDamageDetail(this)
        }
        accidentStore.save()
        pageNavigator.hideLoading()
        router.openAccidentOverview()
    }
    /**
     * These overrides forward straight to router, the same target the delegation would reach.
     */
    override fun openMessages() = router.openMessages()
    override fun openThankYou() = router.openThankYou()
    override fun openDateAndLocation() = router.openDateAndLocation()
    override fun finishWithResult(resultCode: Int) = router.finishWithResult(resultCode)
}
