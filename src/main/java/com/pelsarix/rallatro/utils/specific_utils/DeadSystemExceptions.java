package com.pelsarix.rallatro.utils.specific_utils;

import android.os.DeadSystemException;

/**
 * Prints the stack trace of a DeadSystemException
 */

public final class DeadSystemExceptions {

    /**
     * Only prints the stack trace; the exception is not rethrown.
     */
    public static void logDeadSystemException(DeadSystemException ex){
        ex.printStackTrace();
    }

}
