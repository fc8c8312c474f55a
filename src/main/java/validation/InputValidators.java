package validation;

import dagger.internal.Factory;

import java.util.regex.Pattern;

/**
 * The sign-in and sign-up field rules, each as a stateless factory the auth graphs bind.
 */
public final class InputValidators implements InputValidator, Factory<InputValidator> {
    /** First and last names: letters, spaces, apostrophes and hyphens, 1 to 50 of them. */
    public static final InputValidators NAME = new InputValidators("^[\\p{L}][\\p{L} '\\-]{0,49}$");
    public static final InputValidators EMAIL =
            new InputValidators("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");
    /** US numbers: ten digits once spaces, dashes, dots and brackets are left out. */
    public static final InputValidators PHONE = new InputValidators("^\\(?\\d{3}\\)?[ .\\-]?\\d{3}[ .\\-]?\\d{4}$");
    public static final InputValidators ZIP_CODE = new InputValidators("^\\d{5}(-\\d{4})?$");
    /** New passwords: at least 8 characters with a letter and a digit. */
    public static final InputValidators NEW_PASSWORD = new InputValidators("^(?=.*[A-Za-z])(?=.*\\d).{8,}$");
    /** The login password: anything not blank (the server decides whether it is right). */
    public static final InputValidators PASSWORD = new InputValidators("^(?s).*\\S.*$");

    private final Pattern pattern;

    private InputValidators(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean isValid(String input) {
        return input != null && pattern.matcher(input.trim()).matches();
    }

    @Override
    public InputValidator get() {
        return this;
    }
}
