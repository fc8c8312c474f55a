/*
 * Builds, once at class initialization, a fixed catalogue that ties dotted text keys to Android
 * resource ids, grouped by screen area. Each section declares prefix strings, lists those prefixes
 * in a per-area screens field, and fills HashMaps whose keys are a prefix, a dot and a suffix, and
 * whose values are R.string, R.array, R.integer or R.bool ids. The static block ends by joining
 * the nine area lists into allScreens and folding all 49 local maps into allStringKeys. Every
 * field is therefore complete as soon as the class is first touched, and nothing changes it
 * afterwards inside this class. There are no methods; the public static fields are the whole
 * interface.
 */
package ra0;

import kotlin.collections.CollectionsKt;

import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Holds only static final fields that are assigned in the static initializer below. No constructor
 * is declared, so Java supplies a public no-argument one, but an instance carries no state of its
 * own. Any exception thrown while the initializer runs, such as a failed cast at the end, makes
 * class loading fail, and every later access to any field fails with it.
 */
public final class ScreenStringKeys {

    /**
     * Prefixes of the 14 auth screens, in the order written in the list below rather than the
     * order of the local declarations. They are appended last when allScreens is built, so they
     * fill its final 14 slots, indexes 53 to 66.
     */
    public static final List<String> authScreens;
    /**
     * Four chat prefixes. The keys for all four are built in one shared map, chatParentMap, rather
     * than in one map per prefix.
     */
    public static final List<String> chatScreens;
    /**
     * Six explore prefixes. The sort_options prefix has a key merged into allStringKeys, but it is
     * not one of these six.
     */
    public static final List<String> exploreScreens;
    /**
     * Eight offer prefixes. They follow the explore entries in allScreens, at indexes 12 to 19.
     */
    public static final List<String> offerScreens;
    /**
     * Two onboarding prefixes. They come first in allScreens, at indexes 0 and 1, because the
     * concatenation at the end starts with this list.
     */
    public static final List<String> onboardingScreens;
    /**
     * Ten profile prefixes, at indexes 36 to 45 of allScreens.
     */
    public static final List<String> profileScreens;
    /**
     * Three rating prefixes. All of their keys share the single map ratingMap.
     */
    public static final List<String> ratingScreens;
    /**
     * Four rental prefixes, at indexes 46 to 49 of allScreens.
     */
    public static final List<String> rentalScreens;
    /**
     * Sixteen entries but only 15 distinct prefixes, because one prefix is written twice in the
     * list built below. The verification entries occupy indexes 20 to 35 of allScreens.
     */
    public static final List<String> verificationScreens;
    /**
     * The nine area lists joined in the fixed order onboarding, chat, explore, offer,
     * verification, profile, rental, rating, auth: 2+4+6+8+16+10+4+3+14 = 67 entries. The repeated
     * verification prefix carries over, so there are 66 distinct values. The field is final but
     * typed as a mutable ArrayList, so an add or remove made by any caller is seen by every other
     * reader.
     */
    public static final ArrayList<String> allScreens;
    /**
     * Maps each full key, for example explore_list.map_button_title, to a resource id. Despite the
     * field name, some values are array, integer or bool ids, such as sort_options.options or
     * login_options.show_fb_login. A reader must therefore know which resource type a key points
     * to before resolving it. Iteration follows LinkedHashMap insertion order, and the object is
     * shared and mutable like allScreens.
     */
    public static final LinkedHashMap<String, Integer> allStringKeys;

    static {
        /**
         ********************ONBOARDING SCREENS************************
         */
        String locationOnBoardingParent = "location_onboarding";
        // Prefix strings form the first half of every key, because each entry concatenates the
        // prefix with a suffix such as ".title_string". Renaming a prefix renames all of its keys
        // at once, and any lookup that still uses the old text will find nothing.
        String bgcOnBoardingParent = "bgc_onboarding";

        // Only prefixes placed in a per-area list like this one reach allScreens. The maps are
        // merged separately at the end, so adding a prefix here adds no keys, and adding keys
        // under a new prefix does not list that prefix. listOf over the array keeps the written
        // order and any repeats.
        onboardingScreens = CollectionsKt.listOf(new String[]{
            locationOnBoardingParent,
            bgcOnBoardingParent
        });

        //LocationOnboarding
        Map<String, Integer> onboardingLocation = MapsKt.hashMapOf(
            TuplesKt.to(locationOnBoardingParent + ".description_string", R.string.location_des),
            TuplesKt.to(locationOnBoardingParent + ".title_string", R.string.location_title),
            TuplesKt.to(locationOnBoardingParent + ".skip_button_title", R.string.location_skip),
            TuplesKt.to(locationOnBoardingParent + ".footer_button_title", R.string.location_allow)
        );

        //BgcOnboarding
        Map<String, Integer> bgcOnboarding = MapsKt.hashMapOf(
            TuplesKt.to(bgcOnBoardingParent + ".title_string", R.string.bgc_title),
            TuplesKt.to(bgcOnBoardingParent + ".description_string", R.string.bgc_des),
            TuplesKt.to(bgcOnBoardingParent + ".skip_button_title", R.string.complete_later),
            TuplesKt.to(bgcOnBoardingParent + ".footer_button_title", R.string.start_bgc)
        );

        /**
         ********************CHAT SCREENS************************
         */
        String chatSupportParent = "chat_support";
        // This prefix and chat_inbox_parent have no map of their own; their keys are placed in
        // chatParentMap next to those of chat_parent and chat_support.
        String notificationsParent = "notifications_parent";
        String chatInboxParent = "chat_inbox_parent";
        String chatParent = "chat_parent";

        // The order here differs from the order of the declarations above, and it is this order
        // that appears in allScreens at indexes 2 to 5: chat_support, chat_parent,
        // notifications_parent, chat_inbox_parent.
        chatScreens = CollectionsKt.listOf(new String[]{
            chatSupportParent,
            chatParent,
            notificationsParent,
            chatInboxParent
        });

        // One HashMap spans four prefixes. Keys stay distinct because each carries its own prefix,
        // so the map's name says nothing about which screen a key belongs to; read the prefix
        // instead. hashMapOf lets a later pair silently replace an earlier pair with the same key,
        // so a new suffix must not repeat one already used under the same prefix.
        Map<String, Integer> chatParentMap = MapsKt.hashMapOf(
            TuplesKt.to(chatParent + ".screen_name", R.string.chat_title),
            TuplesKt.to(chatParent + ".messages_title", R.string.messages),
            TuplesKt.to(chatParent + ".notifications_title", R.string.alerts),
            TuplesKt.to(notificationsParent + ".zero_state_title", R.string.no_alert_messages_title),
            TuplesKt.to(notificationsParent + ".zero_state_description", R.string.no_alert_messages_des),
            TuplesKt.to(notificationsParent + ".delete_action_title", R.string.delete_alert),
            TuplesKt.to(chatInboxParent + ".unfollow_action_title", R.string.delete_conversation),
            TuplesKt.to(chatInboxParent + ".support_title", R.string.welvolin_support),
            TuplesKt.to(chatInboxParent + ".support_description", R.string.welvolin_support_message),
            TuplesKt.to(chatInboxParent + ".search_field_placeholder", R.string.message_search_hint),
            TuplesKt.to(chatSupportParent + ".support_channel", R.string.support_chat_platform),
            TuplesKt.to(chatSupportParent + ".end_chat", R.string.end_chat),
            TuplesKt.to(chatSupportParent + ".end_chat_alert_title", R.string.end_chat_alert_title),
            TuplesKt.to(chatSupportParent + ".end_chat_message", R.string.end_chat_alert_message)
        );

        /**
         ********************EXPLORE SCREENS************************
         */
        String sortAndFiltersParent = "sort_and_filters";
        // Its keys are a screen name and a placeholder, both string ids, gathered in searchMap.
        String searchFlightParent = "search_explore";
        // Among this prefix's eight keys, index_page_size points to an integer resource,
        // R.integer.hits_per_page, not text. It must be resolved as an integer while its
        // neighbours are resolved as strings.
        String exploreListParent = "explore_list";
        // Treated like a screen prefix: it is listed in exploreScreens, and its five keys, ending
        // in _name or condition, go into algoliaIndicesMap as R.string ids like the screen texts.
        String algoliaIndices = "algolia_indices";
        // Keys under this prefix include per_day_text, a suffix also used under explore_list. The
        // two keys point to different resources, R.string.per_day and R.string.day, and the prefix
        // keeps them apart.
        String mapFlightParent = "explore_map";
        // Its four keys live in locationMap. This prefix is different from location_onboarding, so
        // the two screens' texts never collide, although both concern location.
        String locationParent = "explore_location_update";
        // Used only to build the single key sort_options.options. This prefix is not placed in
        // exploreScreens, so the key appears in allStringKeys while the prefix is absent from
        // allScreens.
        String sortOptions = "sort_options";

        // Six explore entries, placed at indexes 6 to 11 of allScreens, in the order written here
        // rather than the declaration order.
        exploreScreens = CollectionsKt.listOf(new String[]{
            sortAndFiltersParent,
            searchFlightParent,
            exploreListParent,
            locationParent,
            mapFlightParent,
            algoliaIndices
        });


        //SortAndFilter
        Map<String, Integer> sortSortAndFiltersParentMap = MapsKt.hashMapOf(
            TuplesKt.to(sortAndFiltersParent + ".screen_name", R.string.sort_filter),
            TuplesKt.to(sortAndFiltersParent + ".sort_title", R.string.sort_by),
            TuplesKt.to(sortAndFiltersParent + ".filter_title", R.string.filter_by),
            TuplesKt.to(sortAndFiltersParent + ".filter_reset_title", R.string.reset)
        );

        // Its one entry maps to an array resource id, so whoever reads sort_options.options must
        // resolve it as an array resource, not as a single string.
        Map<String, Integer> sortAndFiltersOptionsMap = MapsKt.hashMapOf(
            TuplesKt.to(sortOptions + ".options", R.array.options)
        );

        //Search
        Map<String, Integer> searchMap = MapsKt.hashMapOf(
            TuplesKt.to(searchFlightParent + ".screen_name", R.string.search_title),
            TuplesKt.to(searchFlightParent + ".text_placeholder", R.string.search_hint)
        );

        //List
        Map<String, Integer> exploreListMap = MapsKt.hashMapOf(
            TuplesKt.to(exploreListParent + ".screen_name", R.string.explore),
            TuplesKt.to(exploreListParent + ".filters_button_title", R.string.filters),
            TuplesKt.to(exploreListParent + ".map_button_title", R.string.map),
            TuplesKt.to(exploreListParent + ".index_page_size", R.integer.hits_per_page),
            TuplesKt.to(exploreListParent + ".per_day_text", R.string.day),
            TuplesKt.to(exploreListParent + ".close_distance_default_text", R.string.near_by),
            TuplesKt.to(exploreListParent + ".zero_state_title", R.string.no_available_cars),
            TuplesKt.to(exploreListParent + ".zero_state_description", R.string.consider_searching)
        );

        //Location
        Map<String, Integer> locationMap = MapsKt.hashMapOf(
            TuplesKt.to(locationParent + ".screen_name", R.string.location),
            TuplesKt.to(locationParent + ".location_description", R.string.enter_city_or_zipcode),
            TuplesKt.to(locationParent + ".location_apply_button_text", R.string.location_search_apply),
            TuplesKt.to(locationParent + ".nearby_button_title", R.string.location_search_nearby)
        );

        //Map
        Map<String, Integer> mapMap = MapsKt.hashMapOf(
            TuplesKt.to(mapFlightParent + ".screen_name", R.string.explore_map),
            TuplesKt.to(mapFlightParent + ".search_area_button_title", R.string.search_this_area),
            TuplesKt.to(mapFlightParent + ".seaarch_near_me_button_title", R.string.near_me),
            TuplesKt.to(mapFlightParent + ".back_to_list_title", R.string.view_list),
            TuplesKt.to(mapFlightParent + ".per_day_text", R.string.per_day),
            TuplesKt.to(mapFlightParent + ".loading_title", R.string.loading_cars),
            TuplesKt.to(mapFlightParent + ".loading_description", R.string.loading_des),
            TuplesKt.to(mapFlightParent + ".empty_title", R.string.no_car_found_title),
            TuplesKt.to(mapFlightParent + ".empty_description", R.string.no_car_found_des)
        );

        //Algolia
        Map<String, Integer> algoliaIndicesMap = MapsKt.hashMapOf(
            TuplesKt.to(algoliaIndices + ".prioritized_name", R.string.offers_prioritized),
            TuplesKt.to(algoliaIndices + ".distance_name", R.string.offers_distance),
            TuplesKt.to(algoliaIndices + ".price_asc_name", R.string.offers_price_asc),
            TuplesKt.to(algoliaIndices + ".price_desc_name", R.string.offers_price_desc),
            TuplesKt.to(algoliaIndices + ".condition", R.string.condition)
        );


        /**
         ********************OFFER SCREENS************************
         */
        String feeDetailsParent = "fee_details";
        // Has its own map of fee keys nowhere in this class; the prefix is only listed in
        // offerScreens below.
        String offerDetailParent = "offer_details";
        // Among this prefix's keys, should_show_checkbox points to a bool resource rather than
        // text, so the flag can be switched through resources alone.
        String insuranceDatesParent = "insurance_dates";
        // The seven keys under this prefix cover the title, the check-in and check-out labels,
        // minimum-rental text, the deals view and the footer button, all as string ids.
        String dateSelectionParent = "date_selection";
        // This prefix has the largest single-prefix key set in the offer area, 15 keys in
        // offerCheckoutMap, all string ids.
        String offerCheckoutParent = "offer_checkout";
        // Its four keys are collected in couponInputMap.
        String couponInputParent = "coupon_input";
        // Its keys go to requestCarSuccessMap, built further down.
        String requestCarSuccess = "request_car_success";
        // Listed in offerScreens, but no key in this class is built from it, so it adds an entry
        // to allScreens without adding anything to allStringKeys.
        String couponDiscountPercentString = "discount_percent_coupons";

        // Eight offer entries, kept in this written order when they are copied into allScreens.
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
        Map<String, Integer> offerDetail = MapsKt.hashMapOf(
            TuplesKt.to(offerDetailParent + ".screen_name", R.string.car_details_title),
            TuplesKt.to(offerDetailParent + ".footer_button_title", R.string.select_dates),
            TuplesKt.to(offerDetailParent + ".deals_title", R.string.car_details_available_offers),
            TuplesKt.to(offerDetailParent + ".redeem_deal_title", R.string.car_detail_redeem),
            TuplesKt.to(offerDetailParent + ".details_label_title", R.string.detail),
            TuplesKt.to(offerDetailParent + ".details_default_text", R.string.no_des_found),
            TuplesKt.to(offerDetailParent + ".details_expand_title", R.string.show_more),
            TuplesKt.to(offerDetailParent + ".details_minimize_title", R.string.show_less),
            TuplesKt.to(offerDetailParent + ".similar_cars_title", R.string.car_detail_similar_cars),
            TuplesKt.to(offerDetailParent + ".message_option_title", R.string.message_owner),
            TuplesKt.to(offerDetailParent + ".message_option_description", R.string.to_protect_your_payment),
            TuplesKt.to(offerDetailParent + ".additional_fees_title", R.string.additional_fees),
            TuplesKt.to(offerDetailParent + ".how_it_works_title", R.string.how_it_works),
            TuplesKt.to(offerDetailParent + ".verified_driver_alert_text", R.string.not_applied),
            TuplesKt.to(offerDetailParent + ".similar_car_shown_title", R.string.car_no_longer_available),
            TuplesKt.to(offerDetailParent + ".similar_car_shown_description", R.string.check_out_similar),
            TuplesKt.to(offerDetailParent + ".cancellation_policy_title", R.string.cancellation_policy_title),
            TuplesKt.to(offerDetailParent + ".cancellation_policy_description", R.string.cancellation_policy_des),
            TuplesKt.to(offerDetailParent + ".deposit_title", R.string.deposit_title),
            TuplesKt.to(offerDetailParent + ".deposit_description", R.string.deposit_def),
            TuplesKt.to("offer_detials.deposit_button_title", R.string.deposit_details)
        );

        //Insurance Details
        Map<String, Integer> listInsuranceDates = MapsKt.hashMapOf(
            TuplesKt.to(insuranceDatesParent + ".screen_name", R.string.select_date_title),
            TuplesKt.to(insuranceDatesParent + ".date_header", R.string.dates),
            TuplesKt.to(insuranceDatesParent + ".insurance_header", R.string.insurance),
            TuplesKt.to(insuranceDatesParent + ".insurance_detail", R.string.insurance_details),
            TuplesKt.to(insuranceDatesParent + ".certification_text", R.string.registered_ride_share),
            TuplesKt.to(insuranceDatesParent + ".footer_button_text", R.string.continue_to_payment),
            TuplesKt.to(insuranceDatesParent + ".should_show_checkbox", R.bool.show_confirm_checkbox)
        );

        //Date Selection Details
        Map<String, Integer> dateSelectionMap = MapsKt.hashMapOf(
            TuplesKt.to(dateSelectionParent + ".screen_name", R.string.rental_period),
            TuplesKt.to(dateSelectionParent + ".check_in_title", R.string.check_in),
            TuplesKt.to(dateSelectionParent + ".check_out_title", R.string.check_out),
            TuplesKt.to(dateSelectionParent + ".minimum_rentals_text", R.string.minimum_rental),
            TuplesKt.to(dateSelectionParent + ".deals_view_title", R.string.rental_period_available_offers),
            TuplesKt.to(dateSelectionParent + ".deals_view_button_title", R.string.rental_period_redeem),
            TuplesKt.to(dateSelectionParent + ".footer_button_title", R.string.rental_period_done)
        );

        //Offer Checkout Map
        Map<String, Integer> offerCheckoutMap = MapsKt.hashMapOf(
            TuplesKt.to(offerCheckoutParent + ".screen_name", R.string.review_booking_title),
            TuplesKt.to(offerCheckoutParent + ".payment_method_header", R.string.review_booking_payment_method),
            TuplesKt.to(offerCheckoutParent + ".payment_method_empty_detail", R.string.enter_card),
            TuplesKt.to(offerCheckoutParent + ".note_view_header", R.string.review_booking_additional_note),
            TuplesKt.to(offerCheckoutParent + ".note_view_detail", R.string.you_will_not_be_charged),
            TuplesKt.to(offerCheckoutParent + ".footer_button_title", R.string.request_rental),
            TuplesKt.to(offerCheckoutParent + ".payment_view_title", R.string.payment_and_fee_details),
            TuplesKt.to(offerCheckoutParent + ".month_discount_title", R.string.month_long_renal_discount),
            TuplesKt.to(offerCheckoutParent + ".week_discount_title", R.string.weekly_long_rental_discount),
            TuplesKt.to(offerCheckoutParent + ".total_title", R.string.total),
            TuplesKt.to(offerCheckoutParent + ".coupon_code_title", R.string.review_booking_promo_code),
            TuplesKt.to(offerCheckoutParent + ".deposit_title", R.string.refundable_deposit),
            TuplesKt.to(offerCheckoutParent + ".coupon_code_default", R.string.review_redeem),
            TuplesKt.to(offerCheckoutParent + ".coupon_code_applied", R.string.applied),
            TuplesKt.to(offerCheckoutParent + ".terms_check_text", R.string.policy_rental_agreement_title)
        );

        //Coupon Input
        Map<String, Integer> couponInputMap = MapsKt.hashMapOf(
            TuplesKt.to(couponInputParent + ".screen_name", R.string.promotions),
            TuplesKt.to(couponInputParent + ".placeholder", R.string.promo_code),
            TuplesKt.to(couponInputParent + ".note_title", R.string.redeem_a_code),
            TuplesKt.to(couponInputParent + ".footer_button_title", R.string.discount_apply)
        );

        // screen_name and title both map to R.string.woohoo. Distinct keys may share one resource,
        // and editing that resource changes the text shown for both keys.
        Map<String, Integer> requestCarSuccessMap = MapsKt.hashMapOf(
            TuplesKt.to(requestCarSuccess + ".screen_name", R.string.woohoo),
            TuplesKt.to(requestCarSuccess + ".title", R.string.woohoo),
            TuplesKt.to(requestCarSuccess + ".requested_prefix", R.string.confirmed_booking_sub_title),
            TuplesKt.to(requestCarSuccess + ".whats_next", R.string.what_next),
            TuplesKt.to(requestCarSuccess + ".rental_state_title", R.string.review_rental_status),
            TuplesKt.to(requestCarSuccess + ".similar_cars_title", R.string.similar_cars)
        );


        /**
         ********************VERIFICATION SCREENS************************
         */
        String selfieCaptureInstuctions = "selfie_capture_instructions";
        // Its three keys (title_text, description_text, footer_button_title) are built in
        // licenseFrontInstructionsMap.
        String licenseFrontInstructionsParent = "front_license_instructions";
        // This prefix, back_license_capture, selfie_capture, selfie_help, bgc_ssn and
        // camera_denied are all listed in verificationScreens, but no map here builds keys from
        // any of them.
        String frontLicenseCaptureParent = "front_license_capture";
        String backLicenseCaptureParent = "back_license_capture";
        String selfieCaptureParent = "selfie_capture";
        // Its keys reuse the four resources of bgc_onboarding under different suffixes, as shown
        // at its map below.
        String bgcIntroParent = "bgc_intro";
        // Its map pairs a title_text_<case> and a description_text_<case> key for each of eight
        // cases, plus retry and done footer buttons: 8 × 2 + 2 = 18 keys. A new case needs both
        // keys to keep the pairing.
        String bgcEligibilitySatus = "bgc_eligibility";
        String bgcAddressScreen = "bgc_address";
        String bgcSsnScreen = "bgc_ssn";
        // Its two keys are title_label_text and description_text; the suffixes differ in form from
        // those of bgc_success, so each must be looked up exactly as written.
        String verificationSuccessScreen = "verification_success";
        String selfieHelpParent = "selfie_help";
        // All ten keys under this prefix are string ids, including coupon_code, which is read from
        // resources like the labels around it.
        String bgcCheckout = "bgc_checkout";
        String bgcSuccess = "bgc_success";
        // A separate prefix from bgc_success, with its own suffixes (title_label_text,
        // description_label_text, caption_label_text, profile_footer_title). The two screens' keys
        // cannot be swapped just by changing the prefix.
        String bgcSuccessAnim = "bgc_success_animated";
        String cameraDenied = "camera_denied";

        // The selfie_capture_instructions prefix is written twice here, first and seventh. listOf
        // keeps both copies, so this list has 16 entries, 15 distinct values, and allScreens
        // inherits the repeat. Code that counts or indexes these screens sees both copies.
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
        Map<String, Integer> selfiInstructionsMap = MapsKt.hashMapOf(
            TuplesKt.to(selfieCaptureInstuctions + ".title_text", R.string.selfie_instruction_title)
        );


        // The keys title_text, description_text, footer_button_title and skip_button_title point
        // to the same four resources as bgc_onboarding's title_string, description_string,
        // footer_button_title and skip_button_title. Editing one of those resources changes both
        // screens.
        Map<String, Integer> bgcIntroStatusMap = MapsKt.hashMapOf(
            TuplesKt.to(bgcIntroParent + ".title_text", R.string.bgc_title),
            TuplesKt.to(bgcIntroParent + ".description_text", R.string.bgc_des),
            TuplesKt.to(bgcIntroParent + ".bold_need_text", R.string.bgc_require_title),
            TuplesKt.to(bgcIntroParent + ".items_needed_text", R.string.bgc_require_des),
            TuplesKt.to(bgcIntroParent + ".footer_button_title", R.string.start_bgc),
            TuplesKt.to(bgcIntroParent + ".skip_button_title", R.string.complete_later)
        );


        //License Front Instruction Map
        Map<String, Integer> licenseFrontInstructionsMap = MapsKt.hashMapOf(
            TuplesKt.to(licenseFrontInstructionsParent + ".title_text", R.string.instruction_title),
            TuplesKt.to(licenseFrontInstructionsParent + ".description_text", R.string.instruction_des),
            TuplesKt.to(licenseFrontInstructionsParent + ".footer_button_title", R.string.capture_front)
        );

        //Bgc Eligibility Map
        Map<String, Integer> bgcEligibilityMap = MapsKt.hashMapOf(
            TuplesKt.to(bgcEligibilitySatus + ".title_text_classification", R.string.eligibility_wrong_format_title),
            TuplesKt.to(bgcEligibilitySatus + ".description_text_classification", R.string.eligibility_wrong_format_des),
            TuplesKt.to(bgcEligibilitySatus + ".title_text_doc_structure", R.string.eligibility_wrong_document_title),
            TuplesKt.to(bgcEligibilitySatus + ".description_text_doc_structure", R.string.eligibility_wrong_document_des),
            TuplesKt.to(bgcEligibilitySatus + ".title_text_image_quality", R.string.eligibility_image_quality_title),
            TuplesKt.to(bgcEligibilitySatus + ".description_text_image_quality", R.string.eligibility_image_quality_des),
            TuplesKt.to(bgcEligibilitySatus + ".title_text_dl_expires_soon", R.string.eligibility_license_expires_title),
            TuplesKt.to(bgcEligibilitySatus + ".description_text_dl_expires_soon", R.string.eligibility_license_expires_des),
            TuplesKt.to(bgcEligibilitySatus + ".title_text_too_young", R.string.eligibility_too_young_title),
            TuplesKt.to(bgcEligibilitySatus + ".description_text_too_young", R.string.eligibility_too_young_des),
            TuplesKt.to(bgcEligibilitySatus + ".title_text_inauthentic", R.string.eligibility_inauthentic_title),
            TuplesKt.to(bgcEligibilitySatus + ".description_text_inauthentic", R.string.eligibility_inauthentic_des),
            TuplesKt.to(bgcEligibilitySatus + ".title_text_attempts", R.string.eligibility_too_many_attempts_title),
            TuplesKt.to(bgcEligibilitySatus + ".description_text_attempts", R.string.eligibility_too_many_attempts_des),
            TuplesKt.to(bgcEligibilitySatus + ".title_text_general", R.string.eligibility_error_title),
            TuplesKt.to(bgcEligibilitySatus + ".description_text_general", R.string.eligibility_error_des),
            TuplesKt.to(bgcEligibilitySatus + ".retry_footer_button_title", R.string.eligibility_footer_retry),
            TuplesKt.to(bgcEligibilitySatus + ".done_footer_button_title", R.string.eligibility_footer_done)
        );

        //Selfie Capture Instructions Map
        Map<String, Integer> selfieInstructionMap = MapsKt.hashMapOf(
            TuplesKt.to(selfieCaptureInstuctions + ".title_text", R.string.selfie_instruction_title),
            TuplesKt.to(selfieCaptureInstuctions + ".description_text", R.string.selfie_instruction_des),
            TuplesKt.to(selfieCaptureInstuctions + ".footer_button_title", R.string.capture_selfie)
        );

        // Two string ids for the verification success screen, merged near the end, after
        // bgcEligibilityMap and selfieInstructionMap.
        Map<String, Integer> verificationSuccessMap = MapsKt.hashMapOf(
            TuplesKt.to(verificationSuccessScreen + ".title_label_text", R.string.verifying_documents_title),
            TuplesKt.to(verificationSuccessScreen + ".description_text", R.string.verifying_document_des)
        );

        // Four keys arranged as a top note and a bottom note, each with a title and a description.
        Map<String, Integer> bgcAddressMap = MapsKt.hashMapOf(
            TuplesKt.to(bgcAddressScreen + ".top_note_title", R.string.home_address_title),
            TuplesKt.to(bgcAddressScreen + ".top_note_description", R.string.home_address_des),
            TuplesKt.to(bgcAddressScreen + ".bottom_note_title", R.string.ssn_need_to_know_title),
            TuplesKt.to(bgcAddressScreen + ".bottom_note_description", R.string.ssn_need_to_know_des)
        );

        // Ten keys in a HashMap. The order in which pairs are written here does not survive,
        // because HashMap iterates by hash. Only the order between whole maps, set by the merge at
        // the end, is stable in allStringKeys.
        Map<String, Integer> bgcCheckoutMap = MapsKt.hashMapOf(
            TuplesKt.to(bgcCheckout + ".coupon_title", R.string.promo_code_title),
            TuplesKt.to(bgcCheckout + ".coupon_description", R.string.bgc_redeem),
            TuplesKt.to(bgcCheckout + ".total_title", R.string.bgc_total),
            TuplesKt.to(bgcCheckout + ".payment_method_title", R.string.bgc_payment_method),
            TuplesKt.to(bgcCheckout + ".payment_method_empty_text", R.string.bgc_add_card),
            TuplesKt.to(bgcCheckout + ".note_title", R.string.bgc_need_to_know),
            TuplesKt.to(bgcCheckout + ".note_description", R.string.bgc_need_to_know_des),
            TuplesKt.to(bgcCheckout + ".radio_button_text", R.string.bgc_checkout_confirm),
            TuplesKt.to(bgcCheckout + ".footer_button_title", R.string.bgc_submit_text),
            TuplesKt.to(bgcCheckout + ".coupon_code", R.string.free_coupon_code)
        );

        // Four keys for the bgc_success_animated prefix. The last one, profile_footer_title,
        // points to R.string.explore_vehicles.
        Map<String, Integer> bgcSuccessAnimMap = MapsKt.hashMapOf(
            TuplesKt.to(bgcSuccessAnim + ".title_label_text", R.string.bgc_no_checkout_success_title),
            TuplesKt.to(bgcSuccessAnim + ".description_label_text", R.string.bgc_no_checkout_success_des),
            TuplesKt.to(bgcSuccessAnim + ".caption_label_text", R.string.bgc_contact_welvolin_support),
            TuplesKt.to(bgcSuccessAnim + ".profile_footer_title", R.string.explore_vehicles)
        );

        // Four keys under bgc_success; the footer button's resource, bgc_success_continue, is not
        // shared with any other key here.
        Map<String, Integer> bgcSuccessMap = MapsKt.hashMapOf(
            TuplesKt.to(bgcSuccess + ".title_text", R.string.bgc_success_title),
            TuplesKt.to(bgcSuccess + ".description_text", R.string.bgc_success_des),
            TuplesKt.to(bgcSuccess + ".caption_text", R.string.bgc_success_note),
            TuplesKt.to(bgcSuccess + ".footer_button_title", R.string.bgc_success_continue)
        );


        /**
         ********************PROFILE SCREENS************************
         */
        String profileHome = "profile_home";
        // Its keys are built in profileSettingsMap. One of them is
        // profile_settings.payment_settings, where payment_settings is a suffix; that key is
        // unrelated to the payment_settings prefix declared below.
        String profileSettings = "profile_settings";
        // Five keys for the master switch and the chat notification texts are built in
        // notificationSettingsMap.
        String notificationSettings = "notification_settings";
        // Only one key, location_history.note_description, is built from this prefix.
        String locationHistory = "location_history";
        // Its four keys go into gigConnectIntroMap, which is the very last map folded into
        // allStringKeys.
        String gigConnectIntro = "gig_connect_intro";
        // Like state_list, show_belsaro and payment_settings, this prefix is listed in
        // profileScreens but has no keys built in this class.
        String editProfile = "edit_profile";
        String stateList = "state_list";
        // Its 13 keys, in accountDeletionMap, fall into three groups: prompt texts, success texts
        // and failure texts.
        String accountDeletion = "account_deletion";
        String showBelsaro = "show_belsaro";
        String paymentSettings = "payment_settings";


        // Ten profile entries, in this written order, at indexes 36 to 45 of allScreens.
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
        Map<String, Integer> profileHomeMap = MapsKt.hashMapOf(
            TuplesKt.to(profileHome + ".payment_method_title", R.string.payment_method_title),
            TuplesKt.to(profileHome + ".settings_title", R.string.settings),
            TuplesKt.to(profileHome + ".help_title", R.string.help),
            TuplesKt.to(profileHome + ".learn_title", R.string.car_listing),
            TuplesKt.to(profileHome + ".logout_title", R.string.log_out),
            TuplesKt.to(profileHome + ".link_accounts_title", R.string.belsaro_row_title),
            TuplesKt.to(profileHome + ".header_caption", R.string.drive),
            TuplesKt.to(profileHome + ".view_profile_title", R.string.view_profile),
            TuplesKt.to(profileHome + ".default_bgc_title", R.string.background_check),
            TuplesKt.to(profileHome + ".rejected_bgc_title", R.string.rejected_step),
            TuplesKt.to(profileHome + ".default_bgc_button_title", R.string.complete_now),
            TuplesKt.to(profileHome + ".rejected_bgc_button_title", R.string.bgc_call_now),
            TuplesKt.to(profileHome + ".not_applied_description", R.string.bgc_uncomplted_des),
            TuplesKt.to(profileHome + ".pending_verification_description", R.string.bgc_des_applied),
            TuplesKt.to(profileHome + ".rejected_verification_description", R.string.bgc_des_reject),
            TuplesKt.to(profileHome + ".unresponsive_verification_description", R.string.bgc_des_unresponsive),
            TuplesKt.to(profileHome + ".verified_description", R.string.bgc_completed_des),
            TuplesKt.to(profileHome + ".step_1_text", R.string.first_step),
            TuplesKt.to(profileHome + ".step_2_text", R.string.second_step),
            TuplesKt.to(profileHome + ".step_3_text", R.string.third_step),
            TuplesKt.to(profileHome + ".unresponsive_step", R.string.unresponsive_step),
            TuplesKt.to(profileHome + ".rejected_step", R.string.rejected_step),
            TuplesKt.to(profileHome + ".missing_docs_info_description", R.string.missing_doc_info_des),
            TuplesKt.to(profileHome + ".drivers_license_title", R.string.missing_drivers_license),
            TuplesKt.to(profileHome + ".profile_image_title", R.string.missing_profile_image),
            TuplesKt.to(profileHome + ".address_title", R.string.missing_proof_of_residency),
            TuplesKt.to(profileHome + ".driving_history_title", R.string.missing_driver_history),
            TuplesKt.to(profileHome + ".phone_number_title", R.string.missing_phone_verification),
            TuplesKt.to(profileHome + ".missing_background_info", R.string.missing_background_info)
        );

        //Profile Settings
        Map<String, Integer> profileSettingsMap = MapsKt.hashMapOf(
            TuplesKt.to(profileSettings + ".notification_settings", R.string.notification_title),
            TuplesKt.to(profileSettings + ".payment_settings", R.string.payment_method_title),
            TuplesKt.to(profileSettings + ".tos_settings", R.string.terms_of_service_title),
            TuplesKt.to(profileSettings + ".privacy_settings", R.string.privacy_policy_title),
            TuplesKt.to(profileSettings + ".contact_support", R.string.customer_service_title),
            TuplesKt.to(profileSettings + ".report_bug", R.string.report_an_bug_title),
            TuplesKt.to(profileSettings + ".location_review", R.string.location_history)
        );

        //Notification Settings
        Map<String, Integer> notificationSettingsMap = MapsKt.hashMapOf(
            TuplesKt.to(notificationSettings + ".master_switch_title", R.string.master_push_notification),
            TuplesKt.to(notificationSettings + ".master_switch_description", R.string.master_push_notifications_des),
            TuplesKt.to(notificationSettings + ".chat_title", R.string.notification_setting_messages),
            TuplesKt.to(notificationSettings + ".chat_subtitle", R.string.chat_push_notification),
            TuplesKt.to(notificationSettings + ".chat_body", R.string.message_des_content)
        );

        //Locaton History
        Map<String, Integer> locationHistoryMap = MapsKt.hashMapOf(
            TuplesKt.to(locationHistory + ".note_description", R.string.location_history_header)
        );

        // The 13 keys are grouped by suffix stem: header and footer, prompt_* for the confirmation
        // step, delete_success_* and delete_failure_* or delete_failed_* for the outcomes. The
        // keys are matched as exact strings, so the mixed failure and failed stems must be kept as
        // written.
        Map<String, Integer> accountDeletionMap = MapsKt.hashMapOf(
            TuplesKt.to(accountDeletion + ".header_paragraph", R.string.req_del_des),
            TuplesKt.to(accountDeletion + ".footer_button_title", R.string.submit_deletion_request),
            TuplesKt.to(accountDeletion + ".prompt_title", R.string.deletion_prompt),
            TuplesKt.to(accountDeletion + ".prompt_description", R.string.deletion_prompt_des),
            TuplesKt.to(accountDeletion + ".delete_success_message", R.string.deletion_success_message),
            TuplesKt.to(accountDeletion + ".delete_success_title", R.string.deletion_success_title),
            TuplesKt.to(accountDeletion + ".delete_failure_title", R.string.deletion_failure_title),
            TuplesKt.to(accountDeletion + ".delete_failure_description", R.string.deletion_failure_message),
            TuplesKt.to(accountDeletion + ".delete_failed_contact_reject", R.string.try_again_later),
            TuplesKt.to(accountDeletion + ".delete_failed_contact_confirm", R.string.deletion_failed_contact_confirm),
            TuplesKt.to(accountDeletion + ".prompt_confirm_title", R.string.deletion_prompt_positive),
            TuplesKt.to(accountDeletion + ".prompt_reject_title", R.string.deletion_prompt_negative),
            TuplesKt.to(accountDeletion + ".delete_success_action", R.string.deletion_success_positive)
        );

        //Gig Connect Intro
        Map<String, Integer> gigConnectIntroMap = MapsKt.hashMapOf(
            TuplesKt.to(gigConnectIntro + ".title_text", R.string.belsaro_intro_title),
            TuplesKt.to(gigConnectIntro + ".large_text", R.string.belsaro_intro_des),
            TuplesKt.to(gigConnectIntro + ".small_text", R.string.belsaro_intro_subdes),
            TuplesKt.to(gigConnectIntro + ".footer_button_title", R.string.belsaro_intro_footer)
        );

        /**
         ********************RENTAL SCREENS************************
         */
        String rentalParent = "rental_parent";
        // Its three keys are the titles of the current, pending and past tabs.
        String rentalOverviewParent = "rental_overview";
        // Its zero_state_current_title and zero_state_current_desc keys reuse suffixes that also
        // exist under rental_overview. The prefix keeps them distinct, and they resolve to
        // different resources.
        String rentalDocumentssParent = "rental_documents";
        // Its header_title_* and header_description_* keys follow rental states such as applied,
        // pending_insurance, pending_pickup and completed. Not every state has both a title and a
        // description; for example, applied has only a title.
        String rentalDetailsParent = "rental_details";


        // Four rental entries, ordered as written here, which differs from the order of the
        // declarations above.
        rentalScreens = CollectionsKt.listOf(new String[]{
            rentalDetailsParent,
            rentalDocumentssParent,
            rentalParent,
            rentalOverviewParent
        });

        //Rental Details
        Map<String, Integer> rentalDetailsMap = MapsKt.hashMapOf(
            TuplesKt.to(rentalDetailsParent + ".header_title_applied", R.string.header_title_applied),
            TuplesKt.to(rentalDetailsParent + ".header_title_applied_not_verified", R.string.header_title_pending_bgc_submitted),
            TuplesKt.to(rentalDetailsParent + ".header_title_pending_insurance", R.string.pending_insurance_title),
            TuplesKt.to(rentalDetailsParent + ".header_title_pending_pickup", R.string.header_title_pending_pickup),
            TuplesKt.to(rentalDetailsParent + ".header_title_completed", R.string.header_title_completed),
            TuplesKt.to(rentalDetailsParent + ".header_title_quasilate", R.string.quasi_title),
            TuplesKt.to(rentalDetailsParent + ".header_description_applied_not_verified", R.string.header_des_pending_bgc_submitted),
            TuplesKt.to(rentalDetailsParent + ".header_description_pending_insurance", R.string.header_des_pending_insurance),
            TuplesKt.to(rentalDetailsParent + ".header_description_pending_pickup", R.string.header_des_pending_pickup),
            TuplesKt.to(rentalDetailsParent + ".total_cost_title", R.string.total_cost),
            TuplesKt.to(rentalDetailsParent + ".help_title", R.string.get_help),
            TuplesKt.to(rentalDetailsParent + ".submit_claim_title", R.string.report_accident),
            TuplesKt.to(rentalDetailsParent + ".contact_owner_title", R.string.contact_owner),
            TuplesKt.to(rentalDetailsParent + ".cancel_action_title", R.string.cancel_rental),
            TuplesKt.to(rentalDetailsParent + ".header_button_title_active", R.string.extend_rental),
            TuplesKt.to(rentalDetailsParent + ".rate_owner_title", R.string.rate_owner)
        );

        //Rental Overivew
        Map<String, Integer> rentalOverviewMap = MapsKt.hashMapOf(
            TuplesKt.to(rentalOverviewParent + ".overview_title_applied", R.string.applied_title),
            TuplesKt.to(rentalOverviewParent + ".overview_title_not_verified", R.string.bgc_submitted_title),

            TuplesKt.to(rentalOverviewParent + ".overview_title_p_insurance", R.string.pending_insurance_title),
            TuplesKt.to(rentalOverviewParent + ".overview_title_p_pickup", R.string.pending_pickup_title),
            TuplesKt.to(rentalOverviewParent + ".overview_title_completed", R.string.completed_title),
            TuplesKt.to(rentalOverviewParent + ".overview_title_quasilate", R.string.quasi_title),

            TuplesKt.to(rentalOverviewParent + ".overview_description_applied", R.string.applied_des),
            TuplesKt.to(rentalOverviewParent + ".overview_description_not_verified", R.string.bgc_not_submitted_des),
            TuplesKt.to(rentalOverviewParent + ".overview_description_applied_not_verified", R.string.bgc_submitted_des),
            TuplesKt.to(rentalOverviewParent + ".overview_description_p_insurance", R.string.pending_insurance_des),

            TuplesKt.to(rentalOverviewParent + ".overview_description_completed", R.string.completed_des),
            TuplesKt.to(rentalOverviewParent + ".request_more_rentals_title", R.string.request_more_rentals),
            TuplesKt.to(rentalOverviewParent + ".insurance_text", R.string.generating_insurance),

            TuplesKt.to(rentalOverviewParent + ".zero_state_current_title", R.string.no_current_rentals_title),
            TuplesKt.to(rentalOverviewParent + ".zero_state_current_desc", R.string.no_current_rentals_des),
            TuplesKt.to(rentalOverviewParent + ".zero_state_pending_title", R.string.no_pending_rentals_title),
            TuplesKt.to(rentalOverviewParent + ".zero_state_pending_desc", R.string.no_pending_rentals_des),
            TuplesKt.to(rentalOverviewParent + ".zero_state_past_title", R.string.no_past_rentals_title),
            TuplesKt.to(rentalOverviewParent + ".zero_state_past_desc", R.string.no_past_rentals_des)
        );

        //Rental Documents
        Map<String, Integer> rentalDocumentsMap = MapsKt.hashMapOf(
            TuplesKt.to(rentalDocumentssParent + ".zero_state_current_title", R.string.no_documents),
            TuplesKt.to(rentalDocumentssParent + ".zero_state_current_desc", R.string.no_documents_des),
            TuplesKt.to(rentalDocumentssParent + ".current_contract_text", R.string.active_contract_label),
            TuplesKt.to(rentalDocumentssParent + ".pending_contract_text", R.string.pending_contract_label),
            TuplesKt.to(rentalDocumentssParent + ".registration_text", R.string.registration_label),
            TuplesKt.to(rentalDocumentssParent + ".inspection_text", R.string.inspection_label),
            TuplesKt.to(rentalDocumentssParent + ".insurance_text", R.string.insurance_label)
        );

        //Rental Parent Map
        Map<String, Integer> rentalParentMap = MapsKt.hashMapOf(
            TuplesKt.to(rentalParent + ".current_tab_bar_title", R.string.current_rentals_tab_title),
            TuplesKt.to(rentalParent + ".pending_tab_bar_title", R.string.pending_rentals_tab_title),
            TuplesKt.to(rentalParent + ".past_tab_bar_title", R.string.past_rentals_tab_title)
        );


        /**
         ********************RATING SCREENS************************
         */
        String ratingCategoriesParent = "rental_ratings_categories";
        // Only one key is built from this prefix, rental_ratings_intro.headline_text.
        String ratingIntroParent = "rental_ratings_intro";
        // Its four keys sit in ratingMap together with the intro and categories keys.
        String ratingCompletionParent = "rental_ratings_completion";

        // Three rating entries. Their keys all share ratingMap, which includes
        // overall_rating_max_star_count, an integer resource rather than text.
        ratingScreens = CollectionsKt.listOf(new String[]{
            ratingCategoriesParent,
            ratingCompletionParent,
            ratingIntroParent
        });

        //Rating Intro, Completion and Categories
        Map<String, Integer> ratingMap = MapsKt.hashMapOf(
            TuplesKt.to(ratingIntroParent + ".headline_text", R.string.rating_collpsed_headline_text),
            TuplesKt.to(ratingCompletionParent + ".description", R.string.feedback_des),
            TuplesKt.to(ratingCompletionParent + ".footer_button_title", R.string.rating_completion_footer_button),
            TuplesKt.to(ratingCompletionParent + ".title", R.string.rating_completion_title),
            TuplesKt.to(ratingCategoriesParent + ".screen_name", R.string.rental_cate_title),
            TuplesKt.to(ratingCategoriesParent + ".rating_headline", R.string.rating_headline),
            TuplesKt.to(ratingCategoriesParent + ".rating_headline_owner", R.string.rating_headline_owner),
            TuplesKt.to(ratingCategoriesParent + ".rating_caption", R.string.rating_caption),
            TuplesKt.to(ratingCategoriesParent + ".overall_rating_max_star_count", R.integer.overall_rating_max_star_count),
            TuplesKt.to(ratingCategoriesParent + ".footer_button_title", R.string.rating_cate_footer_button)
        );

        /**
         ********************AUTH SCREENS************************
         */

        String authSplashScreen = "auth_splash_screen";
        // Listed in authScreens, but no key in this class is built from this prefix.
        String socialRegistrationParent = "social_registration_missing_info";
        String emailLoginParent = "auth_email_login";
        String emailRegisterEmailParent = "auth_email_register_email";
        String emailRegisterNameParent = "auth_email_register_name";
        String emailRegisterPasswordParent = "auth_email_register_password";
        // The registration terms screen uses the suffix welcome_sub_title, while tos_updated uses
        // welcome_subtitle. Keys are matched as exact strings, so each screen must be looked up
        // with its own spelling.
        String registrationTosParent = "auth_registration_tos";
        // Its four keys point to tos_updated_* resources, kept apart from the tos_* resources of
        // the registration terms screen.
        String updatedTosParent = "tos_updated";
        String forgotPasswordRequestParent = "auth_forgot_password_request";
        String forgotPasswordSuccessParent = "auth_forgot_password_success";
        // Its keys include show_google_signup and show_fb_signup, which point to bool resources
        // that sit next to the button texts.
        String socailMediaButtonsParent = "signup_options";
        // Its show_google_login and show_fb_login keys point to bool resources; the other three
        // keys point to string ids.
        String loginButtonsParent = "login_options";
        // Its map mixes resource types: tnc_options is an array id, multiple_selection is a bool
        // id, and the other four keys are string ids.
        String affiliateSelectionParent = "auth_affiliate_selection";
        // Listed in authScreens, but no key in this class is built from this prefix.
        String daysToUpdateParent = "days_to_update";

        // Fourteen auth entries. Being last in the concatenation, they end allScreens.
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
        Map<String, Integer> authSplashMap = MapsKt.hashMapOf(
            TuplesKt.to(authSplashScreen + ".slogan", R.string.welcome_des),
            TuplesKt.to(authSplashScreen + ".login_text", R.string.auth_login),
            TuplesKt.to(authSplashScreen + ".register_text", R.string.auth_register)
        );

        //Login Buttons
        Map<String, Integer> loginOptionsMap = MapsKt.hashMapOf(
            TuplesKt.to(loginButtonsParent + ".login_google", R.string.login_google),
            TuplesKt.to(loginButtonsParent + ".login_fb", R.string.login_facebook),
            TuplesKt.to(loginButtonsParent + ".login_email", R.string.login_email),
            TuplesKt.to(loginButtonsParent + ".show_google_login", R.bool.show_google_login),
            TuplesKt.to(loginButtonsParent + ".show_fb_login", R.bool.show_fb_login)
        );

        //Register Buttons
        Map<String, Integer> signupOptionsMap = MapsKt.hashMapOf(
            TuplesKt.to(socailMediaButtonsParent + ".signup_google", R.string.signup_google),
            TuplesKt.to(socailMediaButtonsParent + ".signup_fb", R.string.signup_facebook),
            TuplesKt.to(socailMediaButtonsParent + ".signup_email", R.string.signup_email),
            TuplesKt.to(socailMediaButtonsParent + ".show_google_signup", R.bool.show_google_signup),
            TuplesKt.to(socailMediaButtonsParent + ".show_fb_signup", R.bool.show_fb_signup)
        );

        //Register Email
        Map<String, Integer> emailRegisterEmailMap = MapsKt.hashMapOf(
            TuplesKt.to(emailRegisterEmailParent + ".email_placeholder", R.string.sign_up_email_hint),
            TuplesKt.to(emailRegisterEmailParent + ".email_field_error", R.string.sign_up_email_error),
            TuplesKt.to(emailRegisterEmailParent + ".phone_placeholder", R.string.sign_up_phone_hint),
            TuplesKt.to(emailRegisterEmailParent + ".phone_field_error", R.string.sign_up_phone_error),
            TuplesKt.to(emailRegisterEmailParent + ".zip_code_placeholder", R.string.sign_up_zip_code_hint),
            TuplesKt.to(emailRegisterEmailParent + ".zip_code_field_error", R.string.sign_up_zip_code_error)
        );

        //Register Name
        Map<String, Integer> emailRegisterNameMap = MapsKt.hashMapOf(
            TuplesKt.to(emailRegisterNameParent + ".first_name_placeholder", R.string.sign_up_first_name_hint),
            TuplesKt.to(emailRegisterNameParent + ".last_name_placeholder", R.string.sign_up_last_name_hint),
            TuplesKt.to(emailRegisterNameParent + ".f_name_not_valid", R.string.sign_up_first_name_error),
            TuplesKt.to(emailRegisterNameParent + ".l_name_not_valid", R.string.sign_up_last_name_error)
        );

        //Email Login
        Map<String, Integer> emailLoginMap = MapsKt.hashMapOf(
            TuplesKt.to(emailLoginParent + ".email_placeholder", R.string.login_email_hint),
            TuplesKt.to(emailLoginParent + ".email_not_valid_error", R.string.login_email_error),
            TuplesKt.to(emailLoginParent + ".password_placeholder", R.string.login_password_hint),
            TuplesKt.to(emailLoginParent + ".password_not_valid_error", R.string.login_password_error),
            TuplesKt.to(emailLoginParent + ".forgot_password_title", R.string.login_forgot_password)
        );

        //Updated Tos
        Map<String, Integer> updatedTosMap = MapsKt.hashMapOf(
            TuplesKt.to(updatedTosParent + ".welcome_title", R.string.tos_updated_title),
            TuplesKt.to(updatedTosParent + ".welcome_subtitle", R.string.tos_updated_des),
            TuplesKt.to(updatedTosParent + ".do_you_agree_text", R.string.tos_updated_do_you_agree),
            TuplesKt.to(updatedTosParent + ".button_title", R.string.tos_updated_agree)
        );

        //Registration Tos
        Map<String, Integer> registrationTosMap = MapsKt.hashMapOf(
            TuplesKt.to(registrationTosParent + ".welcome_title", R.string.tos_title),
            TuplesKt.to(registrationTosParent + ".welcome_sub_title", R.string.tos_des),
            TuplesKt.to(registrationTosParent + ".do_you_agree_text", R.string.tos_do_you_agree),
            TuplesKt.to(registrationTosParent + ".button_title", R.string.tos_agree)
        );

        //Register Password
        Map<String, Integer> emailRegisterPasswordMap = MapsKt.hashMapOf(
            TuplesKt.to(emailRegisterPasswordParent + ".password_placeholder", R.string.sign_up_password_hint),
            TuplesKt.to(emailRegisterPasswordParent + ".verify_password_placeholder", R.string.sign_up_confirmed_password_hint),
            TuplesKt.to(emailRegisterPasswordParent + ".verify_password_error", R.string.sign_up_confirmed_password_error),
            TuplesKt.to(emailRegisterPasswordParent + ".password_requirements_bold_strong", R.string.sign_up_password_recommend_strong),
            TuplesKt.to(emailRegisterPasswordParent + ".password_requirements_instructions_bold", R.string.sign_up_password_recommend_title)
        );

        //Forgot Pass Request
        Map<String, Integer> forgotPassRequestMap = MapsKt.hashMapOf(
            TuplesKt.to(forgotPasswordRequestParent + ".note_header", R.string.forgot_password_headline),
            TuplesKt.to(forgotPasswordRequestParent + ".note_description", R.string.forgot_password_des),
            TuplesKt.to(forgotPasswordRequestParent + ".email_placeholder", R.string.email_hint),
            TuplesKt.to(forgotPasswordRequestParent + ".email_error_text", R.string.forgot_password_email_error),
            TuplesKt.to(forgotPasswordRequestParent + ".default_server_error", R.string.forgot_password_server_error)
        );

        //Forgot Pass Success
        Map<String, Integer> forgotPassSuccessMap = MapsKt.hashMapOf(
            TuplesKt.to(forgotPasswordSuccessParent + ".title_text", R.string.email_sent),
            TuplesKt.to(forgotPasswordSuccessParent + ".description_text", R.string.please_check_inbox),
            TuplesKt.to(forgotPasswordSuccessParent + ".footer_button_title", R.string.back_to_login)
        );

        //Affiliate Selection
        Map<String, Integer> affiliateSelectionMap = MapsKt.hashMapOf(
            TuplesKt.to(affiliateSelectionParent + ".note_title", R.string.ride_share_title),
            TuplesKt.to(affiliateSelectionParent + ".note_description", R.string.ride_share_des),
            TuplesKt.to(affiliateSelectionParent + ".selection_title", R.string.rideshare_services),
            TuplesKt.to(affiliateSelectionParent + ".tnc_options", R.array.tnc_options),
            TuplesKt.to(affiliateSelectionParent + ".footer_button_title", R.string.ride_share_continue),
            TuplesKt.to(affiliateSelectionParent + ".multiple_selection", R.bool.is_multiple_selection_enabled)
        );


        // Joins the lists from the inside out: onboarding plus chat gives 6, then explore gives
        // 12, offer 20, verification 36, profile 46, rental 50, rating 53 and auth 67. Each Kotlin
        // plus of a Collection with an Iterable returns a new ArrayList, which the raw cast
        // depends on; if it returned another List type, the cast would throw and class
        // initialization would fail. Neither input list is changed by the joining.
        allScreens = (ArrayList) CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(onboardingScreens, chatScreens), exploreScreens), offerScreens), verificationScreens), profileScreens), rentalScreens), ratingScreens), authScreens);
        // Folds 49 maps with 48 nested plus calls, starting from plus(onboardingLocation,
        // bgcOnboarding). Each call copies the running result into a new LinkedHashMap and then
        // puts the next map's entries, so on a repeated key the later map's value wins while the
        // entry keeps its earlier position. That happens once:
        // selfie_capture_instructions.title_text is in both selfiInstructionsMap (16th) and
        // selfieInstructionMap (31st), with the same value. The merge order differs from the
        // section order, and a map left out of this chain contributes no keys at all.
        allStringKeys = (LinkedHashMap) MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(
                MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(
                MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(
                MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(
                MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(
                onboardingLocation, bgcOnboarding), chatParentMap), sortSortAndFiltersParentMap), sortAndFiltersOptionsMap), searchMap), exploreListMap), locationMap), mapMap), algoliaIndicesMap), offerDetail),
                listInsuranceDates), dateSelectionMap), offerCheckoutMap), couponInputMap), requestCarSuccessMap), selfiInstructionsMap), profileHomeMap), profileSettingsMap), notificationSettingsMap), locationHistoryMap),
                accountDeletionMap), rentalDetailsMap), rentalOverviewMap), rentalDocumentsMap), rentalParentMap), ratingMap), bgcIntroStatusMap), licenseFrontInstructionsMap), bgcEligibilityMap), selfieInstructionMap),
                verificationSuccessMap), bgcAddressMap), bgcCheckoutMap), bgcSuccessAnimMap), bgcSuccessMap), authSplashMap), emailRegisterEmailMap), emailRegisterNameMap), emailLoginMap), updatedTosMap),
                registrationTosMap), emailRegisterPasswordMap), forgotPassRequestMap), forgotPassSuccessMap), affiliateSelectionMap), loginOptionsMap), signupOptionsMap), gigConnectIntroMap);

    }


}
