package ra0;

import kotlin.collections.CollectionsKt;

import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import od0.MapUtils;
import od0.CollectionUtilsKt;

import oblanex.IdListWriter;

/**
 * Holds the lookup tables that tie dotted text keys to Android resource ids, grouped by screen.
 * Every key is a screen prefix, a dot and a field name. For example, "location_onboarding" +
 * ".title_string" gives "location_onboarding.title_string". Everything is built once, in the
 * static initializer, when the class is first loaded.
 */
public final class ScreenStringKeys {

    /**
     * Each per-area list holds the bare screen prefixes, without the field part, that the keys in
     * allStringKeys start with. Any code that matches keys by prefix depends on these names
     * matching the strings used to build the keys below.
     */
    public static final List<String> authScreens;
    public static final List<String> chatScreens;
    public static final List<String> exploreScreens;
    public static final List<String> offerScreens;
    public static final List<String> onboardingScreens;
    public static final List<String> profileScreens;
    public static final List<String> ratingScreens;
    public static final List<String> rentalScreens;
    public static final List<String> verificationScreens;
    /**
     * The screen prefixes of every area joined in one list. The order is onboarding, chat,
     * explore, offer, verification, profile, rental, rating, then auth. A prefix listed twice in
     * an area is carried through as it stands.
     */
    public static final ArrayList<String> allScreens;
    /**
     * Maps each full dotted key to a resource id. The ids are not all strings: some point to
     * R.array, R.integer or R.bool entries. A caller has to resolve each id with the accessor that
     * matches its resource type.
     */
    public static final LinkedHashMap<String, Integer> allStringKeys;

    static {
        /**
         ********************ONBOARDING SCREENS************************
         */
        String locationOnBoardingParent = "location_onboarding";
        // Renaming any prefix here changes every key built from it, and also the matching entry in
        // onboardingScreens, because both use this same variable.
        String bgcOnBoardingParent = "bgc_onboarding";

        // The prefix list is built from the same local variables as the keys, so a list entry and
        // its keys cannot drift apart while both keep using the variable.
        onboardingScreens = CollectionsKt.listOf(new String[]{
            locationOnBoardingParent,
            bgcOnBoardingParent
        });

        //LocationOnboarding
        Map<String, Integer> onboardingLocation = MapUtils.hashMapOf(
            IdListWriter.pairOf(locationOnBoardingParent + ".description_string", R.string.location_des),
            IdListWriter.pairOf(locationOnBoardingParent + ".title_string", R.string.location_title),
            IdListWriter.pairOf(locationOnBoardingParent + ".skip_button_title", R.string.location_skip),
            IdListWriter.pairOf(locationOnBoardingParent + ".footer_button_title", R.string.location_allow)
        );

        //BgcOnboarding
        Map<String, Integer> bgcOnboarding = MapUtils.hashMapOf(
            IdListWriter.pairOf(bgcOnBoardingParent + ".title_string", R.string.bgc_title),
            IdListWriter.pairOf(bgcOnBoardingParent + ".description_string", R.string.bgc_des),
            IdListWriter.pairOf(bgcOnBoardingParent + ".skip_button_title", R.string.complete_later),
            IdListWriter.pairOf(bgcOnBoardingParent + ".footer_button_title", R.string.start_bgc)
        );

        /**
         ********************CHAT SCREENS************************
         */
        String chatSupportParent = "chat_support";
        String notificationsParent = "notifications_parent";
        String chatInboxParent = "chat_inbox_parent";
        String chatParent = "chat_parent";

        chatScreens = CollectionsKt.listOf(new String[]{
            chatSupportParent,
            chatParent,
            notificationsParent,
            chatInboxParent
        });

        // This one map holds keys for four chat prefixes: chat_parent, notifications_parent,
        // chat_inbox_parent and chat_support. It is the only chat map merged into allStringKeys,
        // so it must carry the fields of all four screens.
        Map<String, Integer> chatParentMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(chatParent + ".screen_name", R.string.chat_title),
            IdListWriter.pairOf(chatParent + ".messages_title", R.string.messages),
            IdListWriter.pairOf(chatParent + ".notifications_title", R.string.alerts),
            IdListWriter.pairOf(notificationsParent + ".zero_state_title", R.string.no_alert_messages_title),
            IdListWriter.pairOf(notificationsParent + ".zero_state_description", R.string.no_alert_messages_des),
            IdListWriter.pairOf(notificationsParent + ".delete_action_title", R.string.delete_alert),
            IdListWriter.pairOf(chatInboxParent + ".unfollow_action_title", R.string.delete_conversation),
            IdListWriter.pairOf(chatInboxParent + ".support_title", R.string.welvolin_support),
            IdListWriter.pairOf(chatInboxParent + ".support_description", R.string.welvolin_support_message),
            IdListWriter.pairOf(chatInboxParent + ".search_field_placeholder", R.string.message_search_hint),
            IdListWriter.pairOf(chatSupportParent + ".support_channel", R.string.support_chat_platform),
            IdListWriter.pairOf(chatSupportParent + ".end_chat", R.string.end_chat),
            IdListWriter.pairOf(chatSupportParent + ".end_chat_alert_title", R.string.end_chat_alert_title),
            IdListWriter.pairOf(chatSupportParent + ".end_chat_message", R.string.end_chat_alert_message)
        );

        /**
         ********************EXPLORE SCREENS************************
         */
        String sortAndFiltersParent = "sort_and_filters";
        String searchFlightParent = "search_explore";
        String exploreListParent = "explore_list";
        String algoliaIndices = "algolia_indices";
        String mapFlightParent = "explore_map";
        String locationParent = "explore_location_update";
        String sortOptions = "sort_options";

        exploreScreens = CollectionsKt.listOf(new String[]{
            sortAndFiltersParent,
            searchFlightParent,
            exploreListParent,
            locationParent,
            mapFlightParent,
            algoliaIndices
        });


        //SortAndFilter
        Map<String, Integer> sortSortAndFiltersParentMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(sortAndFiltersParent + ".screen_name", R.string.sort_filter),
            IdListWriter.pairOf(sortAndFiltersParent + ".sort_title", R.string.sort_by),
            IdListWriter.pairOf(sortAndFiltersParent + ".filter_title", R.string.filter_by),
            IdListWriter.pairOf(sortAndFiltersParent + ".filter_reset_title", R.string.reset)
        );

        // The prefix "sort_options" appears only in these keys and is not in exploreScreens. Its
        // value is an R.array id, not a string, so it must be read as an array resource.
        Map<String, Integer> sortAndFiltersOptionsMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(sortOptions + ".options", R.array.options)
        );

        //Search
        Map<String, Integer> searchMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(searchFlightParent + ".screen_name", R.string.search_title),
            IdListWriter.pairOf(searchFlightParent + ".text_placeholder", R.string.search_hint)
        );

        //List
        Map<String, Integer> exploreListMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(exploreListParent + ".screen_name", R.string.explore),
            IdListWriter.pairOf(exploreListParent + ".filters_button_title", R.string.filters),
            IdListWriter.pairOf(exploreListParent + ".map_button_title", R.string.map),
            IdListWriter.pairOf(exploreListParent + ".index_page_size", R.integer.hits_per_page),
            IdListWriter.pairOf(exploreListParent + ".per_day_text", R.string.day),
            IdListWriter.pairOf(exploreListParent + ".close_distance_default_text", R.string.near_by),
            IdListWriter.pairOf(exploreListParent + ".zero_state_title", R.string.no_available_cars),
            IdListWriter.pairOf(exploreListParent + ".zero_state_description", R.string.consider_searching)
        );

        //Location
        Map<String, Integer> locationMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(locationParent + ".screen_name", R.string.location),
            IdListWriter.pairOf(locationParent + ".location_description", R.string.enter_city_or_zipcode),
            IdListWriter.pairOf(locationParent + ".location_apply_button_text", R.string.location_search_apply),
            IdListWriter.pairOf(locationParent + ".nearby_button_title", R.string.location_search_nearby)
        );

        //Map
        Map<String, Integer> mapMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(mapFlightParent + ".screen_name", R.string.explore_map),
            IdListWriter.pairOf(mapFlightParent + ".search_area_button_title", R.string.search_this_area),
            IdListWriter.pairOf(mapFlightParent + ".seaarch_near_me_button_title", R.string.near_me),
            IdListWriter.pairOf(mapFlightParent + ".back_to_list_title", R.string.view_list),
            IdListWriter.pairOf(mapFlightParent + ".per_day_text", R.string.per_day),
            IdListWriter.pairOf(mapFlightParent + ".loading_title", R.string.loading_cars),
            IdListWriter.pairOf(mapFlightParent + ".loading_description", R.string.loading_des),
            IdListWriter.pairOf(mapFlightParent + ".empty_title", R.string.no_car_found_title),
            IdListWriter.pairOf(mapFlightParent + ".empty_description", R.string.no_car_found_des)
        );

        //Algolia
        Map<String, Integer> algoliaIndicesMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(algoliaIndices + ".prioritized_name", R.string.offers_prioritized),
            IdListWriter.pairOf(algoliaIndices + ".distance_name", R.string.offers_distance),
            IdListWriter.pairOf(algoliaIndices + ".price_asc_name", R.string.offers_price_asc),
            IdListWriter.pairOf(algoliaIndices + ".price_desc_name", R.string.offers_price_desc),
            IdListWriter.pairOf(algoliaIndices + ".condition", R.string.condition)
        );


        /**
         ********************OFFER SCREENS************************
         */
        String feeDetailsParent = "fee_details";
        String offerDetailParent = "offer_details";
        String insuranceDatesParent = "insurance_dates";
        String dateSelectionParent = "date_selection";
        String offerCheckoutParent = "offer_checkout";
        String couponInputParent = "coupon_input";
        String requestCarSuccess = "request_car_success";
        // This prefix is listed in offerScreens, but no key below is built from it.
        String couponDiscountPercentString = "discount_percent_coupons";

        offerScreens = CollectionsKt.listOf(new String[]{
            feeDetailsParent,
            offerDetailParent,
            insuranceDatesParent,
            dateSelectionParent,
            offerCheckoutParent,
            couponInputParent,
            requestCarSuccess,
            couponDiscountPercentString
        });

        //Offer Detail
        Map<String, Integer> offerDetail = MapUtils.hashMapOf(
            IdListWriter.pairOf(offerDetailParent + ".screen_name", R.string.car_details_title),
            IdListWriter.pairOf(offerDetailParent + ".footer_button_title", R.string.select_dates),
            IdListWriter.pairOf(offerDetailParent + ".deals_title", R.string.car_details_available_offers),
            IdListWriter.pairOf(offerDetailParent + ".redeem_deal_title", R.string.car_detail_redeem),
            IdListWriter.pairOf(offerDetailParent + ".details_label_title", R.string.detail),
            IdListWriter.pairOf(offerDetailParent + ".details_default_text", R.string.no_des_found),
            IdListWriter.pairOf(offerDetailParent + ".details_expand_title", R.string.show_more),
            IdListWriter.pairOf(offerDetailParent + ".details_minimize_title", R.string.show_less),
            IdListWriter.pairOf(offerDetailParent + ".similar_cars_title", R.string.car_detail_similar_cars),
            IdListWriter.pairOf(offerDetailParent + ".message_option_title", R.string.message_owner),
            IdListWriter.pairOf(offerDetailParent + ".message_option_description", R.string.to_protect_your_payment),
            IdListWriter.pairOf(offerDetailParent + ".additional_fees_title", R.string.additional_fees),
            IdListWriter.pairOf(offerDetailParent + ".how_it_works_title", R.string.how_it_works),
            IdListWriter.pairOf(offerDetailParent + ".verified_driver_alert_text", R.string.not_applied),
            IdListWriter.pairOf(offerDetailParent + ".similar_car_shown_title", R.string.car_no_longer_available),
            IdListWriter.pairOf(offerDetailParent + ".similar_car_shown_description", R.string.check_out_similar),
            IdListWriter.pairOf(offerDetailParent + ".cancellation_policy_title", R.string.cancellation_policy_title),
            IdListWriter.pairOf(offerDetailParent + ".cancellation_policy_description", R.string.cancellation_policy_des),
            IdListWriter.pairOf(offerDetailParent + ".deposit_title", R.string.deposit_title),
            IdListWriter.pairOf(offerDetailParent + ".deposit_description", R.string.deposit_def),
            IdListWriter.pairOf("offer_detials.deposit_button_title", R.string.deposit_details)
        );

        //Insurance Details
        Map<String, Integer> listInsuranceDates = MapUtils.hashMapOf(
            IdListWriter.pairOf(insuranceDatesParent + ".screen_name", R.string.select_date_title),
            IdListWriter.pairOf(insuranceDatesParent + ".date_header", R.string.dates),
            IdListWriter.pairOf(insuranceDatesParent + ".insurance_header", R.string.insurance),
            IdListWriter.pairOf(insuranceDatesParent + ".insurance_detail", R.string.insurance_details),
            IdListWriter.pairOf(insuranceDatesParent + ".certification_text", R.string.registered_ride_share),
            IdListWriter.pairOf(insuranceDatesParent + ".footer_button_text", R.string.continue_to_payment),
            IdListWriter.pairOf(insuranceDatesParent + ".should_show_checkbox", R.bool.show_confirm_checkbox)
        );

        //Date Selection Details
        Map<String, Integer> dateSelectionMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(dateSelectionParent + ".screen_name", R.string.rental_period),
            IdListWriter.pairOf(dateSelectionParent + ".check_in_title", R.string.check_in),
            IdListWriter.pairOf(dateSelectionParent + ".check_out_title", R.string.check_out),
            IdListWriter.pairOf(dateSelectionParent + ".minimum_rentals_text", R.string.minimum_rental),
            IdListWriter.pairOf(dateSelectionParent + ".deals_view_title", R.string.rental_period_available_offers),
            IdListWriter.pairOf(dateSelectionParent + ".deals_view_button_title", R.string.rental_period_redeem),
            IdListWriter.pairOf(dateSelectionParent + ".footer_button_title", R.string.rental_period_done)
        );

        //Offer Checkout Map
        Map<String, Integer> offerCheckoutMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(offerCheckoutParent + ".screen_name", R.string.review_booking_title),
            IdListWriter.pairOf(offerCheckoutParent + ".payment_method_header", R.string.review_booking_payment_method),
            IdListWriter.pairOf(offerCheckoutParent + ".payment_method_empty_detail", R.string.enter_card),
            IdListWriter.pairOf(offerCheckoutParent + ".note_view_header", R.string.review_booking_additional_note),
            IdListWriter.pairOf(offerCheckoutParent + ".note_view_detail", R.string.you_will_not_be_charged),
            IdListWriter.pairOf(offerCheckoutParent + ".footer_button_title", R.string.request_rental),
            IdListWriter.pairOf(offerCheckoutParent + ".payment_view_title", R.string.payment_and_fee_details),
            IdListWriter.pairOf(offerCheckoutParent + ".month_discount_title", R.string.month_long_renal_discount),
            IdListWriter.pairOf(offerCheckoutParent + ".week_discount_title", R.string.weekly_long_rental_discount),
            IdListWriter.pairOf(offerCheckoutParent + ".total_title", R.string.total),
            IdListWriter.pairOf(offerCheckoutParent + ".coupon_code_title", R.string.review_booking_promo_code),
            IdListWriter.pairOf(offerCheckoutParent + ".deposit_title", R.string.refundable_deposit),
            IdListWriter.pairOf(offerCheckoutParent + ".coupon_code_default", R.string.review_redeem),
            IdListWriter.pairOf(offerCheckoutParent + ".coupon_code_applied", R.string.applied),
            IdListWriter.pairOf(offerCheckoutParent + ".terms_check_text", R.string.policy_rental_agreement_title)
        );

        //Coupon Input
        Map<String, Integer> couponInputMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(couponInputParent + ".screen_name", R.string.promotions),
            IdListWriter.pairOf(couponInputParent + ".placeholder", R.string.promo_code),
            IdListWriter.pairOf(couponInputParent + ".note_title", R.string.redeem_a_code),
            IdListWriter.pairOf(couponInputParent + ".footer_button_title", R.string.discount_apply)
        );

        // The screen_name and title keys point to the same string resource. Changing that one
        // resource changes both places.
        Map<String, Integer> requestCarSuccessMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(requestCarSuccess + ".screen_name", R.string.woohoo),
            IdListWriter.pairOf(requestCarSuccess + ".title", R.string.woohoo),
            IdListWriter.pairOf(requestCarSuccess + ".requested_prefix", R.string.confirmed_booking_sub_title),
            IdListWriter.pairOf(requestCarSuccess + ".whats_next", R.string.what_next),
            IdListWriter.pairOf(requestCarSuccess + ".rental_state_title", R.string.review_rental_status),
            IdListWriter.pairOf(requestCarSuccess + ".similar_cars_title", R.string.similar_cars)
        );


        /**
         ********************VERIFICATION SCREENS************************
         */
        String selfieCaptureInstuctions = "selfie_capture_instructions";
        String licenseFrontInstructionsParent = "front_license_instructions";
        String frontLicenseCaptureParent = "front_license_capture";
        String backLicenseCaptureParent = "back_license_capture";
        String selfieCaptureParent = "selfie_capture";
        String bgcIntroParent = "bgc_intro";
        String bgcEligibilitySatus = "bgc_eligibility";
        String bgcAddressScreen = "bgc_address";
        String bgcSsnScreen = "bgc_ssn";
        String verificationSuccessScreen = "verification_success";
        String selfieHelpParent = "selfie_help";
        String bgcCheckout = "bgc_checkout";
        String bgcSuccess = "bgc_success";
        String bgcSuccessAnim = "bgc_success_animated";
        String cameraDenied = "camera_denied";

        // This list repeats the selfie_capture_instructions prefix, so the same entry appears
        // twice in verificationScreens and in allScreens.
        verificationScreens = CollectionsKt.listOf(new String[]{
            selfieCaptureInstuctions,
            bgcIntroParent,
            bgcEligibilitySatus,
            licenseFrontInstructionsParent,
            frontLicenseCaptureParent,
            backLicenseCaptureParent,
            selfieCaptureInstuctions,
            selfieCaptureParent,
            selfieHelpParent,
            verificationSuccessScreen,
            bgcAddressScreen,
            bgcSsnScreen,
            bgcCheckout,
            bgcSuccess,
            bgcSuccessAnim,
            cameraDenied
        });

        //Selfie Capture Instructions Map
        Map<String, Integer> selfiInstructionsMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(selfieCaptureInstuctions + ".title_text", R.string.selfie_instruction_title)
        );


        // These keys reuse the same title, description, footer and skip resources as the
        // bgc_onboarding keys. The two screens show the same text under different prefixes.
        Map<String, Integer> bgcIntroStatusMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(bgcIntroParent + ".title_text", R.string.bgc_title),
            IdListWriter.pairOf(bgcIntroParent + ".description_text", R.string.bgc_des),
            IdListWriter.pairOf(bgcIntroParent + ".bold_need_text", R.string.bgc_require_title),
            IdListWriter.pairOf(bgcIntroParent + ".items_needed_text", R.string.bgc_require_des),
            IdListWriter.pairOf(bgcIntroParent + ".footer_button_title", R.string.start_bgc),
            IdListWriter.pairOf(bgcIntroParent + ".skip_button_title", R.string.complete_later)
        );


        //License Front Instruction Map
        Map<String, Integer> licenseFrontInstructionsMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(licenseFrontInstructionsParent + ".title_text", R.string.instruction_title),
            IdListWriter.pairOf(licenseFrontInstructionsParent + ".description_text", R.string.instruction_des),
            IdListWriter.pairOf(licenseFrontInstructionsParent + ".footer_button_title", R.string.capture_front)
        );

        //Bgc Eligibility Map
        Map<String, Integer> bgcEligibilityMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(bgcEligibilitySatus + ".title_text_classification", R.string.eligibility_wrong_format_title),
            IdListWriter.pairOf(bgcEligibilitySatus + ".description_text_classification", R.string.eligibility_wrong_format_des),
            IdListWriter.pairOf(bgcEligibilitySatus + ".title_text_doc_structure", R.string.eligibility_wrong_document_title),
            IdListWriter.pairOf(bgcEligibilitySatus + ".description_text_doc_structure", R.string.eligibility_wrong_document_des),
            IdListWriter.pairOf(bgcEligibilitySatus + ".title_text_image_quality", R.string.eligibility_image_quality_title),
            IdListWriter.pairOf(bgcEligibilitySatus + ".description_text_image_quality", R.string.eligibility_image_quality_des),
            IdListWriter.pairOf(bgcEligibilitySatus + ".title_text_dl_expires_soon", R.string.eligibility_license_expires_title),
            IdListWriter.pairOf(bgcEligibilitySatus + ".description_text_dl_expires_soon", R.string.eligibility_license_expires_des),
            IdListWriter.pairOf(bgcEligibilitySatus + ".title_text_too_young", R.string.eligibility_too_young_title),
            IdListWriter.pairOf(bgcEligibilitySatus + ".description_text_too_young", R.string.eligibility_too_young_des),
            IdListWriter.pairOf(bgcEligibilitySatus + ".title_text_inauthentic", R.string.eligibility_inauthentic_title),
            IdListWriter.pairOf(bgcEligibilitySatus + ".description_text_inauthentic", R.string.eligibility_inauthentic_des),
            IdListWriter.pairOf(bgcEligibilitySatus + ".title_text_attempts", R.string.eligibility_too_many_attempts_title),
            IdListWriter.pairOf(bgcEligibilitySatus + ".description_text_attempts", R.string.eligibility_too_many_attempts_des),
            IdListWriter.pairOf(bgcEligibilitySatus + ".title_text_general", R.string.eligibility_error_title),
            IdListWriter.pairOf(bgcEligibilitySatus + ".description_text_general", R.string.eligibility_error_des),
            IdListWriter.pairOf(bgcEligibilitySatus + ".retry_footer_button_title", R.string.eligibility_footer_retry),
            IdListWriter.pairOf(bgcEligibilitySatus + ".done_footer_button_title", R.string.eligibility_footer_done)
        );

        //Selfie Capture Instructions Map
        Map<String, Integer> selfieInstructionMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(selfieCaptureInstuctions + ".title_text", R.string.selfie_instruction_title),
            IdListWriter.pairOf(selfieCaptureInstuctions + ".description_text", R.string.selfie_instruction_des),
            IdListWriter.pairOf(selfieCaptureInstuctions + ".footer_button_title", R.string.capture_selfie)
        );

        // The keys of each verification map are built from its screen prefix, and the map is named
        // after that prefix. The maps are merged into allStringKeys by those names.
        Map<String, Integer> verificationSuccessMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(verificationSuccessScreen + ".title_label_text", R.string.verifying_documents_title),
            IdListWriter.pairOf(verificationSuccessScreen + ".description_text", R.string.verifying_document_des)
        );

        Map<String, Integer> bgcAddressMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(bgcAddressScreen + ".top_note_title", R.string.home_address_title),
            IdListWriter.pairOf(bgcAddressScreen + ".top_note_description", R.string.home_address_des),
            IdListWriter.pairOf(bgcAddressScreen + ".bottom_note_title", R.string.ssn_need_to_know_title),
            IdListWriter.pairOf(bgcAddressScreen + ".bottom_note_description", R.string.ssn_need_to_know_des)
        );

        Map<String, Integer> bgcCheckoutMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(bgcCheckout + ".coupon_title", R.string.promo_code_title),
            IdListWriter.pairOf(bgcCheckout + ".coupon_description", R.string.bgc_redeem),
            IdListWriter.pairOf(bgcCheckout + ".total_title", R.string.bgc_total),
            IdListWriter.pairOf(bgcCheckout + ".payment_method_title", R.string.bgc_payment_method),
            IdListWriter.pairOf(bgcCheckout + ".payment_method_empty_text", R.string.bgc_add_card),
            IdListWriter.pairOf(bgcCheckout + ".note_title", R.string.bgc_need_to_know),
            IdListWriter.pairOf(bgcCheckout + ".note_description", R.string.bgc_need_to_know_des),
            IdListWriter.pairOf(bgcCheckout + ".radio_button_text", R.string.bgc_checkout_confirm),
            IdListWriter.pairOf(bgcCheckout + ".footer_button_title", R.string.bgc_submit_text),
            IdListWriter.pairOf(bgcCheckout + ".coupon_code", R.string.free_coupon_code)
        );

        Map<String, Integer> bgcSuccessAnimMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(bgcSuccessAnim + ".title_label_text", R.string.bgc_no_checkout_success_title),
            IdListWriter.pairOf(bgcSuccessAnim + ".description_label_text", R.string.bgc_no_checkout_success_des),
            IdListWriter.pairOf(bgcSuccessAnim + ".caption_label_text", R.string.bgc_contact_welvolin_support),
            IdListWriter.pairOf(bgcSuccessAnim + ".profile_footer_title", R.string.explore_vehicles)
        );

        Map<String, Integer> bgcSuccessMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(bgcSuccess + ".title_text", R.string.bgc_success_title),
            IdListWriter.pairOf(bgcSuccess + ".description_text", R.string.bgc_success_des),
            IdListWriter.pairOf(bgcSuccess + ".caption_text", R.string.bgc_success_note),
            IdListWriter.pairOf(bgcSuccess + ".footer_button_title", R.string.bgc_success_continue)
        );


        /**
         ********************PROFILE SCREENS************************
         */
        String profileHome = "profile_home";
        String profileSettings = "profile_settings";
        String notificationSettings = "notification_settings";
        String locationHistory = "location_history";
        String gigConnectIntro = "gig_connect_intro";
        String editProfile = "edit_profile";
        String stateList = "state_list";
        String accountDeletion = "account_deletion";
        String showBelsaro = "show_belsaro";
        String paymentSettings = "payment_settings";


        profileScreens = CollectionsKt.listOf(new String[]{
            gigConnectIntro,
            profileHome,
            profileSettings,
            paymentSettings,
            locationHistory,
            notificationSettings,
            editProfile,
            accountDeletion,
            showBelsaro,
            stateList
        });

        //Profile Home
        Map<String, Integer> profileHomeMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(profileHome + ".payment_method_title", R.string.payment_method_title),
            IdListWriter.pairOf(profileHome + ".settings_title", R.string.settings),
            IdListWriter.pairOf(profileHome + ".help_title", R.string.help),
            IdListWriter.pairOf(profileHome + ".learn_title", R.string.car_listing),
            IdListWriter.pairOf(profileHome + ".logout_title", R.string.log_out),
            IdListWriter.pairOf(profileHome + ".link_accounts_title", R.string.belsaro_row_title),
            IdListWriter.pairOf(profileHome + ".header_caption", R.string.drive),
            IdListWriter.pairOf(profileHome + ".view_profile_title", R.string.view_profile),
            IdListWriter.pairOf(profileHome + ".default_bgc_title", R.string.background_check),
            IdListWriter.pairOf(profileHome + ".rejected_bgc_title", R.string.rejected_step),
            IdListWriter.pairOf(profileHome + ".default_bgc_button_title", R.string.complete_now),
            IdListWriter.pairOf(profileHome + ".rejected_bgc_button_title", R.string.bgc_call_now),
            IdListWriter.pairOf(profileHome + ".not_applied_description", R.string.bgc_uncomplted_des),
            IdListWriter.pairOf(profileHome + ".pending_verification_description", R.string.bgc_des_applied),
            IdListWriter.pairOf(profileHome + ".rejected_verification_description", R.string.bgc_des_reject),
            IdListWriter.pairOf(profileHome + ".unresponsive_verification_description", R.string.bgc_des_unresponsive),
            IdListWriter.pairOf(profileHome + ".verified_description", R.string.bgc_completed_des),
            IdListWriter.pairOf(profileHome + ".step_1_text", R.string.first_step),
            IdListWriter.pairOf(profileHome + ".step_2_text", R.string.second_step),
            IdListWriter.pairOf(profileHome + ".step_3_text", R.string.third_step),
            IdListWriter.pairOf(profileHome + ".unresponsive_step", R.string.unresponsive_step),
            IdListWriter.pairOf(profileHome + ".rejected_step", R.string.rejected_step),
            IdListWriter.pairOf(profileHome + ".missing_docs_info_description", R.string.missing_doc_info_des),
            IdListWriter.pairOf(profileHome + ".drivers_license_title", R.string.missing_drivers_license),
            IdListWriter.pairOf(profileHome + ".profile_image_title", R.string.missing_profile_image),
            IdListWriter.pairOf(profileHome + ".address_title", R.string.missing_proof_of_residency),
            IdListWriter.pairOf(profileHome + ".driving_history_title", R.string.missing_driver_history),
            IdListWriter.pairOf(profileHome + ".phone_number_title", R.string.missing_phone_verification),
            IdListWriter.pairOf(profileHome + ".missing_background_info", R.string.missing_background_info)
        );

        //Profile Settings
        Map<String, Integer> profileSettingsMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(profileSettings + ".notification_settings", R.string.notification_title),
            IdListWriter.pairOf(profileSettings + ".payment_settings", R.string.payment_method_title),
            IdListWriter.pairOf(profileSettings + ".tos_settings", R.string.terms_of_service_title),
            IdListWriter.pairOf(profileSettings + ".privacy_settings", R.string.privacy_policy_title),
            IdListWriter.pairOf(profileSettings + ".contact_support", R.string.customer_service_title),
            IdListWriter.pairOf(profileSettings + ".report_bug", R.string.report_an_bug_title),
            IdListWriter.pairOf(profileSettings + ".location_review", R.string.location_history)
        );

        //Notification Settings
        Map<String, Integer> notificationSettingsMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(notificationSettings + ".master_switch_title", R.string.master_push_notification),
            IdListWriter.pairOf(notificationSettings + ".master_switch_description", R.string.master_push_notifications_des),
            IdListWriter.pairOf(notificationSettings + ".chat_title", R.string.notification_setting_messages),
            IdListWriter.pairOf(notificationSettings + ".chat_subtitle", R.string.chat_push_notification),
            IdListWriter.pairOf(notificationSettings + ".chat_body", R.string.message_des_content)
        );

        //Locaton History
        Map<String, Integer> locationHistoryMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(locationHistory + ".note_description", R.string.location_history_header)
        );

        Map<String, Integer> accountDeletionMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(accountDeletion + ".header_paragraph", R.string.req_del_des),
            IdListWriter.pairOf(accountDeletion + ".footer_button_title", R.string.submit_deletion_request),
            IdListWriter.pairOf(accountDeletion + ".prompt_title", R.string.deletion_prompt),
            IdListWriter.pairOf(accountDeletion + ".prompt_description", R.string.deletion_prompt_des),
            IdListWriter.pairOf(accountDeletion + ".delete_success_message", R.string.deletion_success_message),
            IdListWriter.pairOf(accountDeletion + ".delete_success_title", R.string.deletion_success_title),
            IdListWriter.pairOf(accountDeletion + ".delete_failure_title", R.string.deletion_failure_title),
            IdListWriter.pairOf(accountDeletion + ".delete_failure_description", R.string.deletion_failure_message),
            IdListWriter.pairOf(accountDeletion + ".delete_failed_contact_reject", R.string.try_again_later),
            IdListWriter.pairOf(accountDeletion + ".delete_failed_contact_confirm", R.string.deletion_failed_contact_confirm),
            IdListWriter.pairOf(accountDeletion + ".prompt_confirm_title", R.string.deletion_prompt_positive),
            IdListWriter.pairOf(accountDeletion + ".prompt_reject_title", R.string.deletion_prompt_negative),
            IdListWriter.pairOf(accountDeletion + ".delete_success_action", R.string.deletion_success_positive)
        );

        //Gig Connect Intro (built but not merged into allStringKeys)
        Map<String, Integer> gigConnectIntroMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(gigConnectIntro + ".title_text", R.string.belsaro_intro_title),
            IdListWriter.pairOf(gigConnectIntro + ".large_text", R.string.belsaro_intro_des),
            IdListWriter.pairOf(gigConnectIntro + ".small_text", R.string.belsaro_intro_subdes),
            IdListWriter.pairOf(gigConnectIntro + ".footer_button_title", R.string.belsaro_intro_footer)
        );

        /**
         ********************RENTAL SCREENS************************
         */
        String rentalParent = "rental_parent";
        String rentalOverviewParent = "rental_overview";
        String rentalDocumentssParent = "rental_documents";
        String rentalDetailsParent = "rental_details";


        rentalScreens = CollectionsKt.listOf(new String[]{
            rentalDetailsParent,
            rentalDocumentssParent,
            rentalParent,
            rentalOverviewParent
        });

        //Rental Details
        Map<String, Integer> rentalDetailsMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(rentalDetailsParent + ".header_title_applied", R.string.header_title_applied),
            IdListWriter.pairOf(rentalDetailsParent + ".header_title_applied_not_verified", R.string.header_title_pending_bgc_submitted),
            IdListWriter.pairOf(rentalDetailsParent + ".header_title_pending_insurance", R.string.pending_insurance_title),
            IdListWriter.pairOf(rentalDetailsParent + ".header_title_pending_pickup", R.string.header_title_pending_pickup),
            IdListWriter.pairOf(rentalDetailsParent + ".header_title_completed", R.string.header_title_completed),
            IdListWriter.pairOf(rentalDetailsParent + ".header_title_quasilate", R.string.quasi_title),
            IdListWriter.pairOf(rentalDetailsParent + ".header_description_applied_not_verified", R.string.header_des_pending_bgc_submitted),
            IdListWriter.pairOf(rentalDetailsParent + ".header_description_pending_insurance", R.string.header_des_pending_insurance),
            IdListWriter.pairOf(rentalDetailsParent + ".header_description_pending_pickup", R.string.header_des_pending_pickup),
            IdListWriter.pairOf(rentalDetailsParent + ".total_cost_title", R.string.total_cost),
            IdListWriter.pairOf(rentalDetailsParent + ".help_title", R.string.get_help),
            IdListWriter.pairOf(rentalDetailsParent + ".submit_claim_title", R.string.report_accident),
            IdListWriter.pairOf(rentalDetailsParent + ".contact_owner_title", R.string.contact_owner),
            IdListWriter.pairOf(rentalDetailsParent + ".cancel_action_title", R.string.cancel_rental),
            IdListWriter.pairOf(rentalDetailsParent + ".header_button_title_active", R.string.extend_rental),
            IdListWriter.pairOf(rentalDetailsParent + ".rate_owner_title", R.string.rate_owner)
        );

        //Rental Overivew
        Map<String, Integer> rentalOverviewMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(rentalOverviewParent + ".overview_title_applied", R.string.applied_title),
            IdListWriter.pairOf(rentalOverviewParent + ".overview_title_not_verified", R.string.bgc_submitted_title),

            IdListWriter.pairOf(rentalOverviewParent + ".overview_title_p_insurance", R.string.pending_insurance_title),
            IdListWriter.pairOf(rentalOverviewParent + ".overview_title_p_pickup", R.string.pending_pickup_title),
            IdListWriter.pairOf(rentalOverviewParent + ".overview_title_completed", R.string.completed_title),
            IdListWriter.pairOf(rentalOverviewParent + ".overview_title_quasilate", R.string.quasi_title),

            IdListWriter.pairOf(rentalOverviewParent + ".overview_description_applied", R.string.applied_des),
            IdListWriter.pairOf(rentalOverviewParent + ".overview_description_not_verified", R.string.bgc_not_submitted_des),
            IdListWriter.pairOf(rentalOverviewParent + ".overview_description_applied_not_verified", R.string.bgc_submitted_des),
            IdListWriter.pairOf(rentalOverviewParent + ".overview_description_p_insurance", R.string.pending_insurance_des),

            IdListWriter.pairOf(rentalOverviewParent + ".overview_description_completed", R.string.completed_des),
            IdListWriter.pairOf(rentalOverviewParent + ".request_more_rentals_title", R.string.request_more_rentals),
            IdListWriter.pairOf(rentalOverviewParent + ".insurance_text", R.string.generating_insurance),

            IdListWriter.pairOf(rentalOverviewParent + ".zero_state_current_title", R.string.no_current_rentals_title),
            IdListWriter.pairOf(rentalOverviewParent + ".zero_state_current_desc", R.string.no_current_rentals_des),
            IdListWriter.pairOf(rentalOverviewParent + ".zero_state_pending_title", R.string.no_pending_rentals_title),
            IdListWriter.pairOf(rentalOverviewParent + ".zero_state_pending_desc", R.string.no_pending_rentals_des),
            IdListWriter.pairOf(rentalOverviewParent + ".zero_state_past_title", R.string.no_past_rentals_title),
            IdListWriter.pairOf(rentalOverviewParent + ".zero_state_past_desc", R.string.no_past_rentals_des)
        );

        //Rental Documents
        Map<String, Integer> rentalDocumentsMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(rentalDocumentssParent + ".zero_state_current_title", R.string.no_documents),
            IdListWriter.pairOf(rentalDocumentssParent + ".zero_state_current_desc", R.string.no_documents_des),
            IdListWriter.pairOf(rentalDocumentssParent + ".current_contract_text", R.string.active_contract_label),
            IdListWriter.pairOf(rentalDocumentssParent + ".pending_contract_text", R.string.pending_contract_label),
            IdListWriter.pairOf(rentalDocumentssParent + ".registration_text", R.string.registration_label),
            IdListWriter.pairOf(rentalDocumentssParent + ".inspection_text", R.string.inspection_label),
            IdListWriter.pairOf(rentalDocumentssParent + ".insurance_text", R.string.insurance_label)
        );

        //Rental Parent Map
        Map<String, Integer> rentalParentMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(rentalParent + ".current_tab_bar_title", R.string.current_rentals_tab_title),
            IdListWriter.pairOf(rentalParent + ".pending_tab_bar_title", R.string.pending_rentals_tab_title),
            IdListWriter.pairOf(rentalParent + ".past_tab_bar_title", R.string.past_rentals_tab_title)
        );


        /**
         ********************RATING SCREENS************************
         */
        String ratingCategoriesParent = "rental_ratings_categories";
        String ratingIntroParent = "rental_ratings_intro";
        String ratingCompletionParent = "rental_ratings_completion";

        ratingScreens = CollectionsKt.listOf(new String[]{
            ratingCategoriesParent,
            ratingCompletionParent,
            ratingIntroParent
        });

        //Rating Intro, Completion and Categories
        Map<String, Integer> ratingMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(ratingIntroParent + ".headline_text", R.string.rating_collpsed_headline_text),
            IdListWriter.pairOf(ratingCompletionParent + ".description", R.string.feedback_des),
            IdListWriter.pairOf(ratingCompletionParent + ".footer_button_title", R.string.rating_completion_footer_button),
            IdListWriter.pairOf(ratingCompletionParent + ".title", R.string.rating_completion_title),
            IdListWriter.pairOf(ratingCategoriesParent + ".screen_name", R.string.rental_cate_title),
            IdListWriter.pairOf(ratingCategoriesParent + ".rating_headline", R.string.rating_headline),
            IdListWriter.pairOf(ratingCategoriesParent + ".rating_headline_owner", R.string.rating_headline_owner),
            IdListWriter.pairOf(ratingCategoriesParent + ".rating_caption", R.string.rating_caption),
            IdListWriter.pairOf(ratingCategoriesParent + ".overall_rating_max_star_count", R.integer.overall_rating_max_star_count),
            IdListWriter.pairOf(ratingCategoriesParent + ".footer_button_title", R.string.rating_cate_footer_button)
        );

        /**
         ********************AUTH SCREENS************************
         */

        String authSplashScreen = "auth_splash_screen";
        String socialRegistrationParent = "social_registration_missing_info";
        String emailLoginParent = "auth_email_login";
        String emailRegisterEmailParent = "auth_email_register_email";
        String emailRegisterNameParent = "auth_email_register_name";
        String emailRegisterPasswordParent = "auth_email_register_password";
        String registrationTosParent = "auth_registration_tos";
        String updatedTosParent = "tos_updated";
        String forgotPasswordRequestParent = "auth_forgot_password_request";
        String forgotPasswordSuccessParent = "auth_forgot_password_success";
        String socailMediaButtonsParent = "signup_options";
        String loginButtonsParent = "login_options";
        String affiliateSelectionParent = "auth_affiliate_selection";
        String daysToUpdateParent = "days_to_update";

        authScreens = CollectionsKt.listOf(new String[]{
            authSplashScreen,
            socialRegistrationParent,
            emailRegisterEmailParent,
            emailRegisterNameParent,
            emailLoginParent,
            updatedTosParent,
            registrationTosParent,
            emailRegisterPasswordParent,
            forgotPasswordRequestParent,
            forgotPasswordSuccessParent,
            affiliateSelectionParent,
            daysToUpdateParent,
            loginButtonsParent,
            socailMediaButtonsParent
        });

        //Auth Splash
        Map<String, Integer> authSplashMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(authSplashScreen + ".slogan", R.string.welcome_des),
            IdListWriter.pairOf(authSplashScreen + ".login_text", R.string.auth_login),
            IdListWriter.pairOf(authSplashScreen + ".register_text", R.string.auth_register)
        );

        //Login Buttons
        Map<String, Integer> loginOptionsMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(loginButtonsParent + ".login_google", R.string.login_google),
            IdListWriter.pairOf(loginButtonsParent + ".login_fb", R.string.login_facebook),
            IdListWriter.pairOf(loginButtonsParent + ".login_email", R.string.login_email),
            IdListWriter.pairOf(loginButtonsParent + ".show_google_login", R.bool.show_google_login),
            IdListWriter.pairOf(loginButtonsParent + ".show_fb_login", R.bool.show_fb_login)
        );

        //Register Buttons
        Map<String, Integer> signupOptionsMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(socailMediaButtonsParent + ".signup_google", R.string.signup_google),
            IdListWriter.pairOf(socailMediaButtonsParent + ".signup_fb", R.string.signup_facebook),
            IdListWriter.pairOf(socailMediaButtonsParent + ".signup_email", R.string.signup_email),
            IdListWriter.pairOf(socailMediaButtonsParent + ".show_google_signup", R.bool.show_google_signup),
            IdListWriter.pairOf(socailMediaButtonsParent + ".show_fb_signup", R.bool.show_fb_signup)
        );

        //Register Email
        Map<String, Integer> emailRegisterEmailMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(emailRegisterEmailParent + ".email_placeholder", R.string.sign_up_email_hint),
            IdListWriter.pairOf(emailRegisterEmailParent + ".email_field_error", R.string.sign_up_email_error),
            IdListWriter.pairOf(emailRegisterEmailParent + ".phone_placeholder", R.string.sign_up_phone_hint),
            IdListWriter.pairOf(emailRegisterEmailParent + ".phone_field_error", R.string.sign_up_phone_error),
            IdListWriter.pairOf(emailRegisterEmailParent + ".zip_code_placeholder", R.string.sign_up_zip_code_hint),
            IdListWriter.pairOf(emailRegisterEmailParent + ".zip_code_field_error", R.string.sign_up_zip_code_error)
        );

        //Register Name
        Map<String, Integer> emailRegisterNameMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(emailRegisterNameParent + ".first_name_placeholder", R.string.sign_up_first_name_hint),
            IdListWriter.pairOf(emailRegisterNameParent + ".last_name_placeholder", R.string.sign_up_last_name_hint),
            IdListWriter.pairOf(emailRegisterNameParent + ".f_name_not_valid", R.string.sign_up_first_name_error),
            IdListWriter.pairOf(emailRegisterNameParent + ".l_name_not_valid", R.string.sign_up_last_name_error)
        );

        //Email Login
        Map<String, Integer> emailLoginMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(emailLoginParent + ".email_placeholder", R.string.login_email_hint),
            IdListWriter.pairOf(emailLoginParent + ".email_not_valid_error", R.string.login_email_error),
            IdListWriter.pairOf(emailLoginParent + ".password_placeholder", R.string.login_password_hint),
            IdListWriter.pairOf(emailLoginParent + ".password_not_valid_error", R.string.login_password_error),
            IdListWriter.pairOf(emailLoginParent + ".forgot_password_title", R.string.login_forgot_password)
        );

        //Updated Tos
        Map<String, Integer> updatedTosMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(updatedTosParent + ".welcome_title", R.string.tos_updated_title),
            IdListWriter.pairOf(updatedTosParent + ".welcome_subtitle", R.string.tos_updated_des),
            IdListWriter.pairOf(updatedTosParent + ".do_you_agree_text", R.string.tos_updated_do_you_agree),
            IdListWriter.pairOf(updatedTosParent + ".button_title", R.string.tos_updated_agree)
        );

        //Registration Tos
        Map<String, Integer> registrationTosMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(registrationTosParent + ".welcome_title", R.string.tos_title),
            IdListWriter.pairOf(registrationTosParent + ".welcome_sub_title", R.string.tos_des),
            IdListWriter.pairOf(registrationTosParent + ".do_you_agree_text", R.string.tos_do_you_agree),
            IdListWriter.pairOf(registrationTosParent + ".button_title", R.string.tos_agree)
        );

        //Register Password
        Map<String, Integer> emailRegisterPasswordMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(emailRegisterPasswordParent + ".password_placeholder", R.string.sign_up_password_hint),
            IdListWriter.pairOf(emailRegisterPasswordParent + ".verify_password_placeholder", R.string.sign_up_confirmed_password_hint),
            IdListWriter.pairOf(emailRegisterPasswordParent + ".verify_password_error", R.string.sign_up_confirmed_password_error),
            IdListWriter.pairOf(emailRegisterPasswordParent + ".password_requirements_bold_strong", R.string.sign_up_password_recommend_strong),
            IdListWriter.pairOf(emailRegisterPasswordParent + ".password_requirements_instructions_bold", R.string.sign_up_password_recommend_title)
        );

        //Forgot Pass Request
        Map<String, Integer> forgotPassRequestMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(forgotPasswordRequestParent + ".note_header", R.string.forgot_password_headline),
            IdListWriter.pairOf(forgotPasswordRequestParent + ".note_description", R.string.forgot_password_des),
            IdListWriter.pairOf(forgotPasswordRequestParent + ".email_placeholder", R.string.email_hint),
            IdListWriter.pairOf(forgotPasswordRequestParent + ".email_error_text", R.string.forgot_password_email_error),
            IdListWriter.pairOf(forgotPasswordRequestParent + ".default_server_error", R.string.forgot_password_server_error)
        );

        //Forgot Pass Success
        Map<String, Integer> forgotPassSuccessMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(forgotPasswordSuccessParent + ".title_text", R.string.email_sent),
            IdListWriter.pairOf(forgotPasswordSuccessParent + ".description_text", R.string.please_check_inbox),
            IdListWriter.pairOf(forgotPasswordSuccessParent + ".footer_button_title", R.string.back_to_login)
        );

        //Affiliate Selection
        Map<String, Integer> affiliateSelectionMap = MapUtils.hashMapOf(
            IdListWriter.pairOf(affiliateSelectionParent + ".note_title", R.string.ride_share_title),
            IdListWriter.pairOf(affiliateSelectionParent + ".note_description", R.string.ride_share_des),
            IdListWriter.pairOf(affiliateSelectionParent + ".selection_title", R.string.rideshare_services),
            IdListWriter.pairOf(affiliateSelectionParent + ".tnc_options", R.array.tnc_options),
            IdListWriter.pairOf(affiliateSelectionParent + ".footer_button_title", R.string.ride_share_continue),
            IdListWriter.pairOf(affiliateSelectionParent + ".multiple_selection", R.bool.is_multiple_selection_enabled)
        );


        // The areas are appended one after another, in the order listed on allScreens. The cast to
        // ArrayList assumes the result of the last plus call is an ArrayList. If it returns any
        // other List type, class initialization fails with a ClassCastException.
        allScreens = (ArrayList) CollectionUtilsKt.plus(CollectionUtilsKt.plus(CollectionUtilsKt.plus(CollectionUtilsKt.plus(CollectionUtilsKt.plus(CollectionUtilsKt.plus(CollectionUtilsKt.plus(CollectionUtilsKt.plus(onboardingScreens, chatScreens), exploreScreens), offerScreens), verificationScreens), profileScreens), rentalScreens), ratingScreens), authScreens);
        // Joins every merged screen map into one table. Two maps here, selfiInstructionsMap and
        // selfieInstructionMap, both hold "selfie_capture_instructions.title_text" with the same
        // resource id, so either order gives the same value. Any map left out of this chain never
        // reaches allStringKeys, even when its prefix appears in a screen list. The cast to
        // LinkedHashMap assumes the last plus call returns one. Otherwise loading the class throws
        // a ClassCastException.
        allStringKeys = (LinkedHashMap) MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(
                MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(
                MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(
                MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(
                MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(MapUtils.plus(
                onboardingLocation, bgcOnboarding), chatParentMap), sortSortAndFiltersParentMap), sortAndFiltersOptionsMap), searchMap), exploreListMap), locationMap), mapMap), algoliaIndicesMap), offerDetail),
                listInsuranceDates), dateSelectionMap), offerCheckoutMap), couponInputMap), requestCarSuccessMap), selfiInstructionsMap), profileHomeMap), profileSettingsMap), notificationSettingsMap), locationHistoryMap),
                accountDeletionMap), rentalDetailsMap), rentalOverviewMap), rentalDocumentsMap), rentalParentMap), ratingMap), bgcIntroStatusMap), licenseFrontInstructionsMap), bgcEligibilityMap), selfieInstructionMap),
                verificationSuccessMap), bgcAddressMap), bgcCheckoutMap), bgcSuccessAnimMap), bgcSuccessMap), authSplashMap), emailRegisterEmailMap), emailRegisterNameMap), emailLoginMap), updatedTosMap),
                registrationTosMap), emailRegisterPasswordMap), forgotPassRequestMap), forgotPassSuccessMap), affiliateSelectionMap), loginOptionsMap), signupOptionsMap);

    }


}
