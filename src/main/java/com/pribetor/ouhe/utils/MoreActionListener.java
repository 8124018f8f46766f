/*
 * Single-method callback interface taking no arguments and returning nothing.
 */
package com.pribetor.ouhe.utils;

public interface MoreActionListener {
    void moreClicked();
}
