package phone;

public final class ContactKeys {

    /**
     * The number with its country dialling code in front, e.g. "967" and "771234567" give
     * "967771234567".
     */
    public static String format(String keyNumber, String number) {
        return keyNumber + number;
    }
}
