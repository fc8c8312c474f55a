package app.claim;

/**
 * Navigation actions of the damage-report flow: opening each screen, contacting support, going
 * home, and finishing with a result code.
 */
public interface DamageFlow {
	void openAccidentDetails();

	void openAccidentOverview();

	void openDateAndLocation();

	void openMessages();

	void openSelectDamage();

	void openThankYou();

	void openUploadImages();

	void callSupport();

	void goHome();

	void finishWithResult(int resultCode);
}
