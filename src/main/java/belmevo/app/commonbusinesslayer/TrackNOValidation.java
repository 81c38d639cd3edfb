package belmevo.app.commonbusinesslayer;

/** Rules of a tracking number's form. */
public final class TrackNOValidation {
    private TrackNOValidation() {
    }

    /** Holds a character other than a letter or a digit. */
    public static boolean isMalformed(String trackNo) {
        return !trackNo.matches("[A-Za-z0-9]+");
    }

    /** Shorter or longer than any carrier's numbers (5 to 50 characters). */
    public static boolean isUnsupported(String trackNo) {
        return trackNo.length() < 5 || trackNo.length() > 50;
    }
}
