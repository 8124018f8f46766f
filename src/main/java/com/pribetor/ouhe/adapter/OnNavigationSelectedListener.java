/*
 * Callback that receives the position of a chosen navigation entry.
 */
package com.pribetor.ouhe.adapter;

public interface OnNavigationSelectedListener {
    public void select(int position);
}
