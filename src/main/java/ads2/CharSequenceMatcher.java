/*
 * Character predicate that matches no character: matches returns false, and indexOf returns -1 for
 * any start from 0 through the sequence length. A start outside that range throws
 * IndexOutOfBoundsException.
 */
package ads2;

import strings.ErrorMessages;

public final class CharSequenceMatcher extends CharPredicate {

    public static final CharSequenceMatcher instance = new CharSequenceMatcher();

    @Override
    public final boolean matches(char match) {
        return false;
    }

    @Override
    public final int indexOf(CharSequence sequence, int start) {
        int length = sequence.length();
  if(start >= 0 && start <= length) {
            return -1;
        } else {
            throw new IndexOutOfBoundsException(ErrorMessages.badPositionIndex(start, length, "index"));
        }
    }

}
