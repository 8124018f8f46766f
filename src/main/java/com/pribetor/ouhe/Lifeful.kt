package com.pribetor.ouhe

/**
 * Passed with callbacks so pending work can tell whether its owner has been destroyed.
 */
interface Lifeful {

    /**
     * @return true: alive, false: destroyed
     */
    fun isAlive(): Boolean
}
