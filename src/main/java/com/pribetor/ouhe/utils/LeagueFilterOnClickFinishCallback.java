/*
 * Single-method callback that receives the Set of String selections once a filter click finishes.
 */
package com.pribetor.ouhe.utils;

import java.util.Set;

public interface LeagueFilterOnClickFinishCallback {
    void onClickFinishCallback(Set<String> selectedLeaguesSet);
}
