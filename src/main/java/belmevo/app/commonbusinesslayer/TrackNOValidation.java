/*
 * Checks tracking numbers that the user types or pastes. trackNosFromString is strict: it rejects
 * the whole text at the first bad number, and it keeps the order of the rest with duplicates
 * removed. filterString is lenient: it pulls likely numbers out of any text and drops everything
 * else.
 */
package belmevo.app.commonbusinesslayer;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** Rules of a tracking number's form. */
public final class TrackNOValidation {
    private TrackNOValidation() {
    }

    /** Holds a character other than a letter or a digit. */
    public static boolean isMalformed(String trackNo) {
        // matches needs the whole string to fit, so an empty string also counts as malformed.
        return !trackNo.matches("[A-Za-z0-9]+");
    }

    /** Shorter or longer than any carrier's numbers (5 to 50 characters). */
    public static boolean isUnsupported(String trackNo) {
        return trackNo.length() < 5 || trackNo.length() > 50;
    }

    /**
     * The numbers in text, split at white space, each once.
     *
     * @throws InvalidInputException for a number with another character than a letter or a digit
     *                               (type 0) or longer than 50 characters (type 1)
     */
    public static ArrayList<String> trackNosFromString(String text) throws InvalidInputException {
        LinkedHashSet<String> trackNos = new LinkedHashSet<>();
        // Trimming first keeps leading white space from making an empty first piece, and null or
        // blank text gives an empty list. Example: " AB123  cd45\nAB123" gives [AB123, cd45].
        for (String trackNo : (text == null ? "" : text.trim()).split("\\s+")) {
            if (trackNo.isEmpty()) {
                continue;
            }
            if (isMalformed(trackNo)) {
                throw new InvalidInputException(0);
            }
            // Only the upper limit is checked here; a number shorter than five characters passes.
            if (trackNo.length() > 50) {
                throw new InvalidInputException(1);
            }
            trackNos.add(trackNo);
        }
        return new ArrayList<>(trackNos);
    }

    /** The words of text that can be numbers (letters and digits, a digit among them, 5 to 50), one a line. */
    public static String filterString(String text) {
        StringBuilder numbers = new StringBuilder();
        // Every run of other characters splits the text. A leading run gives an empty first word,
        // which isUnsupported drops. Example: "No. AB12345, ref 987" gives "AB12345": "No" and
        // "ref" hold no digit, and "987" is too short.
        for (String word : (text == null ? "" : text).split("[^A-Za-z0-9]+")) {
            if (!isUnsupported(word) && word.matches(".*[0-9].*")) {
                numbers.append(numbers.length() == 0 ? "" : "\n").append(word);
            }
        }
        return numbers.toString();
    }

    public static class InvalidInputException extends Exception {
        private final int errorType;

        InvalidInputException(int errorType) {
            this.errorType = errorType;
        }

        /** 0: a character other than a letter or a digit; 1: a number longer than 50 characters. */
        public int getErrorType() {
            return errorType;
        }
    }
}
